package cn.galvevex.feiyuexuetang.pushservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.galvevex.feiyuexuetang.AppRunner;
import cn.galvevex.feiyuexuetang.module.main.MyPageJobsTest;
import cn.galvevex.feiyuexuetang.module.main.SettingsJobsTest;
import cn.galvevex.feiyuexuetang.module.message.MessageJobsTest;
import cn.galvevex.feiyuexuetang.module.message.view.SystemMessageActivity;
import cn.galvevex.feiyuexuetang.util.PrefsUtil;

import com.baidu.android.pushservice.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: binding at the start, unbinding from settings, and notifications, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.useServer();
        AppRunner.freshEventBus();
    }

    @Test
    public void startingPushRegistersTheDeviceAndTurningItOffUnregistersIt() throws Exception {
        Activity home = AppRunner.login("13800138000", "123456");
        // After login the prefs record that the device is bound.
        assertTrue(PrefsUtil.getPrefs().getBoolean("has_push_bind", false));
        String userId = PrefsUtil.getString("push_user_id");
        assertTrue(userId != null && !userId.isEmpty());
        assertTrue(registered());
        // registered() made the server forget the device: the next start registers it again.
        home = AppRunner.launch();
        // Registering again after the relaunch keeps the same user id.
        assertEquals(userId, PrefsUtil.getString("push_user_id"));

        // Row 0 is the push switch; this turns push off.
        MyPageJobsTest.clickRow(SettingsJobsTest.openSettings(home), 0);

        // The ids are cleared only when the server confirms that it forgot the device.
        assertFalse(PrefsUtil.getPrefs().getBoolean("has_push_bind", false));
        // The user id is cleared to an empty string, not removed.
        assertEquals("", PrefsUtil.getString("push_user_id"));
        // The server no longer holds the device.
        assertFalse(registered());
    }

    @Test
    public void aMessageNotificationMarksMessagesNewAndAClickOpensTheList() throws Exception {
        Activity home = AppRunner.login("13900139000", "abc123");
        // Opening the list first clears any mark left by login.
        MessageJobsTest.openMessages(home);
        assertFalse(MessageJobsTest.newMarkShown(home));

        notification(PushMessageReceiver.ACTION_NOTIFICATION_ARRIVED, "课程更新");
        // A title without the "消息提醒：" prefix leaves the mark off; the next one, with it, turns it
        // on.
        assertFalse(MessageJobsTest.newMarkShown(home));
        notification(PushMessageReceiver.ACTION_NOTIFICATION_ARRIVED, "消息提醒：考试通知");
        assertTrue(MessageJobsTest.newMarkShown(home));

        notification(PushMessageReceiver.ACTION_NOTIFICATION_CLICK, "消息提醒：考试通知");
        // The click starts the list from the application, so the intent is read from the
        // application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(AppRunner.screen(AppRunner.start(started)).contains("考试通知"));
    }

    static void notification(String action, String title) {
        // The broadcast is limited to the app's own package and carries a title and a description.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TITLE, title)
                .putExtra(PushMessageReceiver.EXTRA_DESCRIPTION, "有新的系统消息"));
        // Idling delivers the broadcast and runs whatever it posts.
        AppRunner.idle();
    }

    /** Whether the server holds the device for the user; asking makes it forget the device. */
    static boolean registered() throws Exception {
        // A success reply means the server held the device, and it has now forgotten it.
        return MyPageJobsTest.call("2016010001", "123456", "unRegisterPushInfo", null).contains("\"success\":true");
    }
}
