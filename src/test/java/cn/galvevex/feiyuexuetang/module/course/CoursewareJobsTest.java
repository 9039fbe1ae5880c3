/*
 * Robolectric tests of a course's detail screen: its header and description page, and its
 * courseware list with study progress merged between the local greenDAO table and the server. They
 * also cover downloading PDFs, reading them and playing videos, with or without Wi-Fi. setUp
 * installs a default EventBus whose executor only queues tasks in `background`. A test can
 * therefore see a download in flight and then finish it with runBackground. server() calls the
 * HTTP API directly, so tests can prepare or read progress and file sizes on the server side.
 * record and saveRecord read and write the local table for the logged-in user. Logging in and
 * reaching the courses tab go through CourseJobsTest.coursesTab.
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.AppRunner;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.database.DbManager;
import cn.galvevex.feiyuexuetang.database.greendao.CoursewareStudyRecord;
import cn.galvevex.feiyuexuetang.database.greendao.CoursewareStudyRecordDao;
import cn.galvevex.feiyuexuetang.models.bean.Courseware;
import cn.galvevex.feiyuexuetang.models.bean.CoursewareType;
import cn.galvevex.feiyuexuetang.module.common.view.FeiYueVideoPlayer;
import cn.galvevex.feiyuexuetang.module.pdf.view.SimpleMuPDFViewerActivity;
import cn.galvevex.feiyuexuetang.util.StoragePaths;

import com.artifex.mupdflib.MuPDFReaderView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/** A course's detail: header, description, coursewares with study progress, downloads, reading and video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class CoursewareJobsTest {

    /**
     * The default bus is installed right after freshEventBus, because EventBus refuses
     * installDefaultEventBus while a default instance already exists.
     */
    @Before
    public void setUp() throws Exception {
        AppRunner.useServer();
        AppRunner.freshEventBus();
        // the detail screen downloads on EventBus's background threads; here they wait until run()
        EventBus.builder().executorService(new AbstractExecutorService() {
            // execute never runs a task; it only appends it. shutdownNow hands back the live
            // queue, and the state methods report a pool that is never shut down.
            @Override public void execute(Runnable task) { background.add(task); }
            @Override public void shutdown() { }
            @Override public List<Runnable> shutdownNow() { return background; }
            @Override public boolean isShutdown() { return false; }
            @Override public boolean isTerminated() { return false; }
            @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return false; }
        }).installDefaultEventBus();
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with its own empty queue. The
     * field initializer runs at construction, before setUp, so the queue exists when the executor
     * is built.
     */
    final List<Runnable> background = new ArrayList<>();

    /** Runs what waits on the background threads (the downloads), then what they handed the main thread. */
    void runBackground() {
        // The loop checks isEmpty again on each pass, so tasks queued by a running task are run
        // too, oldest first. The idle call afterwards delivers whatever those tasks posted to the
        // main thread.
        while (!background.isEmpty()) {
            background.remove(0).run();
        }
        AppRunner.idle();
    }

    /** Opens the course at {@code row} of the courses tab's list (group rows count). */
    static Activity course(Activity home, int row) {
        ExpandableListView courses = (ExpandableListView) home.findViewById(R.id.course_list);
        // The row counts group headers, as in CourseJobsTest: row 1 is the first course, row 2 the
        // second, and so on.
        courses.performItemClick(courses.getChildAt(row), row, 0);
        return AppRunner.next(home);
    }

    /** The texts of the courseware list's rows, one row a line. */
    static String rows(Activity detail) {
        // Only laid-out children are read. The h1500dp qualifier gives a screen tall enough for
        // every row to be a child.
        ListView list = (ListView) detail.findViewById(R.id.course_content_list_view);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are joined by "\n". Row 0 is the list's download-all header.
            out.append(i == 0 ? "" : "\n");
            texts(list.getChildAt(i), out);
        }
        return out.toString();
    }

    /**
     * Walks the tree depth first. An invisible or gone view is skipped together with everything
     * inside it.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            // A space is put before a text unless it starts the output or follows a newline. For
            // example, the texts "1", "第一章 安全生产法概述" and "50%" become "1 第一章 安全生产法概述 50%".
            out.append(out.length() == 0 || out.charAt(out.length() - 1) == '\n' ? "" : " ")
                    .append(((android.widget.TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A request to the server as the user with that serial number and password; returns the body. */
    static String server(String method, String path, String form, String serial, String password) throws Exception {
        // The base URL comes from the api.server system property, so this reaches the same server
        // that AppRunner.useServer is expected to point the app at.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.server") + path).openConnection();
        c.setRequestMethod(method);
        // The user code and password travel as Base64 of their UTF-8 bytes, in the User-Code and
        // User-Pass headers.
        c.setRequestProperty("User-Code", Base64.getEncoder().encodeToString(serial.getBytes(StandardCharsets.UTF_8)));
        c.setRequestProperty("User-Pass", Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)));
        // A body is sent only when a form is given, as in the POST that sets progress. A GET
        // passes null.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = c.getOutputStream();
            out.write(form.getBytes(StandardCharsets.UTF_8));
            out.close();
        }
        // HttpURLConnection throws when the status is an error, so a failed request fails the test
        // with no separate status check.
        InputStream in = c.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            body.write(buf, 0, n);
        }
        in.close();
        return body.toString("UTF-8");
    }

    /** The study progress that the server holds for the courseware. */
    static int serverCount(String serial, String password, int courseId, int coursewareId) throws Exception {
        return datum(serial, password, courseId, coursewareId).get("nowCount").getAsInt();
    }

    private static JsonObject datum(String serial, String password, int courseId, int coursewareId) throws Exception {
        // Lists the course's coursewares and picks the one whose id matches. If there is no match,
        // an AssertionError is thrown, so the lookup fails like an assertion.
        JsonObject answer = JsonParser.parseString(server("GET", "/v1/Datums/" + courseId, null, serial, password)).getAsJsonObject();
        for (JsonElement d : answer.getAsJsonArray("data")) {
            if (d.getAsJsonObject().get("id").getAsInt() == coursewareId) {
                return d.getAsJsonObject();
            }
        }
        throw new AssertionError("no courseware " + coursewareId);
    }

    /** The size the server gives for the courseware's file. */
    static long serverSize(String serial, String password, int courseId, int coursewareId) throws Exception {
        return datum(serial, password, courseId, coursewareId).get("fileSize").getAsLong();
    }

    static CoursewareStudyRecord record(int coursewareId) {
        // The query matches on both the courseware id and the current user code. unique() returns
        // null when there is no row and throws when there is more than one.
        return QueryBuilder.internalCreate(DbManager.getInstance().daoSession.coursewareStudyRecordDao)
                .where(CoursewareStudyRecordDao.Properties.coursewareIdProperty.eq(coursewareId),
                        CoursewareStudyRecordDao.Properties.userCodeProperty.eq(AppContext.getUserCode()))
                .build().unique();
    }

    static void saveRecord(int coursewareId, int count) {
        // A null id lets greenDAO assign the key. Calling this twice for one courseware would
        // leave two rows, and record() would then throw.
        CoursewareStudyRecord record = new CoursewareStudyRecord(null, coursewareId, count, AppContext.getUserCode(), new Date());
        DbManager.getInstance().daoSession.coursewareStudyRecordDao.insert(record);
    }

    @Test
    public void courseDetailShowsHeaderDescriptionAndCoursewaresMergedWithLocalRecords() throws Exception {
        // 李娜 studied the PDF further on this phone and the video further elsewhere
        server("POST", "/v1/updateStudyProgress", "resourceId=1002&progress=306000", "2016010002", "abc123");
        Activity home = CourseJobsTest.coursesTab("13900139000", "abc123");
        // The local rows are saved after login because they are keyed by the current user code.
        saveRecord(1001, 6);
        saveRecord(1002, 61200);

        Activity detail = course(home, 1);
        String screen = AppRunner.screen(detail);
        // The screen text starts with the activity name, then the toolbar texts, the course name
        // and date, and the two tab titles.
        assertTrue(screen, screen.startsWith("CourseDetailActivity\n  课程详情\n  自测\n  安全生产法律法规\n  2024-02-20\n  简介\n  资料\n"));
        ImageView cover = (ImageView) detail.findViewById(R.id.course_cover_image);
        for (int i = 0; i < 50 && cover.getDrawable() == null; i++) {
            Thread.sleep(100);
            AppRunner.idle();
        }
        assertNotNull(cover.getDrawable());

        ViewPager pages = (ViewPager) detail.findViewById(R.id.view_pager);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(screen, screen.endsWith("\n  安全生产法律法规\n      介绍《安全生产法》的主要内容、生产经营单位的安全生产保障以及从业人员的权利和义务。"));
        ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.sliding_tabs)).getChildAt(0)).getChildAt(1).performClick();   // 资料
        AppRunner.idle();
        assertEquals(1, pages.getCurrentItem());
        // Courseware 1001 has a local count of 6, shown as 50%; that fits only a 12-page document
        // (11 pages would give 54.5% and 13 pages 46.2%). Courseware 1002 shows 50% from the
        // server's 306000.
        assertEquals("课件全下载\n1 第一章 安全生产法概述 50%\n2 第二章 从业人员的权利与义务（视频） 50%", rows(detail));

        // the larger progress wins on both sides
        assertEquals(6, serverCount("2016010002", "abc123", 101, 1001));
        assertEquals(306000, record(1002).currentCount.intValue());
        assertEquals(6, record(1001).currentCount.intValue());

        // a courseware whose page count or length is not known shows no progress
        Courseware unknown = new Courseware();
        unknown.setCoursewareType(CoursewareType.VIDEO);
        // With no page count or length set, getCurrentProgress returns the empty string rather
        // than a percentage.
        assertEquals("", unknown.getCurrentProgress());
    }

    /** Clicks the download area of the courseware list's row. */
    static void download(Activity detail, int row) {
        ListView list = (ListView) detail.findViewById(R.id.course_content_list_view);
        list.getChildAt(row).findViewById(R.id.course_content_courseware_download_area).performClick();
        AppRunner.idle();
    }

    /**
     * A visible progress bar in the row means that row's download has not finished.
     */
    static boolean spinning(Activity detail, int row) {
        ListView list = (ListView) detail.findViewById(R.id.course_content_list_view);
        return list.getChildAt(row).findViewById(R.id.course_content_courseware_downloading_progress_bar).getVisibility() == View.VISIBLE;
    }

    @Test
    public void downloadOneAndDownloadAllPutThePdfsInTheCourseFolder() throws Exception {
        Activity home = CourseJobsTest.coursesTab("13800138000", "123456");
        Activity detail = course(home, 2);   // 消防安全基础知识
        // 未看 is the status of a courseware with no progress.
        assertEquals("课件全下载\n1 灭火器的使用方法 未看", rows(detail));
        download(detail, 1);
        assertTrue(spinning(detail, 1));
        // The download only runs here, when the queued task is executed, so the spinner check
        // above sees it still pending.
        runBackground();
        assertFalse(spinning(detail, 1));
        assertEquals("课件全下载 已下载\n1 灭火器的使用方法 未看 已下载", rows(detail));
        // Files land in the course's folder as datum_<courseware id>.pdf, and their length must
        // equal the fileSize the server reports.
        File pdf = new File(StoragePaths.getCourseDir(102), "datum_1003.pdf");
        assertEquals(serverSize("2016010001", "123456", 102, 1003), pdf.length());

        detail.findViewById(R.id.image_view_back).performClick();
        assertTrue(detail.isFinishing());
        AppRunner.close(detail);
        detail = course(home, 1);            // 安全生产法律法规: a PDF and a video
        // Row 0 is download-all. It starts both rows, but afterwards only the PDF row is marked
        // 已下载 and only datum_1001.pdf is checked.
        download(detail, 0);
        assertTrue(spinning(detail, 0));
        assertTrue(spinning(detail, 1));
        runBackground();
        assertEquals("课件全下载 已下载\n1 第一章 安全生产法概述 未看 已下载\n2 第二章 从业人员的权利与义务（视频） 未看", rows(detail));
        assertEquals(serverSize("2016010001", "123456", 101, 1001), new File(StoragePaths.getCourseDir(101), "datum_1001.pdf").length());
    }

    @Test
    public void aFailedDownloadShowsItsMessageAndAnIncompleteFileCountsAsNotDownloaded() throws Exception {
        Activity home = CourseJobsTest.coursesTab("13800138000", "123456");
        File pdf = new File(StoragePaths.getCourseDir(201), "datum_2001.pdf");
        // mkdirs turns the file's path into a folder with a child. A folder in that place can't be
        // written as a file, so the download fails.
        assertTrue(new File(pdf, "x").mkdirs());  // a folder in the file's place: it can't be written
        Activity detail = course(home, 4);      // 办公软件应用
        download(detail, 1);
        runBackground();
        // The failure toast is the courseware's name followed by 下载失败.
        assertEquals("电子表格公式入门下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(rows(detail).contains("已下载"));
        detail.findViewById(R.id.image_view_back).performClick();
        AppRunner.close(detail);

        // a file cut short is deleted when the list is loaded, and the courseware is to be downloaded again
        assertTrue(new File(pdf, "x").delete() && pdf.delete());
        // Only a PDF header is written, so the file is far shorter than the server's size. Loading
        // the list then deletes it.
        Files.write(pdf.toPath(), "%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        detail = course(home, 4);
        assertFalse(pdf.exists());
        assertEquals("课件全下载\n1 电子表格公式入门 未看\n2 演示文稿制作技巧（视频） 未看", rows(detail));
        ListView list = (ListView) detail.findViewById(R.id.course_content_list_view);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.course_content_courseware_download_icon).getVisibility());
    }

    /** Clicks the courseware list's row. */
    static void open(Activity detail, int row) {
        ListView list = (ListView) detail.findViewById(R.id.course_content_list_view);
        // The item id passed is one less than the position, since position 0 is the download-all
        // header.
        list.performItemClick(list.getChildAt(row), row, row - 1);
        AppRunner.idle();
    }

    @Test
    public void readingADownloadedPdfToItsLastPageReportsItRead() throws Exception {
        Activity home = CourseJobsTest.coursesTab("13900139000", "abc123");
        Activity detail = course(home, 2);      // 消防安全基础知识
        download(detail, 1);
        runBackground();
        open(detail, 1);
        Activity reader = AppRunner.next(detail);
        assertTrue(reader instanceof SimpleMuPDFViewerActivity);
        // The reader's title line shows the courseware name and page 1 of 8.
        assertTrue(AppRunner.screen(reader), AppRunner.screen(reader).contains("\n  灭火器的使用方法 1 / 8 "));

        reader.onBackPressed();                 // away with the first-use guide
        MuPDFReaderView pages = (MuPDFReaderView) ((ViewGroup) reader.findViewById(R.id.pdf_doc_view_container)).getChildAt(0);
        // Seven moveToNext calls take the reader from page 2 to page 8, and the indicator is
        // checked after each one.
        for (int page = 2; page <= 8; page++) {
            pages.moveToNext();
            AppRunner.idle();
            assertTrue(AppRunner.screen(reader).contains("\n  灭火器的使用方法 " + page + " / 8 "));
        }
        reader.onBackPressed();
        AppRunner.close(reader);
        // After the last page, 8 is stored both on the server and locally, which is the document's
        // page count.
        assertEquals("课件全下载 已下载\n  灭火器的使用方法 已完成 已下载", rows(detail));   // the row read last is marked
        assertEquals(8, serverCount("2016010002", "abc123", 102, 1003));
        assertEquals(8, record(1003).currentCount.intValue());
    }

    @Test
    public void aPdfNotDownloadedYetAsksForTheDownloadFirst() throws Exception {
        Activity home = CourseJobsTest.coursesTab("13900139000", "abc123");
        Activity detail = course(home, 2);
        open(detail, 1);
        // An undownloaded PDF gets a toast and no reader is started.
        assertEquals("请先下载课件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Wi-Fi connected or not (the other connection being mobile data). */
    static void wifi(boolean connected) {
        // Only the Wi-Fi entry is replaced. When it is marked disconnected, the app is left to
        // treat the connection as mobile data.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void onWifiAVideoPlaysAtOnceAndLeavingThePlayerReportsItsPosition() throws Exception {
        wifi(true);
        Activity home = CourseJobsTest.coursesTab("13800138000", "123456");
        Activity detail = course(home, 4);      // 办公软件应用
        open(detail, 2);
        Activity player = AppRunner.next(detail);
        assertTrue(player instanceof FeiYueVideoPlayer);
        VideoView video = (VideoView) player.findViewById(R.id.video);
        ShadowVideoView shown = shadowOf(video);
        // The video streams from the server as /v1/videos/datum_<id>.mp4, with no download first.
        assertEquals(System.getProperty("api.server") + "/v1/videos/datum_2002.mp4", shown.getVideoURIString());
        // A length of 438000 ms is 07:18. Firing onPrepared is what starts playback here.
        shown.setDuration(438000);
        shown.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, shown.getCurrentVideoState());

        // 200000 ms is 03:20. The real 1.5 s sleep followed by an idle lets the player's time
        // display update before the text is read.
        video.seekTo(200000);                   // the video has played on to 03:20
        Thread.sleep(1500);
        AppRunner.idle();
        assertTrue(AppRunner.screen(player), AppRunner.screen(player).contains("\n  演示文稿制作技巧（视频）\n  03:20\n  07:18"));
        ImageView play = (ImageView) player.findViewById(R.id.play);
        // While playing, the button shows the pause icon; each click switches both the video state
        // and the icon.
        assertEquals(R.mipmap.pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        AppRunner.idle();
        assertEquals(ShadowVideoView.PAUSE, shown.getCurrentVideoState());
        assertEquals(R.mipmap.play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        AppRunner.idle();
        assertEquals(ShadowVideoView.START, shown.getCurrentVideoState());
        assertEquals(R.mipmap.pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        player.findViewById(R.id.player_back).performClick();
        assertTrue(player.isFinishing());
        AppRunner.close(player);
        // Leaving the player reports the position. 200000 / 438000 is 45.66%, shown as 45%, so the
        // percentage is cut down rather than rounded.
        assertTrue(rows(detail), rows(detail).endsWith("\n  演示文稿制作技巧（视频） 45%"));
        assertEquals(200000, serverCount("2016010001", "123456", 201, 2002));
        assertEquals(200000, record(2002).currentCount.intValue());
    }

    @Test
    public void onMobileDataAVideoPlaysOnlyAfterTheDataUseQuestionIsConfirmed() throws Exception {
        wifi(false);
        Activity home = CourseJobsTest.coursesTab("13900139000", "abc123");
        Activity detail = course(home, 1);      // 安全生产法律法规
        open(detail, 2);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // With Wi-Fi off, opening the video first asks about data use. The negative button closes
        // the dialog and nothing is started.
        assertEquals("在非WIFI连接下观看视频，会消耗较多流量， 是否继续？", shadowOf(question).getMessage().toString());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRunner.idle();
        assertFalse(question.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());

        open(detail, 2);
        question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(FeiYueVideoPlayer.class.getName(), play.getComponent().getClassName());
        // After the positive button, the player gets the whole Courseware as a serializable extra;
        // here its id is 1002.
        assertEquals(1002, ((Courseware) play.getSerializableExtra("INTENT_COURSEWARE")).getId());
    }
}
