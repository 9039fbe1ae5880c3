/*
 * The exam-taking screen. onCreate shows a loading dialog that cannot be cancelled and starts
 * FetchPaperTask. The pager, the answer card and the countdown are then set up around one
 * PaperSession, which this activity also provides to its fragments through getPaperSession. The
 * event bus links the pieces: a ProgressEvent jumps to a question, and hiding the card posts
 * AnswerCardHiddenEvent so that question pages refresh their analysis. onPause saves progress and
 * stops the timer, and onResume restores progress and restarts the countdown.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;
import cn.galvevex.feiyuexuetang.event.AnswerCardHiddenEvent;
import cn.galvevex.feiyuexuetang.event.ExaminationRefreshEvent;
import cn.galvevex.feiyuexuetang.event.ProgressEvent;
import cn.galvevex.feiyuexuetang.models.ExaminationScoreModel;
import cn.galvevex.feiyuexuetang.module.examination.adapter.QuestionGridAdapter;
import cn.galvevex.feiyuexuetang.module.examination.adapter.QuestionPagerAdapter;
import cn.galvevex.feiyuexuetang.module.examination.session.PaperSession;
import cn.galvevex.feiyuexuetang.module.examination.session.PaperSessionProvider;
import cn.galvevex.feiyuexuetang.module.examination.session.PaperSessionImpl;
import cn.galvevex.feiyuexuetang.util.PrefsUtil;

import de.greenrobot.event.EventBus;

/**
 * 答题界面
 */
public class ExamPaperActivity extends BaseActivity implements PaperSessionProvider {
    static final String TAG = ExamPaperActivity.class.getSimpleName();
    @Bind(R.id.exam_answer_card_container) LinearLayout mAnswerCardContainer;
    @Bind(R.id.exam_view_pager) ViewPager mViewPager;
    @Bind(R.id.exam_count_down) TextView mCountDown;
    @Bind(R.id.exam_answer_card) TextView mAnswerCardButton;

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.toolbar_title) TextView mTitle;
    @Bind(R.id.toolbar_menu) TextView mMenu;
    @Bind(R.id.toolbar_back) ImageView mBack;

    PaperSession paperSession;
    /**
     * Created in onCreate, so onBackPressed and initPager assume it is not null.
     */
    AlertDialog loadingDialog;
    // 是否可以结束活动
    boolean canFinish;
    // 答题卡
    AnswerCardFragment answerCardFragment;
    // 成绩
    ExaminationScoreModel.ScoreModel scoreModel;
    QuestionPagerAdapter pagerAdapter;
    CountDownTimer countDownTimer;

    void startSubmitPaperTask() {
        new SubmitScoreTask(this).execute();
    }

    // 显示答题卡并刷新答题统计
    void showAnswerCard() {
        // This needs initAnswerCard's commit to have run and the fragment's view to exist, because
        // mAnswerList and paperSession are read straight from it.
        answerCardFragment = (AnswerCardFragment) getSupportFragmentManager().findFragmentByTag("ANSWER_CARD_FRAGMENT");
        mAnswerCardContainer.setVisibility(View.VISIBLE);
        AnswerCardFragment fragment = answerCardFragment;
        fragment.mAnswerList.setAdapter(new QuestionGridAdapter(fragment.getActivity(), fragment.paperSession));
        TextView description = fragment.mAnswerDescription;
        String text;
        // In the paused state the session can report right and wrong counts, so the summary shows
        // all four counts. Otherwise it shows only progress.
        if (fragment.paperSession.isPaused()) {
            text = String.format("总共%d题，答对<font color=#71d000>%d</font>题，答错<font color=#ff2021>%d</font>题，未答<font color=#dbdbdb>%d</font>题",
                    fragment.paperSession.getTotalQuestions(), fragment.paperSession.getCompletedCount(),
                    fragment.paperSession.getWrongCount(), fragment.paperSession.getRemainingCount());
            if (fragment.score != null) {
                text = text + "，得分" + fragment.score + "分";
            }
        } else {
            // For example, 20 questions with 12 answered gives "总共20题，您已答12题", with the 12 drawn
            // in blue.
            text = String.format("总共%d题，您已答<font color=#00cbff>%d</font>题",
                    fragment.paperSession.getTotalQuestions(), fragment.paperSession.getMarkedCount());
        }
        // Html.fromHtml turns the font tags into coloured spans.
        description.setText(Html.fromHtml(text));
    }

    void initAnswerCard() {
        mAnswerCardButton.setOnClickListener(new AnswerCardToggleListener(this));
        // The tag set here is the same one showAnswerCard uses to look the fragment up again.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.exam_answer_card_fragment, new AnswerCardFragment(), "ANSWER_CARD_FRAGMENT").commit();
    }

    /**
     * Setting the adapter builds the question pages from paperSession. The dialog from onCreate is
     * closed only if it is still showing.
     */
    void initPager() {
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), paperSession);
        mViewPager.setAdapter(pagerAdapter);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // 首次进入考试时覆盖显示引导图
    void showGuide() {
        // guideShowing makes the next back press remove the overlay rather than leave the screen.
        guideShowing = true;
        // Stores false under a key that ends with the current user id, so the flag is kept per
        // user.
        PrefsUtil.putBoolean("PREFS_FIRST_TIME_USE_EXAMINATION" + AppContext.getUserCode(), false);
        ImageView guideView = new ImageView(this);
        guideView.setId(R.id.guide_view);
        guideView.setImageResource(R.drawable.exam_guide);
        guideView.setScaleType(ImageView.ScaleType.FIT_XY);
        ((FrameLayout) findViewById(android.R.id.content)).addView(guideView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The overlay covers the whole content frame with MATCH_PARENT in both directions.
        guideView.setOnClickListener(new OverlayRemoveListener(this));
    }

    void hideMenu() {
        mMenu.setVisibility(View.GONE);
    }

    void showMenu() {
        mMenu.setVisibility(View.VISIBLE);
    }

    @Override public final PaperSession getPaperSession() {
        return paperSession;
    }

    @Override public final String getPageName() {
        return getString(R.string.page_title_answering);
    }

    @Override public void finish() {
        if (canFinish) {
            super.finish();
        }
        // A closed exam, but not a practice, is announced on the bus. Any running timer is then
        // cancelled so it does not tick after the screen is gone.
        if (paperSession.isExamination()) {
            EventBus.getDefault().post(new ExaminationRefreshEvent());
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.finish();
    }

    public final void hideAnswerCard() {
        mAnswerCardContainer.setVisibility(View.GONE);
        // 通知题目页刷新答案解析的显示
        EventBus.getDefault().post(new AnswerCardHiddenEvent());
    }

    boolean guideShowing = false;

    @Override public void onBackPressed() {
        if (guideShowing) {
            // Taking the guide down starts the countdown, so exam time is not counted while the
            // guide covers the screen.
            View guideView = findViewById(R.id.guide_view);
            ((FrameLayout) findViewById(android.R.id.content)).removeView(guideView);
            guideShowing = false;
            startCountDown();
            return;
        }
        if (loadingDialog.isShowing()) {
            finish();
        }
        // An open answer card takes the back press first. After that, an exam still in progress
        // asks for confirmation through FinishDialogListener before leaving.
        if (mAnswerCardContainer.getVisibility() == View.VISIBLE) {
            hideAnswerCard();
        } else {
            if (paperSession.isAnswering()) {
                FinishDialogListener listener = new FinishDialogListener(this);
                new AlertDialog.Builder(this).setTitle("确认").setMessage("正在进行考试，是否退出？")
                        .setPositiveButton("确定", listener).setNegativeButton("取消", null).create().show();
            } else {
                super.onBackPressed();
            }
        }
    }

    final void startCountDown() {
        // Practice sessions have no time limit, so no timer is created.
        if (paperSession.isPractice()) {
            return;
        }
        long elapsedSeconds = paperSession.getElapsedTime();
        // A value of 1 or less ends the exam at once and shows zero time without starting a timer.
        if (elapsedSeconds <= 1) {
            paperSession.stopExam();
            mCountDown.setText("00:00:00");
            Toast.makeText(this, "考试时间结束", Toast.LENGTH_SHORT).show();
        } else {
            // The session value is in seconds and the timer needs milliseconds. For example, 90
            // becomes 90000.
            countDownTimer = new ExamCountDownTimer(this, elapsedSeconds * 1000);
            countDownTimer.start();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_exam_paper);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        mTitle.setText("考试");
        mMenu.setText("交卷");
        mMenu.setOnClickListener(new SubmitClickListener(this));
        mBack.setOnClickListener(new BackClickListener(this));

        // The session is created before the dialog and the fetch task, which fill it in
        // asynchronously.
        paperSession = new PaperSessionImpl();
        loadingDialog = new AlertDialog.Builder(this).setTitle("正在加载").setMessage("正在分配试卷...").create();
        // Neither cancel nor an outside touch closes the dialog. Key presses go to ExitKeyListener
        // instead.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        loadingDialog.setOnKeyListener(new ExitKeyListener(this));

        // The launching intent goes to the task.
        new FetchPaperTask(this).execute(getIntent());
    }

    /**
     * The event's progress is used as the page index. The card is then hidden so the chosen
     * question is visible.
     */
    public void onEventMainThread(ProgressEvent event) {
        int progress = event.progress;
        mViewPager.setCurrentItem(progress);
        hideAnswerCard();
    }

    @Override public void onPause() {
        super.onPause();
        // The bus is unregistered here and registered again in onResume, so events only arrive
        // while the screen is in the foreground.
        EventBus.getDefault().unregister(this);
        paperSession.saveProgress();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Progress is restored before the isAnswering check, so the check and any countdown use
        // the restored session state.
        paperSession.restoreProgress();
        if (paperSession.isAnswering()) {
            startCountDown();
        }
        EventBus.getDefault().register(this);
    }
}
