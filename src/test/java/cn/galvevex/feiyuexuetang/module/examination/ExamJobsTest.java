/*
 * Robolectric tests of the examinations tab, ExamPaperActivity in examination and self-test modes,
 * the answer card, the countdown, submitting, ResultActivity and sharing. setUp logs in again for
 * each test and keeps the home activity, which the tab helpers and started-intent checks use. Rows
 * are built through the adapter's getView with no recycled view, and exam pages are reached
 * through the pager adapter's instantiateItem. This lets tests read and click views whether or not
 * they are laid out. Time moves only when tick() advances the main looper, so countdown checks are
 * exact, and dialogs are answered through their positive button followed by an idle.
 */
package cn.galvevex.feiyuexuetang.module.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.AppRunner;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.database.greendao.User;
import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.galvevex.feiyuexuetang.module.examination.view.ExamPaperActivity;
import cn.galvevex.feiyuexuetang.module.examination.view.ResultActivity;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.sharesdk.framework.ShareSDK;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

/**
 * The examinations tab, the exam screen in both modes, submitting, the result and sharing it, each
 * run from the app's start against the stand-in server. 李娜 (group 1) sees the examination 401
 * (paper 1: two single-choice questions, one multiple-choice, one true/false; 30 minutes) and the
 * expired 403.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    /**
     * EXAM is the name the tab lists for examination 401; EXPIRED is the name it lists for 403.
     */
    static final String EXAM = "2024年度安全生产知识考试";
    static final String EXPIRED = "2023年度消防知识考试";

    Activity home;

    @Before
    public void setUp() throws Exception {
        AppRunner.useServer();
        AppRunner.freshEventBus();
        home = AppRunner.login("13900139000", "abc123");
    }

    // ---- the examinations tab ----

    private ListView examinationsTab() {
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        AppRunner.idle();
        return (ListView) home.findViewById(R.id.exam_list);
    }

    private static View row(ListView list, int position) {
        // Passing null as the convert view builds a fresh row from the adapter's data, so it works
        // even for rows that are not on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int position(ListView list, String name) {
        // Searches the rows by name one at a time; an AssertionError reports a missing name.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text(row(list, i), R.id.examination_name).equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
    }

    /** Taps the examination in the tab, confirms and opens the exam screen it asks for. */
    private ActivityController<ExamPaperActivity> startExam() {
        ListView list = examinationsTab();
        int position = position(list, EXAM);
        list.performItemClick(row(list, position), position, position);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        // The intent is taken from home's started activities and launched by hand, since
        // Robolectric does not start it on its own.
        return open(shadowOf(home).getNextStartedActivity());
    }

    private static ActivityController<ExamPaperActivity> open(Intent intent) {
        // setup() runs the activity through create, start and resume. The idle call afterwards
        // lets loading posted to the main thread finish.
        ActivityController<ExamPaperActivity> controller = Robolectric.buildActivity(ExamPaperActivity.class, intent).setup();
        AppRunner.idle();
        return controller;
    }

    // ---- the exam screen ----

    private static View page(Activity exam) {
        ViewPager pager = (ViewPager) exam.findViewById(R.id.exam_view_pager);
        // For the current item, instantiateItem returns the fragment already made for it, so this
        // reads the page the user sees.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static void tap(Activity exam, int option) {
        ((ViewGroup) page(exam).findViewById(R.id.optionItems)).getChildAt(option).performClick();
    }

    /** The letters of the options whose buttons show the selected look on the current page. */
    private static String selected(Activity exam) {
        // A letter is collected when the option box's background was created from
        // exam_btn_selected, and letters keep option order, such as "AB".
        ViewGroup options = (ViewGroup) page(exam).findViewById(R.id.optionItems);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < options.getChildCount(); i++) {
            View box = options.getChildAt(i).findViewById(R.id.option_box);
            if (shadowOf(box.getBackground()).getCreatedFromResId() == R.drawable.exam_btn_selected) {
                letters.append(((TextView) box).getText());
            }
        }
        return letters.toString();
    }

    private static void goTo(Activity exam, int page) {
        ((ViewPager) exam.findViewById(R.id.exam_view_pager)).setCurrentItem(page);
        AppRunner.idle();
    }

    private static boolean cardShown(Activity exam) {
        return exam.findViewById(R.id.exam_answer_card_container).getVisibility() == View.VISIBLE;
    }

    /** On the open answer card, taps question number {@code number} of the type in row {@code type}. */
    private static void jump(Activity exam, int type, int number) {
        ListView card = (ListView) exam.findViewById(R.id.answer_list);
        // The card row is built fresh from the adapter. Question numbers are 1-based, so number 2
        // is child 1.
        ViewGroup numbers = (ViewGroup) row(card, type).findViewById(R.id.question_items_group);
        numbers.getChildAt(number - 1).performClick();
        AppRunner.idle();
    }

    /** What the layout does when the list is pulled down. */
    private static void pullToRefresh(View layout) throws Exception {
        // As in CourseJobsTest, the refresh listener can only be reached through
        // SwipeRefreshLayout's private mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        AppRunner.idle();
    }

    private static void tick(Duration time) {
        // Advances the main looper's clock and runs the tasks that fall due, which is what drives
        // the exam countdown.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static void submit(Activity exam) {
        exam.findViewById(R.id.toolbar_menu).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void examinationsTab_listsRefreshesWarnsOfExpiredAndStartsAnExamination() throws Exception {
        ListView list = examinationsTab();
        // Only two examinations are listed; 402 belongs to another group.
        assertEquals(2, list.getAdapter().getCount());
        // Sorted by last update, else end date: the expired one (2023) first.
        View expired = row(list, 0);
        View exam = row(list, 1);
        assertEquals(EXPIRED, text(expired, R.id.examination_name));
        assertEquals(EXAM, text(exam, R.id.examination_name));
        assertEquals("4", text(exam, R.id.question_count));
        assertEquals("100", text(exam, R.id.exam_total_score));
        assertEquals("2030-12-31", text(exam, R.id.end_date));
        // The status mark stays hidden until the examination has been started.
        assertEquals(View.GONE, exam.findViewById(R.id.examination_status).getVisibility());

        list.performItemClick(expired, 0, 0);
        assertEquals("考试已过截止日期", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity looks without taking the intent away, so a later check could
        // still see it.
        assertNull(shadowOf(home).peekNextStartedActivity());

        list.performItemClick(exam, 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否开始考试？", shadowOf(dialog).getMessage());
        confirm(dialog);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ExamPaperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("examination", intent.getStringExtra("mode"));
        assertEquals(401, intent.getIntExtra("examination_id", -1));

        // Leaving the started examination reloads the tab; pulling the list down reloads it
        // again, now marking the examination as started.
        Object shown = list.getAdapter();
        ActivityController<ExamPaperActivity> screen = open(intent);
        // The first back press takes the guide down; the second asks whether to quit, and the
        // dialog is confirmed below.
        screen.get().onBackPressed();
        screen.get().onBackPressed();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        screen.pause().stop().destroy();
        assertTrue(screen.get().isFinishing());
        assertTrue(list.getAdapter() != shown);

        pullToRefresh(home.findViewById(R.id.layout_swipe_refresh));
        assertEquals(View.VISIBLE, row(list, position(list, EXAM)).findViewById(R.id.examination_status).getVisibility());
    }

    /** Opens the examination and takes the first-use guide down with a tap. */
    private ExamPaperActivity startAnswering() {
        ExamPaperActivity exam = startExam().get();
        exam.findViewById(R.id.guide_view).performClick();
        return exam;
    }

    private static String countDown(Activity exam) {
        return ((TextView) exam.findViewById(R.id.exam_count_down)).getText().toString();
    }

    @Test
    public void examScreen_coversWithGuideThenShowsOneQuestionAPageAndKeepsSelections() throws Exception {
        ExamPaperActivity exam = startExam().get();
        assertFalse(exam.isFinishing());
        // Starting the examination downloads paper 1 into the paper folder as 1.epub.
        assertTrue(new File(StoragePaths.getTestPaperDownloadDir() + "1.epub").length() > 0);
        // The guide covers the screen; the countdown starts only when it is taken down.
        assertNotNull(exam.findViewById(R.id.guide_view));
        tick(Duration.ofSeconds(5));
        assertEquals("", countDown(exam));
        exam.onBackPressed();
        assertNull(exam.findViewById(R.id.guide_view));
        assertFalse(exam.isFinishing());
        tick(Duration.ofSeconds(10));
        // 30:00 minus the 10 s after the guide left gives 00:29:50. The 5 s with the guide up do
        // not count.
        assertEquals("00:29:50", countDown(exam));

        assertEquals("单选题 1/2", text(page(exam), R.id.question_type_title));
        assertTrue(AppRunner.screen(exam).contains("《安全生产法》规定，生产经营单位的主要负责人对本单位的安全生产工作（ ）。"
                + "\n  A\n  全面负责\n  B\n  负主要领导责任\n  C\n  负部分责任\n  D\n  不负责任"));
        // Single choice: tapping another option moves the selection, and tapping the selected
        // option again clears it.
        tap(exam, 0);
        assertEquals("A", selected(exam));
        tap(exam, 1);
        assertEquals("B", selected(exam));
        tap(exam, 1);
        assertEquals("", selected(exam));

        // Page 2 is the multiple-choice question, because pages 0 and 1 are the two single-choice
        // questions. Its options toggle independently.
        goTo(exam, 2);
        assertEquals("多选题 1/1", text(page(exam), R.id.question_type_title));
        tap(exam, 0);
        tap(exam, 1);
        assertEquals("AB", selected(exam));
        tap(exam, 0);
        assertEquals("B", selected(exam));

        goTo(exam, 3);
        // The true/false page offers 正确 and 错误 as options A and B, and keeps only one of them
        // selected.
        assertEquals("判断题 1/1", text(page(exam), R.id.question_type_title));
        ViewGroup options = (ViewGroup) page(exam).findViewById(R.id.optionItems);
        assertEquals("正确", text(options.getChildAt(0), R.id.option_content));
        assertEquals("错误", text(options.getChildAt(1), R.id.option_content));
        tap(exam, 0);
        tap(exam, 1);
        assertEquals("B", selected(exam));
    }

    @Test
    public void answerCard_listsQuestionsByTypeAndJumpsToOne() throws Exception {
        ExamPaperActivity exam = startAnswering();
        // Questions 1 and 4 are answered, which the card reports as 2 of 4.
        tap(exam, 0);
        goTo(exam, 3);
        tap(exam, 1);

        exam.findViewById(R.id.exam_answer_card).performClick();
        assertTrue(cardShown(exam));
        assertEquals("总共4题，您已答2题", text(exam.getWindow().getDecorView(), R.id.answer_description));
        ListView card = (ListView) exam.findViewById(R.id.answer_list);
        // The card has one row per question type: single choice, multiple choice and true/false.
        assertEquals(3, card.getAdapter().getCount());
        View single = row(card, 0);
        assertEquals("单选题", text(single, R.id.chapter_title));
        assertEquals("1", text(single, R.id.chapter_score));
        assertEquals("2", text(single, R.id.chapter_question_count));
        ViewGroup numbers = (ViewGroup) single.findViewById(R.id.question_items_group);
        assertEquals("1", ((TextView) numbers.getChildAt(0)).getText().toString());
        assertEquals(R.drawable.currentq, shadowOf(numbers.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.normal_question, shadowOf(numbers.getChildAt(1).getBackground()).getCreatedFromResId());

        // Number 2 of the single-choice row is pager item 1, and the jump also closes the card.
        jump(exam, 0, 2);
        assertFalse(cardShown(exam));
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.exam_view_pager)).getCurrentItem());
        assertEquals("单选题 2/2", text(page(exam), R.id.question_type_title));

        exam.findViewById(R.id.exam_answer_card).performClick();
        // With the card open, back only closes the card and the screen stays.
        exam.onBackPressed();
        assertFalse(cardShown(exam));
        assertFalse(exam.isFinishing());
    }

    @Test
    public void examination_keepsAnswersAndTimeAcrossPauseAndReopeningUntilTimeRunsOut() throws Exception {
        ActivityController<ExamPaperActivity> screen = startExam();
        // This back press takes the guide down.
        screen.get().onBackPressed();
        tap(screen.get(), 0);
        tick(Duration.ofSeconds(10));
        screen.pause();
        tick(Duration.ofSeconds(60));
        screen.resume();
        tick(Duration.ofSeconds(1));
        // 10 s before the pause and 1 s after it make 11 s, so 00:29:49. The 60 s while paused do
        // not count.
        assertEquals("00:29:49", countDown(screen.get()));
        assertEquals("A", selected(screen.get()));

        // Closing asks first; reopening restores both, and the guide is not shown a second time.
        screen.get().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("正在进行考试，是否退出？", shadowOf(dialog).getMessage());
        confirm(dialog);
        screen.pause().stop().destroy();
        ExamPaperActivity exam = startExam().get();
        assertNull(exam.findViewById(R.id.guide_view));
        assertEquals("A", selected(exam));
        tick(Duration.ofSeconds(1));
        // Each restart counts on from the whole seconds saved, so a second may be lost, not gained.
        assertTrue(countDown(exam), countDown(exam).matches("00:29:4[78]"));

        // Once the full 30 minutes pass, the countdown stops at zero, a toast is shown and taps no
        // longer change the answer.
        tick(Duration.ofMinutes(30));
        assertEquals("00:00:00", countDown(exam));
        assertEquals("考试时间结束", ShadowToast.getTextOfLatestToast());
        tap(exam, 1);
        assertEquals("A", selected(exam));
    }

    @Test
    public void submit_scoresShowsResultAndSharesIt() throws Exception {
        // The shared list is cleared so the size check below counts only this test's share.
        ShareSDK.SHARED.clear();
        ExamPaperActivity exam = startAnswering();
        tap(exam, 0);      // right, 30 points
        goTo(exam, 1);
        tap(exam, 0);      // wrong
        goTo(exam, 3);
        tap(exam, 1);      // right, 20 points; the multiple-choice question stays unanswered

        exam.findViewById(R.id.toolbar_menu).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Because the multiple-choice question is unanswered, the confirmation asks about
        // unanswered questions.
        assertEquals("还有题目未作答，是否提交？", shadowOf(dialog).getMessage());
        confirm(dialog);
        assertEquals("成功提交成绩", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, exam.findViewById(R.id.toolbar_menu).getVisibility());
        assertTrue(cardShown(exam));
        // 30 points for question 1 plus 20 for question 4 make 50. One wrong answer and one
        // unanswered question give nothing.
        assertEquals("总共4题，答对2题，答错1题，未答1题，得分50分",
                text(exam.getWindow().getDecorView(), R.id.answer_description));
        // Back closes the results card, and the page then shows the analysis with the correct
        // answer.
        exam.onBackPressed();
        assertEquals(View.VISIBLE, page(exam).findViewById(R.id.question_analyse_container).getVisibility());
        assertEquals("答案： B", text(page(exam), R.id.question_answer));

        Activity result = AppRunner.next(exam);
        assertTrue(result instanceof ResultActivity);
        assertEquals("50", text(result.getWindow().getDecorView(), R.id.user_score));
        assertEquals("100", text(result.getWindow().getDecorView(), R.id.total_score));
        assertTrue(AppRunner.screen(result).contains(EXAM));
        // A score of 50 out of 100 is graded 不及格.
        assertTrue(AppRunner.screen(result).contains("不及格"));

        result.findViewById(R.id.toolbar_image_menu).performClick();
        // The share menu is a PopupWindow. Tapping the WeChat entry closes it, shows a toast and
        // records one share with an image file.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.share_result_window_wechat).performClick();
        AppRunner.idle();
        assertFalse(share.isShowing());
        assertEquals("正在分享到微信好友", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShareSDK.SHARED.size());
        HashMap<String, Object> shared = ShareSDK.SHARED.get(0);
        assertEquals("Wechat", shared.get("platform"));
        assertTrue(new File((String) shared.get("imagePath")).length() > 0);

        // Leaving the finished examination reloads the examinations tab.
        ListView list = examinationsTab();
        Object shown = list.getAdapter();
        result.findViewById(R.id.finish_button).performClick();
        assertTrue(result.isFinishing());
        exam.onBackPressed();
        AppRunner.idle();
        assertTrue(exam.isFinishing());
        assertTrue(list.getAdapter() != shown);
    }

    @Test
    public void result_gradesByThePassMark() {
        // With a pass mark of 60 out of 100, 86 is graded 优秀, 73 良好, 60 及格 (the pass mark itself
        // passes) and 59 不及格.
        String[] grades = {"优秀", "良好", "及格", "不及格"};
        String[] scores = {"86", "73", "60", "59"};
        for (int i = 0; i < grades.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                    .putExtra("TOTAL_SCORE", scores[i]).putExtra("INTENT_TOTAL_SCORE", 100)
                    .putExtra("INTENT_SCORE_TO_PASS", 60).putExtra("INTENT_EXAMINATION_NAME", EXAM)
                    .putExtra("is_examination", true);
            Activity result = AppRunner.start(intent);
            assertEquals(grades[i], text(result.getWindow().getDecorView(), R.id.result_conclusion));
        }
    }

    @Test
    public void submit_thatFails_saysWhyAndGivesTheButtonBack() throws Exception {
        ExamPaperActivity exam = startAnswering();
        tap(exam, 0);
        // The password was changed elsewhere: the server no longer accepts this user.
        User user = new User();
        user.phoneNumber = "13900139000";
        user.password = "changed";
        user.serialNumber = AppContext.getUserCode();
        AppContext.login(user);

        submit(exam);
        assertEquals("提交成绩失败", ShadowToast.getTextOfLatestToast());
        // showedToast finds any toast shown so far; the server's message comes before the latest
        // toast, 提交成绩失败.
        assertTrue(ShadowToast.showedToast("用户验证失败，请重新登录"));
        // After a failed submit, the submit button is visible again and no result screen starts.
        assertEquals(View.VISIBLE, exam.findViewById(R.id.toolbar_menu).getVisibility());
        assertNull(shadowOf(exam).getNextStartedActivity());
    }

    @Test
    public void paper_thatCannotBeFetchedOrParsed_saysSoAndClosesTheScreen() throws Exception {
        // 402 belongs to group 2, which this user is not in.
        Intent intent = new Intent(home, ExamPaperActivity.class).putExtra("mode", "examination")
                .putExtra("examination_id", 402);
        // A toast for the missing examination is shown, and the screen closes itself.
        ExamPaperActivity exam = open(intent).get();
        assertEquals("考试不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(exam.isFinishing());

        // A downloaded file of the paper's size is used as it is, here one spoilt since.
        ActivityController<ExamPaperActivity> first = startExam();
        first.get().onBackPressed();
        first.get().onBackPressed();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        first.pause().stop().destroy();
        File paper = new File(StoragePaths.getTestPaperDownloadDir() + "1.epub");
        // The file keeps its length but now holds only zero bytes. Its size still matches, so the
        // app reuses it without fetching, and parsing fails.
        Files.write(paper.toPath(), new byte[(int) paper.length()]);
        exam = startExam().get();
        assertEquals("解析试卷出错...", ShadowToast.getTextOfLatestToast());
        assertTrue(exam.isFinishing());
    }

    @Test
    public void paper_sentInChunksWithoutALength_isFetchedAndShown() throws Exception {
        // The static field is read with get(null). Interceptors added to its list apply to every
        // request the app's shared client makes.
        Field client = HttpClientUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        List<Interceptor> network = ((OkHttpClient) client.get(null)).networkInterceptors();
        Interceptor chunked = new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // Without Content-Length and with a body length of -1, the paper has to be read
                // until the stream ends.
                return response.newBuilder().removeHeader("Content-Length")
                        .body(ResponseBody.create(response.body().contentType(), -1, response.body().source())).build();
            }
        };
        network.add(chunked);
        try {
            ExamPaperActivity exam = startExam().get();
            assertFalse(exam.isFinishing());
            exam.onBackPressed();
            assertEquals("单选题 1/2", text(page(exam), R.id.question_type_title));
        } finally {
            // The interceptor is removed even when an assertion fails, because the shared static
            // client would otherwise carry it into later tests.
            network.remove(chunked);
        }
    }

    @Test
    public void selfTest_hasNoCountdownAndKeepsNothing() throws Exception {
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        AppRunner.idle();
        home.findViewById(R.id.rb_selftest).performClick();
        AppRunner.idle();
        ExpandableListView tests = (ExpandableListView) home.findViewById(R.id.self_test_list);
        tests.expandGroup(0);
        AppRunner.idle();
        // Group 0 is expanded so its child can be built. The click uses flat position 1, the first
        // child after the group row.
        View test = tests.getExpandableListAdapter().getChildView(0, 0, false, null, tests);
        tests.performItemClick(test, 1, 0);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("self_test", intent.getStringExtra("mode"));

        ActivityController<ExamPaperActivity> screen = open(intent);
        ExamPaperActivity exam = screen.get();
        exam.findViewById(R.id.guide_view).performClick();
        assertEquals("单选题 1/2", text(page(exam), R.id.question_type_title));
        // Even after 10 s, a self-test shows no countdown text.
        tick(Duration.ofSeconds(10));
        assertEquals("", countDown(exam));
        tap(exam, 0);
        screen.pause();
        // Pausing writes no examination info or answers to the local tables, yet the selection
        // stays in memory across resume.
        assertEquals(0, AppContext.getDaoSession().userExaminationInfoDao.count());
        assertEquals(0, AppContext.getDaoSession().examinationAnswerDao.count());
        screen.resume();
        assertEquals("A", selected(exam));

        exam.onBackPressed();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        screen.pause().stop().destroy();
        // A fresh screen from the same intent shows no selection, since nothing was kept.
        exam = open(intent).get();
        assertEquals("", selected(exam));
    }
}
