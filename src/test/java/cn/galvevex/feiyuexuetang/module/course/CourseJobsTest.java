/*
 * Robolectric tests that drive the courses tab (home tab index 1) from a real login and compare
 * the texts of its lists with the expected COURSES and SELF_TESTS strings. They cover switching
 * between the course and self-test lists, pull-to-refresh, the group filter and starting a
 * self-test. The static helpers coursesTab, list and filter hold no state, so other test classes
 * can reuse them; CoursewareJobsTest opens its course detail screens through coursesTab. The
 * filter test derives its one-group expectations by cutting COURSES and SELF_TESTS at a group
 * header, so those strings must keep their group order.
 */
package cn.galvevex.feiyuexuetang.module.course;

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
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;

import cn.galvevex.feiyuexuetang.AppRunner;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.module.examination.view.ExamPaperActivity;
import cn.galvevex.feiyuexuetang.module.main.view.CourseFilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The courses tab: course and self-test lists by group, switching, refresh, filter, self-test from a course. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class CourseJobsTest {

    /**
     * Both calls run before each test and before any login, so every activity a test starts uses
     * the server and event bus prepared here.
     */
    @Before
    public void setUp() throws Exception {
        AppRunner.useServer();
        AppRunner.freshEventBus();
    }

    /** Logs in and opens the courses tab. */
    static Activity coursesTab(String phone, String password) throws Exception {
        // Tab index 1 is the courses tab. The idle call after switching runs the queued
        // main-thread work, so the list is filled before the caller reads it.
        Activity home = AppRunner.login(phone, password);
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        AppRunner.idle();
        return home;
    }

    /** The texts that the list on the courses tab shows. */
    static String list(Activity home) {
        // Reads every text under the fragment container. The expected strings therefore begin each
        // entry with "\n  " and include the group headers.
        return AppRunner.texts(home.findViewById(R.id.course_fragment_container));
    }

    /**
     * Each row gives its name, then its description, then the deadline label, then the date, and
     * each group header gives its course count. The list's rows are numbered this way: 0 is the
     * first group, 1 and 2 are its courses, 3 is the second group, 4 and 5 are its courses. Row 5
     * is the expired 2019 course.
     */
    static final String COURSES = "\n  安全生产培训\n  2个课程"
            + "\n  安全生产法律法规\n  介绍《安全生产法》的主要内容、生产经营单位的安全生产保障以及从业人员的权利和义务。\n  截止日期：\n  2030-12-31"
            + "\n  消防安全基础知识\n  常见火灾的成因与预防，灭火器的选用与使用方法，火场逃生要点。\n  截止日期：\n  2030-12-31"
            + "\n  职业技能提升\n  2个课程"
            + "\n  办公软件应用\n  文字处理、电子表格与演示文稿的常用操作和技巧。\n  截止日期：\n  2030-12-31"
            + "\n  2019年度岗位技能复训\n  2019年度的岗位技能复训课程，已过截止日期。\n  截止日期：\n  2019-12-31";
    /**
     * In the self-test list, row 0 is the first group, row 1 is its open test, row 2 is the second
     * group and row 3 is the expired test.
     */
    static final String SELF_TESTS = "\n  安全生产培训\n  1个自测"
            + "\n  安全生产法律法规自测\n  题数：\n  5\n  总分：\n  100\n  截止日期：\n  2030-12-31"
            + "\n  职业技能提升\n  1个自测"
            + "\n  2019年度岗位技能复训自测\n  题数：\n  5\n  总分：\n  100\n  截止日期：\n  2019-12-31";

    @Test
    public void coursesTabShowsCoursesAndSelfTestsByGroupAndRefreshes() throws Exception {
        Activity home = coursesTab("13800138000", "123456");
        // The radio buttons and the filter action are checked as one run of text, which also fixes
        // their order.
        assertTrue(AppRunner.screen(home).contains("\n  课程\n  自测\n  筛选\n"));
        assertEquals(COURSES, list(home));
        ExpandableListView courses = (ExpandableListView) home.findViewById(R.id.course_list);
        // Child 1 is the first course, because child 0 is the group header.
        ImageView cover = (ImageView) courses.getChildAt(1).findViewById(R.id.course_img);
        // The loop polls up to 50 times, 100 ms apart, so the cover image has at most about 5 s to
        // arrive. Each pass idles so the decoded image can be set on the view.
        for (int i = 0; i < 50 && cover.getDrawable() == null; i++) {
            Thread.sleep(100);
            AppRunner.idle();
        }
        assertNotNull(cover.getDrawable());

        home.findViewById(R.id.rb_selftest).performClick();
        AppRunner.idle();
        assertEquals(SELF_TESTS, list(home));

        home.findViewById(R.id.rb_course).performClick();
        AppRunner.idle();
        assertEquals(COURSES, list(home));

        // pull to refresh: the list is fetched again and the spinner stops
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.layout_swipe_refresh);
        swipe.setRefreshing(true);
        // No public call fires a refresh, so the swipe's private mListener is read by reflection
        // and invoked directly. setRefreshing(true) comes first; without it, the assertFalse below
        // could not show that the app turned the spinner off.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        AppRunner.idle();
        assertFalse(swipe.isRefreshing());
        assertEquals(COURSES, list(home));
    }

    @Test
    public void anExpiredCourseOrSelfTestShowsItsMessageInsteadOfOpening() throws Exception {
        Activity home = coursesTab("13800138000", "123456");
        ExpandableListView courses = (ExpandableListView) home.findViewById(R.id.course_list);
        // Position 5 is counted from the group headers: 0 is a group, 1 and 2 are courses, 3 is a
        // group, 4 and 5 are courses. The id passed is 0.
        courses.performItemClick(courses.getChildAt(5), 5, 0);   // 2019年度岗位技能复训
        AppRunner.idle();
        assertEquals("课程已过截止日期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.rb_selftest).performClick();
        AppRunner.idle();
        ExpandableListView tests = (ExpandableListView) home.findViewById(R.id.self_test_list);
        tests.performItemClick(tests.getChildAt(3), 3, 0);         // 2019年度岗位技能复训自测
        AppRunner.idle();
        assertEquals("自测已过截止日期", ShadowToast.getTextOfLatestToast());
        // A null dialog shows that the expired self-test is refused before any confirmation is
        // asked for.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(home).getNextStartedActivity());

        // a self-test still open asks and then opens the exam screen for its course
        tests.performItemClick(tests.getChildAt(1), 1, 0);         // 安全生产法律法规自测
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否开始自测？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        Intent exam = shadowOf(home).getNextStartedActivity();
        assertEquals(ExamPaperActivity.class.getName(), exam.getComponent().getClassName());
        // 101 is the course id of the self-test's course, and the exam screen receives it as the
        // course_id extra.
        assertEquals(101, exam.getIntExtra("course_id", 0));
    }

    /** Clicks the tool bar's filter action, picks row {@code row} on the filter screen and hands its result home. */
    static Activity filter(Activity home, int row) {
        // getNextStartedActivity both returns and removes the intent. The same request object is
        // later handed to receiveResult, so the result matches the call.
        home.findViewById(R.id.toolbar_menu).performClick();
        AppRunner.idle();
        Intent request = shadowOf(home).getNextStartedActivity();
        Activity filter = AppRunner.start(request);
        ListView rows = (ListView) filter.findViewById(R.id.course_filter_list);
        // The row index is passed both as the position and as the id.
        rows.performItemClick(rows.getChildAt(row), row, row);
        // The filter screen must close itself on a pick; its result code and intent are then fed
        // back to home as an activity result.
        assertTrue(filter.isFinishing());
        shadowOf(home).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        AppRunner.idle();
        return filter;
    }

    @Test
    public void filterShowsOnlyTheChosenGroupAndAllShowsEveryGroup() throws Exception {
        Activity home = coursesTab("13800138000", "123456");
        // Row 2 picks the second group, because row 0 is 全部 and row 1 is the first group (see the
        // check below).
        Activity filter = filter(home, 2);
        assertTrue(filter instanceof CourseFilterActivity);
        assertTrue(AppRunner.screen(filter).endsWith("\n  全部\n  安全生产培训\n  职业技能提升"));
        // The expected text runs from the second group's header to the end of COURSES.
        assertEquals(COURSES.substring(COURSES.indexOf("\n  职业技能提升")), list(home));

        // Row 0, 全部, restores both groups.
        filter(home, 0);
        assertEquals(COURSES, list(home));

        // on the self-test list the filter offers and applies the self-test groups
        home.findViewById(R.id.rb_selftest).performClick();
        AppRunner.idle();
        filter(home, 1);
        // The expected text runs from the start of SELF_TESTS up to the second group's header,
        // which leaves the first group only.
        assertEquals(SELF_TESTS.substring(0, SELF_TESTS.indexOf("\n  职业技能提升")), list(home));
    }

    @Test
    public void selfTestStartsFromTheCourseDetailAfterItsConfirmDialog() throws Exception {
        Activity home = coursesTab("13800138000", "123456");
        ExpandableListView courses = (ExpandableListView) home.findViewById(R.id.course_list);
        // Row 1 is the first course. AppRunner.next then opens the activity the click started.
        courses.performItemClick(courses.getChildAt(1), 1, 0);   // 安全生产法律法规
        Activity detail = AppRunner.next(home);

        detail.findViewById(R.id.toolbar_text_menu).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否开始自测？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        Intent exam = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExamPaperActivity.class.getName(), exam.getComponent().getClassName());
        // From the course detail, the exam screen receives mode self_test together with the course
        // id.
        assertEquals("self_test", exam.getStringExtra("mode"));
        assertEquals(101, exam.getIntExtra("course_id", 0));
    }
}
