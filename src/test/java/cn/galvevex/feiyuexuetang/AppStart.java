package cn.galvevex.feiyuexuetang;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the launcher against the stand-in server and prints the screen
 * it reaches; with -Dphone and -Dpassword it also logs in and prints the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRunner.useServer();
        Activity screen = AppRunner.launch();
        System.out.println(AppRunner.screen(screen));
        String phone = System.getProperty("phone");
        if (phone != null) {
            ((EditText) screen.findViewById(R.id.username)).setText(phone);
            ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            ((Button) screen.findViewById(R.id.login_button)).performClick();
            AppRunner.idle();
            Activity home = AppRunner.next(screen);
            System.out.println(AppRunner.screen(home != null ? home : screen));
        }
    }
}
