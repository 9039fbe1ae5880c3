/*
 * Drives the login screen through AppRunner against the stub server; setUp starts a fresh server
 * and database for each test. The tests cover successful login and its persistence, server and
 * local error toasts, the remembered last user after logout, and the clear icon deleting the saved
 * user. They also cover push unregistration on logout, and the server refusing it when the saved
 * password is stale. The helpers reach logout through the home screen's fourth tab (index 3) and
 * its setting_logout control, then follow the activity that click starts.
 */
package cn.galvevex.feiyuexuetang.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.AppRunner;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.database.greendao.User;
import cn.galvevex.feiyuexuetang.module.common.view.LoginActivity;
import cn.galvevex.feiyuexuetang.module.main.view.HomePageActivity;
import cn.galvevex.feiyuexuetang.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login jobs, run from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.useServer();
    }

    @Test
    public void rightPhoneAndPasswordOpenHomeAndTheNextStartGoesStraightHome() throws Exception {
        // This phone and password must match an account in the stub server's data files.
        Activity home = AppRunner.login("13800138000", "123456");
        assertTrue(home instanceof HomePageActivity);

        // The login was stored, so a second launch skips the login screen.
        assertTrue(AppRunner.launch() instanceof HomePageActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndGivesTheButtonBack() throws Exception {
        Activity login = fillAndClick("13900139000", "wrong");

        // This toast text is the server's reply, not one of the app's own messages.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertButtonIsBack(login);
        // Nothing was started, so the screen stays on login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldShowsTheAppsMessageAndSendsNothing() throws Exception {
        Activity login = fillAndClick("13900139000", "");

        // Had a request gone out, the server's answer (手机号和密码不能为空) would be the last toast.
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertButtonIsBack(login);
    }

    @Test
    public void theLastUserToLogInIsFilledInAfterLogout() throws Exception {
        // A different user is stored and logged out first, so the fields checked below must come
        // from the later login, not the first saved row.
        AppContext.login(user("13800138000", "123456", "2016010001"));
        AppContext.logout();
        Activity home = AppRunner.login("13900139000", "abc123");

        Activity login = logout(home);

        assertTrue(login instanceof LoginActivity);
        assertEquals("13900139000", text(login, R.id.username));
        // Both the phone and the password of the last user are filled back in.
        assertEquals("abc123", text(login, R.id.password));
    }

    @Test
    public void theClearIconDeletesTheSavedUser() throws Exception {
        AppContext.login(user("13900139000", "abc123", "2016010002"));
        AppContext.logout();
        Activity login = AppRunner.launch();
        assertEquals("13900139000", text(login, R.id.username));

        // Focus moves away and back so the username field gets a fresh focus gain before the clear
        // control's visibility is checked.
        login.findViewById(R.id.password).requestFocus();
        login.findViewById(R.id.username).requestFocus();
        assertEquals(View.VISIBLE, login.findViewById(R.id.clear_username_layout).getVisibility());
        login.findViewById(R.id.clear_username).performClick();
        AppRunner.idle();
        // Clearing empties the password as well as the username.
        assertEquals("", text(login, R.id.username));
        assertEquals("", text(login, R.id.password));

        // A new launch still shows empty fields, so the saved user was deleted, not just cleared
        // from the screen.
        Activity again = AppRunner.launch();
        assertEquals("", text(again, R.id.username));
        assertEquals("", text(again, R.id.password));
    }

    @Test
    public void logoutUnregistersPushReturnsToLoginAndTheNextStartShowsLogin() throws Exception {
        Activity home = AppRunner.login("13800138000", "123456");
        // Home turned push on; the bind handed its ids to the server (RegisterPushTask).
        assertFalse(PrefsUtil.getString("push_channel_id").isEmpty());

        Activity login = logout(home);

        assertTrue(login instanceof LoginActivity);
        // Cleared only when the server answers the unregister with success.
        assertEquals("", PrefsUtil.getString("push_channel_id"));
        // Logout also ends the stored logged-in state, so the next launch below shows login.
        assertFalse(AppContext.isLoggedIn());
        assertTrue(AppRunner.launch() instanceof LoginActivity);
    }

    @Test
    public void theServerRefusesAStalePasswordInTheHeaders() throws Exception {
        Activity home = AppRunner.login("13800138000", "123456");
        // The password saved on the phone no longer matches the server's.
        User saved = AppContext.getDaoSession().userDao.loadAll().get(0);
        saved.password = "654321";
        // Only the stored row changes; requests made after this carry the new password, and the
        // server rejects it.
        AppContext.getDaoSession().userDao.update(saved);

        // The returned screen is not checked here; only the push preference below is.
        logout(home);

        // The unregister was refused, so the push ids are kept.
        assertFalse(PrefsUtil.getString("push_channel_id").isEmpty());
    }

    /**
     * Launches anew each time, so the login screen starts from its own initial state.
     */
    private static Activity fillAndClick(String phone, String password) throws Exception {
        Activity login = AppRunner.launch();
        ((EditText) login.findViewById(R.id.username)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        // useServer makes AsyncTasks run inline, so after idle the server's reply has already been
        // handled.
        AppRunner.idle();
        return login;
    }

    private static void assertButtonIsBack(Activity login) {
        Button button = (Button) login.findViewById(R.id.login_button);
        assertTrue(button.isEnabled());
        assertEquals("登录", button.getText().toString());
    }

    /**
     * Switching tabs and then idling lets the tab's fragment attach. The lookup relies on
     * fragments being tagged with their index as text.
     */
    private static Fragment tab(Activity home, int index) {
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        AppRunner.idle();
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
    }

    private static Activity logout(Activity home) {
        // Tab 3 must have a created view; getView returns null before then.
        tab(home, 3).getView().findViewById(R.id.setting_logout).performClick();
        AppRunner.idle();
        // Returns null if the logout click started no activity.
        return AppRunner.next(home);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * realName is left unset because these tests never read it.
     */
    private static User user(String phone, String password, String serial) {
        User user = new User();
        user.phoneNumber = phone;
        user.password = password;
        user.serialNumber = serial;
        return user;
    }
}
