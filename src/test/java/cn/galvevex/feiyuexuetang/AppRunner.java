package cn.galvevex.feiyuexuetang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import cn.galvevex.feiyuexuetang.database.DbManager;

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

    /** Starts the stand-in server once per JVM and points the app at it (the api.server setting). */
    public static void useServer() throws Exception {
        if (System.getProperty("api.server") == null) {
            StubServer server = StubServer.start(0, new File("stubs/server/data"));
            System.setProperty("api.server", "http://127.0.0.1:" + server.getPort());
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        freshDatabase();
    }

    public static void freshDatabase() throws Exception {
        // DbManager keeps the session of the first application it saw; each test has a new one.
        Field instance = DbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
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

    /** The activity's name and the texts it shows. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), out);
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
