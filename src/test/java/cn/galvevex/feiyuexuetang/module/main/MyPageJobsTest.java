/*
 * Drives the my-page flows end to end in Robolectric. Each test logs in through AppRunner against
 * the server named by the api.server property, taps through the screens, and checks views, toasts,
 * started intents and what the server returns. The screen-step helpers open popups and menu rows,
 * click list rows, read text, wait for images and answer the picker, camera and crop requests. The
 * server helpers record earlier user history directly with Base64 User-Code and User-Pass headers.
 * SettingsJobsTest, MessageJobsTest and PushJobsTest reuse clickRow, write and call.
 */
package cn.galvevex.feiyuexuetang.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.AppRunner;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.database.greendao.User;
import cn.galvevex.feiyuexuetang.module.common.view.WebViewActivity;
import cn.galvevex.feiyuexuetang.module.course.view.CourseDetailActivity;
import cn.galvevex.feiyuexuetang.module.examination.view.ExamPaperActivity;
import cn.galvevex.feiyuexuetang.module.recentcourse.adapter.RecentCourseAdapter;
import cn.galvevex.feiyuexuetang.module.recentcourse.view.RecentCourseActivity;
import cn.galvevex.feiyuexuetang.module.recentexamination.view.ExaminationHistoryActivity;
import cn.galvevex.feiyuexuetang.util.StoragePaths;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.Base64;

/** The my-page jobs, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {
    /**
     * One OkHttp client serves every direct server call made through call, post and get, including
     * those from other test classes.
     */
    static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Runs before every test, so each login below already goes to the server with a new event bus.
     */
    @Before
    public void setUp() throws Exception {
        AppRunner.useServer();
        AppRunner.freshEventBus();
    }

    @Test
    public void myPageShowsNamePhoneTheUploadedPortraitAndFourMenuRows() throws Exception {
        // The portrait is 64x48, so the size checks below can tell the uploaded image from the
        // square default cover.
        byte[] portrait = png(64, 48);
        // Uploads for user 2016010002, the account behind phone 13900139000, straight to the
        // server before the app starts, so the my page must fetch it.
        post("2016010002", "abc123", "uploadHeadPortrait", new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("imgFile", "a.png", RequestBody.create(MediaType.parse("image/png"), portrait)).build());

        Activity home = AppRunner.login("13900139000", "abc123");

        assertEquals("李娜", text(home, R.id.my_page_nickname));
        assertEquals("13900139000", text(home, R.id.my_page_phone_number));
        // The portrait loads asynchronously, so the test polls until a bitmap other than the
        // default cover is shown.
        Bitmap shown = waitForBitmap((ImageView) home.findViewById(R.id.my_page_avatar));
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());
        ListView menu = (ListView) home.findViewById(R.id.my_page_menu);
        assertEquals(4, menu.getAdapter().getCount());
        // The menu rows appear in this order, joined the way AppRunner.screen lays out nested
        // texts.
        assertTrue(AppRunner.screen(home).contains("学习足迹\n  最近学习\n  考试记录\n  系统消息"));
    }

    @Test
    public void aPickedPhotoIsCroppedShownUploadedAndServedAsThePortrait() throws Exception {
        Activity home = AppRunner.login("13800138000", "123456");
        PopupWindow popup = openAvatarPopup(home);
        File picked = new File(home.getCacheDir(), "picked.png");
        // A 300x300 PNG stands in for the chosen photo; pickAndCrop later decodes the same file as
        // the crop result.
        write(picked, png(300, 300));

        popup.getContentView().findViewById(R.id.btn_pick_photo).performClick();
        // Choosing a source closes the popup before the picker opens.
        assertTrue(!popup.isShowing());
        // Passing the gallery URI makes pickAndCrop check that the picker was asked for external
        // images, and the file URI is returned as the pick.
        Bitmap cropped = pickAndCrop(home, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Uri.fromFile(picked), picked);

        ImageView avatar = (ImageView) home.findViewById(R.id.my_page_avatar);
        // The avatar shows the very bitmap that the crop step handed back in its "data" extra.
        assertEquals(cropped, ((BitmapDrawable) avatar.getDrawable()).getBitmap());
        assertEquals("已经更新头像", ShadowToast.getTextOfLatestToast());
        // The temporary avatarImage.jpg under the root folder is gone once the upload has
        // finished.
        assertTrue(!new File(StoragePaths.getRootDir(), "avatarImage.jpg").exists());
        Response served = get("headPortrait/2016010001");
        assertEquals(200, served.code());
        Bitmap portrait = BitmapFactory.decodeStream(served.body().byteStream());
        // A width of 300 shows that the server now holds the cropped upload for 2016010001, not
        // some other image.
        assertEquals(300, portrait.getWidth());
    }

    @Test
    public void aTakenPhotoIsCroppedAndAFailedUploadShowsTheServersMessage() throws Exception {
        Activity home = AppRunner.login("13800138000", "123456");
        PopupWindow popup = openAvatarPopup(home);
        popup.getContentView().findViewById(R.id.btn_take_photo).performClick();
        // The camera writes its photo where the app asked it to.
        Intent camera = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The path comes from the EXTRA_OUTPUT URI of the capture intent, so the fake photo lands
        // where the crop step will look for it.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        write(photo, png(300, 300));
        // The password was changed elsewhere: the server no longer accepts this session's user.
        User user = new User();
        user.phoneNumber = "13800138000";
        user.password = "changed";
        user.serialNumber = "2016010001";
        user.realName = "张伟";
        // Same serial number but a different password, so the upload's auth headers are rejected.
        AppContext.login(user);

        // A null pickFrom skips the picker URI check, and a null picked returns an OK result with
        // no data intent, as a camera does after writing to EXTRA_OUTPUT.
        pickAndCrop(home, null, null, photo);

        assertEquals("用户验证失败，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFirstRowOpensTheFootprintPageInTheWebView() throws Exception {
        Activity home = AppRunner.login("13800138000", "123456");
        Activity web = openRow(home, 0);

        assertTrue(web instanceof WebViewActivity);
        assertEquals("学习足迹", text(web, R.id.title));
        WebView page = (WebView) web.findViewById(R.id.webView);
        // The footprint URL is the server base, then /v1/footMark/, then the logged-in user's
        // serial number.
        assertEquals(System.getProperty("api.server") + "/v1/footMark/2016010001", shadowOf(page).getLastLoadedUrl());
        // only jquery and highcharts come from the app; the page's other scripts load from the server
        assertNull(shadowOf(page).getWebViewClient().shouldInterceptRequest(page, "http://learning.example/js/footmark.js"));

        // Opening the web view with only the title extra, and no other parameters, makes it show
        // the parameter-error toast.
        AppRunner.start(new Intent(home, WebViewActivity.class).putExtra("INTENT_WEB_VIEW_TITLE", "学习足迹"));
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentLearningPagesCoursesAndTestsOpensACourseAndStartsATest() throws Exception {
        for (int datum : new int[]{1001, 2001, 2201}) {
            // Records study progress on three resources for 2016010001 so that recent learning has
            // courses to list.
            post("2016010001", "123456", "updateStudyProgress", new FormEncodingBuilder()
                    .add("resourceId", String.valueOf(datum)).add("progress", "1").build());
            // The short sleep keeps the three updates apart in time.
            Thread.sleep(5);
        }
        // Eleven self-test scores: one more than the ten rows a first page of tests shows.
        for (int i = 0; i < 11; i++) {
            submitScore("myCourses/101/paper", 1);
        }
        Activity home = AppRunner.login("13800138000", "123456");
        FragmentActivity recent = (FragmentActivity) openRow(home, 1);
        assertTrue(recent instanceof RecentCourseActivity);

        ListView courses = (ListView) recent.findViewById(R.id.recent_course_list);
        assertEquals("2019年度岗位技能复训", rowText(courses, 0, R.id.course_name));
        // The last adapter row is the load-more footer, so shown counts only course rows.
        int shown = courses.getAdapter().getCount() - 1;
        RecentCourseAdapter adapter = (RecentCourseAdapter) courses.getAdapter();
        adapter.loading = true;              // a tap on the footer while a page is still loading does nothing
        clickRow(courses, shown);
        // Nothing was appended, so the count is unchanged.
        assertEquals(shown + 1, adapter.getCount());
        adapter.loading = false;
        // With loading cleared, the footer asks the server for another page; none is left, so the
        // toast appears and the count stays.
        clickRow(courses, shown);
        assertEquals("已经没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 1, courses.getAdapter().getCount());
        clickRow(courses, 0);
        assertEquals("该课程已结束", ShadowToast.getTextOfLatestToast());
        // Row 1 is a course that has not ended, so tapping it opens the course detail.
        clickRow(courses, 1);
        Intent detail = shadowOf(recent).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());

        recent.findViewById(R.id.radio_test).performClick();
        AppRunner.idle();
        ListView tests = (ListView) recent.findViewById(R.id.recent_test_list);
        // Ten tests plus the footer, even though eleven were submitted.
        assertEquals(10 + 1, tests.getAdapter().getCount());
        clickRow(tests, 10);
        // Tapping the footer at position 10 appends the rest of the tests.
        assertTrue(tests.getAdapter().getCount() > 10 + 1);
        clickRow(tests, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否开始自测？", shadowOf(dialog).getMessage());
        // Confirming the dialog starts the exam paper in self-test mode for course 101, the course
        // whose paper was submitted above.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        Intent start = shadowOf(recent).getNextStartedActivity();
        assertEquals(ExamPaperActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("self_test", start.getStringExtra("mode"));
        assertEquals(101, start.getIntExtra("course_id", 0));

        recent.findViewById(R.id.radio_course).performClick();
        AppRunner.idle();
        // Switching back to the course tab still shows the same first course.
        assertEquals("2019年度岗位技能复训", rowText((ListView) recent.findViewById(R.id.recent_course_list), 0, R.id.course_name));
    }

    @Test
    public void examHistoryIsPagedWithALoadMoreRow() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Eleven exam scores for exam 402 with paper type 0, again one more than a page holds.
            submitScore("myExaminations/402/paper", 0);
        }
        Activity home = AppRunner.login("13800138000", "123456");
        Activity history = openRow(home, 2);
        assertTrue(history instanceof ExaminationHistoryActivity);

        ListView exams = (ListView) history.findViewById(R.id.examinationList);
        assertEquals(10 + 1, exams.getAdapter().getCount());
        String row = AppRunner.texts(exams.getAdapter().getView(0, null, exams));
        // The score reads "得分：", the score, then "/" and the total, each on its own nested line;
        // (?s) lets .* run across those line breaks.
        assertTrue(row, row.matches("(?s).*得分：\n  \\d+\n  /\\d+\n.*"));
        clickRow(exams, 10);
        int count = exams.getAdapter().getCount();
        assertTrue(count > 10 + 1);
        // Taps the footer up to five times until a tap produces a toast; clickRow clears the toast
        // first, so a null means the last tap loaded more rows.
        for (int i = 0; i < 5 && ShadowToast.getTextOfLatestToast() == null; i++) {
            clickRow(exams, exams.getAdapter().getCount() - 1);
        }
        assertEquals("已经没有更多了", ShadowToast.getTextOfLatestToast());
    }

    // ---- steps through the screens ----

    static PopupWindow openAvatarPopup(Activity home) {
        home.findViewById(R.id.my_page_avatar).performClick();
        // The popup is taken as the latest one the application has shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Answers the picker or camera, then the crop step with the image in {@code file}. */
    static Bitmap pickAndCrop(Activity home, Uri pickFrom, Uri picked, File file) {
        // Requests are consumed in the order the app made them, so this must follow the
        // picker-or-camera then crop sequence exactly.
        ShadowActivity shadow = shadowOf(home);
        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        if (pickFrom != null) {
            assertEquals(pickFrom, ask.intent.getData());
        }
        // Answers the picker or camera with RESULT_OK; the picked URI is sent as the data of the
        // reply, or no reply intent when picked is null.
        shadow.receiveResult(ask.intent, Activity.RESULT_OK, picked == null ? null : new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The app must ask to crop the file the image was written to, whether it came from the
        // picker or the camera.
        assertEquals(Uri.fromFile(file), crop.intent.getData());
        Bitmap cropped = BitmapFactory.decodeFile(file.getPath());
        // The cropped image is handed back as a Bitmap in the "data" extra, the way the crop step
        // returns it.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // Idling lets the upload and the UI updates that follow the crop run before the caller
        // checks them.
        AppRunner.idle();
        return cropped;
    }

    static Activity openRow(Activity home, int row) {
        clickRow((ListView) home.findViewById(R.id.my_page_menu), row);
        // The row's click starts an activity from home, and AppRunner.next returns it.
        return AppRunner.next(home);
    }

    public static void clickRow(ListView list, int position) {
        // Clearing toasts first means any toast seen afterwards came from this click.
        ShadowToast.reset();
        // A fresh row view is built from the adapter and clicked with the position also used as
        // the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppRunner.idle();
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Bitmap waitForBitmap(ImageView view) throws InterruptedException {
        // Up to 50 polls at 100 ms each, about five seconds, before failing.
        for (int i = 0; i < 50; i++) {
            AppRunner.idle();
            if (view.getDrawable() instanceof BitmapDrawable
                    && shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.cover_default) {
                return ((BitmapDrawable) view.getDrawable()).getBitmap();
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no image shown");
    }

    static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour fills the whole image, so only its size varies between calls.
        bitmap.eraseColor(0xff3366cc);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static void write(File file, byte[] bytes) throws Exception {
        // Parent folders are made first, so files can be written into cache and storage folders
        // that do not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    // ---- what the user did earlier, told to the server directly ----

    /** Fetches a paper as the app does (which hands it out) and hands in an empty answer card for it. */
    static void submitScore(String paperPath, int paperType) throws Exception {
        // Fetching the paper as 2016010001 is what hands it out; its id and private key then go
        // into the answer card.
        JsonObject paper = JsonParser.parseString(call("2016010001", "123456", paperPath, null))
                .getAsJsonObject().getAsJsonObject("data");
        String card = "{\"bookId\":" + paper.get("id").getAsInt() + ",\"examPaperType\":" + paperType
                + ",\"privateKey\":\"" + paper.get("privateKey").getAsString() + "\",\"userCode\":\"2016010001\",\"answerList\":[]}";
        // The card, with an empty answer list, is URL-encoded and sent in the json form field.
        post("2016010001", "123456", "myExamScore/upload",
                new FormEncodingBuilder().add("json", URLEncoder.encode(card, "UTF-8")).build());
    }

    static void post(String serial, String password, String path, RequestBody body) throws Exception {
        String answer = call(serial, password, path, body);
        // The server's reply is used as the failure message.
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    public static String call(String serial, String password, String path, RequestBody body) throws Exception {
        // The URL is the server base, then /v1/, then the path; the serial and password go as
        // Base64 of their UTF-8 bytes.
        Request.Builder request = new Request.Builder().url(System.getProperty("api.server") + "/v1/" + path)
                .addHeader("User-Code", Base64.getEncoder().encodeToString(serial.getBytes("UTF-8")))
                .addHeader("User-Pass", Base64.getEncoder().encodeToString(password.getBytes("UTF-8")));
        // With no body the call is a GET; otherwise it is a POST of that body.
        if (body != null) {
            request.post(body);
        }
        return HTTP.newCall(request.build()).execute().body().string();
    }

    static Response get(String path) throws Exception {
        // Sends no auth headers and returns the raw response, so the caller can check the status
        // and read the bytes.
        return HTTP.newCall(new Request.Builder().url(System.getProperty("api.server") + "/v1/" + path).build()).execute();
    }
}
