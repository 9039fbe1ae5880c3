/*
 * Drives the settings tab and the home page's back key in Robolectric against the server, reusing
 * MyPageJobsTest's clickRow and write. openSettings switches the home tab host to tab 3 and
 * returns the settings list. The tests reach the push switch at row 0, share at row 1, clear cache
 * at row 2 and about at row 3. The helpers build row views fresh from the adapter, so each read
 * reflects the current state.
 */
package cn.galvevex.feiyuexuetang.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import cn.galvevex.feiyuexuetang.AppRunner;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.module.common.view.AboutActivity;
import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.android.pushservice.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

/** The settings tab and the home page's back key, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Runs before every test, ahead of each login.
     */
    @Before
    public void setUp() throws Exception {
        AppRunner.useServer();
        AppRunner.freshEventBus();
    }

    @Test
    public void thePushSwitchTurnsPushOffAndOnAndTheNextStartHonoursIt() throws Exception {
        Activity home = AppRunner.login("13900139000", "abc123");
        assertTrue(PushManager.isPushEnabled(home));
        ListView settings = openSettings(home);
        assertTrue(pushSwitch(settings).isChecked());

        MyPageJobsTest.clickRow(settings, 0);
        assertFalse(PushManager.isPushEnabled(home));
        assertFalse(pushSwitch(settings).isChecked());

        // A fresh launch shows whether the push choice outlived the activity that made it.
        home = AppRunner.launch();
        assertFalse(PushManager.isPushEnabled(home));
        settings = openSettings(home);
        assertFalse(pushSwitch(settings).isChecked());

        MyPageJobsTest.clickRow(settings, 0);
        assertTrue(PushManager.isPushEnabled(home));
        assertTrue(pushSwitch(settings).isChecked());
        assertTrue(PushManager.isPushEnabled(AppRunner.launch()));
    }

    @Test
    public void shareHandsTheDownloadPageToTheChosenPlatform() throws Exception {
        Activity home = AppRunner.login("13900139000", "abc123");
        MyPageJobsTest.clickRow(openSettings(home), 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The list is static and may already hold earlier shares, so the entry from this click is
        // found at the old size.
        int before = ShareSDK.SHARED.size();

        popup.getContentView().findViewById(R.id.qq).performClick();

        assertFalse(popup.isShowing());
        assertEquals("分享到QQ", ShadowToast.getTextOfLatestToast());
        HashMap<String, Object> shared = ShareSDK.SHARED.get(before);
        assertEquals("QQ", shared.get("platform"));
        assertEquals("http://learning.example/app/download", shared.get("url"));
        assertEquals("http://learning.example/app/download", shared.get("titleUrl"));
    }

    @Test
    public void clearCacheShowsTheSizeRemovesImagesAndPapersAndShowsTheNewSize() throws Exception {
        Activity home = AppRunner.login("13900139000", "abc123");
        // Emptying the image cache first means only the files written below count toward the shown
        // size.
        ImageLoader.getInstance().clearDiskCache();
        File image = fill(new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "cover"), 1024);
        File paper = fill(new File(StoragePaths.getTestPaperDownloadDir(), "1.zip"), 2048);
        File unpacked = fill(new File(StoragePaths.getTestPaperUnzipDir(), "1/q1.xml"), 1024);
        ListView settings = openSettings(home);
        // 1024 + 2048 + 1024 bytes = 4096, shown as 4KB.
        assertEquals("4KB", status(settings, 2));

        MyPageJobsTest.clickRow(settings, 2);

        // The toast is checked before the files because clearing starts with it.
        assertEquals("正在清理缓存", ShadowToast.getTextOfLatestToast());
        assertFalse(image.exists());
        assertFalse(paper.exists());
        assertFalse(unpacked.exists());
        // After clearing, the same row reports zero bytes.
        assertEquals("0B", status(settings, 2));
    }

    @Test
    public void aboutShowsTheVersionName() throws Exception {
        Activity home = AppRunner.login("13900139000", "abc123");
        MyPageJobsTest.clickRow(openSettings(home), 3);
        Activity about = AppRunner.next(home);

        assertTrue(about instanceof AboutActivity);
        String version = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName;
        assertEquals("版本号：" + version, ((TextView) about.findViewById(R.id.about_version_name)).getText().toString());
        // The label matches the package's own version name, and that name is not empty.
        assertTrue(version != null && !version.isEmpty());
    }

    @Test
    public void theFirstBackPressWarnsTheSecondLeavesAndTheWarningLastsTwoSeconds() throws Exception {
        Activity home = AppRunner.login("13900139000", "abc123");

        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Moving the main looper two seconds ahead ends the warning window, so the next press
        // warns again rather than leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // A second press inside the window finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    public static ListView openSettings(Activity home) {
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // Idling lets the tab's list attach and fill before it is returned.
        AppRunner.idle();
        return (ListView) home.findViewById(R.id.setting_list);
    }

    static Switch pushSwitch(ListView settings) {
        // A null convertView makes the adapter inflate the row from its current data.
        return (Switch) settings.getAdapter().getView(0, null, settings).findViewById(R.id.setting_push_switch);
    }

    static String status(ListView settings, int row) {
        return ((TextView) settings.getAdapter().getView(row, null, settings).findViewById(R.id.setting_item_status))
                .getText().toString();
    }

    static File fill(File file, int size) throws Exception {
        // Writes size zero bytes, so the file's length is exactly size.
        MyPageJobsTest.write(file, new byte[size]);
        return file;
    }
}
