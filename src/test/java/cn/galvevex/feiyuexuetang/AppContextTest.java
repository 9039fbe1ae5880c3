/*
 * Robolectric tests of AppContext's login state. Login stores the user through greenDAO, so after
 * the application is re-created with a new session the login is still reported. logout clears the
 * logged-in state but keeps the stored row. Logging in again with the same phone updates that row
 * instead of adding a second one.
 */
package cn.galvevex.feiyuexuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import cn.galvevex.feiyuexuetang.database.greendao.DaoSession;
import cn.galvevex.feiyuexuetang.database.greendao.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    /**
     * Builds an unsaved User with only the fields these assertions read.
     */
    private static User user(String phone, String password, String serial, String name) {
        User user = new User();
        user.phoneNumber = phone;
        user.password = password;
        user.serialNumber = serial;
        user.realName = name;
        return user;
    }

    @Test
    public void loginLastsAcrossSessionsUntilLogout() {
        assertFalse(AppContext.isLoggedIn());
        AppContext.login(user("13800000001", "pw1", "S001", "Li Lei"));

        assertTrue(AppContext.isLoggedIn());
        assertEquals("S001", AppContext.getUserCode());
        assertEquals("pw1", AppContext.getUserPassword());
        assertEquals("Li Lei", AppContext.getUserRealName());
        assertEquals("13800000001", AppContext.getUserPhone());

        // A new start: the application opens the database again and builds a fresh session.
        DaoSession first = AppContext.getDaoSession();
        // Closing the old database lets the onCreate call below open it again. assertNotSame then
        // shows that the login state was read from stored data, not from the previous session
        // object.
        first.getDatabase().close();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        assertNotSame(first, AppContext.getDaoSession());
        assertTrue(AppContext.isLoggedIn());
        assertEquals("S001", AppContext.getUserCode());
        assertEquals("13800000001", AppContext.getUserPhone());

        AppContext.logout();
        assertFalse(AppContext.isLoggedIn());
        assertEquals(null, AppContext.getUserCode());
        // The user row stays after logout: one row, with only the logged-in state cleared.
        assertEquals(1, AppContext.getDaoSession().userDao.count());
    }

    @Test
    public void loginAgainWithSamePhoneUpdatesTheSavedUser() {
        AppContext.login(user("13800000002", "old", "S002", "Han Meimei"));
        AppContext.logout();
        AppContext.login(user("13800000002", "new", "S002", "Han Meimei"));

        // Same phone number, so there is still one row, now holding the second password.
        assertEquals(1, AppContext.getDaoSession().userDao.count());
        assertEquals("new", AppContext.getUserPassword());
    }
}
