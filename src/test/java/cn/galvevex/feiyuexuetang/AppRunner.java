package cn.galvevex.feiyuexuetang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import cn.galvevex.feiyuexuetang.database.DbManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * Runs the app the way a person would: the stand-in server on this machine, tasks run in order,
 * and each activity that the app starts is started in turn.
 */
public final class AppRunner {

    private AppRunner() {
    }

    private static StubServer server;

    /**
     * Starts the stand-in server anew from its data files and points the app at it (the api.server
     * setting, read once, so each new server takes the first one's port).
     */
    public static void useServer() throws Exception {
        String address = System.getProperty("api.server");
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(address == null ? 0 : Integer.parseInt(address.substring(address.lastIndexOf(':') + 1)),
                new File("stubs/server/data"));
        System.setProperty("api.server", "http://127.0.0.1:" + server.getPort());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        freshDatabase();
    }

    public static void freshDatabase() throws Exception {
        // DbManager keeps the session of the first application it saw; each test has a new one.
        Field instance = DbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A new default EventBus, as a new start of the app has (the last test's screens stay registered on the old one). */
    public static void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** What Android does with an activity that has finished (or is left): pauses, stops and destroys it. */
    public static void close(Activity activity) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        controller.pause().stop().destroy();
        idle();
    }

    /** Runs what is waiting on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that {@code from} asked for last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher, lets its timer run and returns the screen it goes on to. */
    public static Activity launch() throws Exception {
        Activity welcome = Robolectric.buildActivity(
                cn.galvevex.feiyuexuetang.module.common.view.WelcomeActivity.class).setup().get();
        for (int i = 0; i < 50 && shadowOf(welcome).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        return next(welcome);
    }

    /** Starts the app, logs in on the login screen and returns the screen it goes on to (home). */
    public static Activity login(String phone, String password) throws Exception {
        Activity screen = launch();
        ((EditText) screen.findViewById(R.id.username)).setText(phone);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.login_button).performClick();
        idle();
        return next(screen);
    }

    /** The activity's name and the texts it shows. */
    public static String screen(Activity activity) {
        return activity.getClass().getSimpleName() + texts(activity.getWindow().getDecorView());
    }

    /** The texts that the view and the views inside it show, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
