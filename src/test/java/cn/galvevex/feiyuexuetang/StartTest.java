/*
 * Checks where the launcher leads against the stub server. It goes to LoginActivity when nobody is
 * logged in, and to HomePageActivity when AppContext.login ran before launch. On the home screen,
 * the four tab labels must be the last texts shown.
 */
package cn.galvevex.feiyuexuetang;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvevex.feiyuexuetang.database.greendao.User;
import cn.galvevex.feiyuexuetang.module.common.view.LoginActivity;
import cn.galvevex.feiyuexuetang.module.main.view.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly started stub server and a reset database session.
        AppRunner.useServer();
    }

    @Test
    public void startGoesToLoginWhenNobodyIsLoggedIn() throws Exception {
        Activity screen = AppRunner.launch();
        assertTrue(screen instanceof LoginActivity);
    }

    @Test
    public void startGoesToHomeWithFourTabsWhenAUserIsLoggedIn() throws Exception {
        User user = new User();
        user.phoneNumber = "13800000001";
        user.password = "123456";
        user.serialNumber = "U001";
        user.realName = "张三";
        AppContext.login(user);

        Activity screen = AppRunner.launch();
        assertTrue(screen instanceof HomePageActivity);
        // AppRunner.screen lists visible texts one per line with a two-space indent, so these four
        // labels must be the last visible texts, in this order.
        assertTrue(AppRunner.screen(screen).endsWith("\n  我的\n  课程\n  考试\n  设置"));
    }
}
