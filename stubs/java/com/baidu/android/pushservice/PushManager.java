/*
 * A stand-in for the Baidu push service SDK's PushManager, not the real one: it holds only the
 * members this app calls. Whether push works is kept in SharedPreferences. Binding hands the app's
 * PushMessageReceiver (the receiver the manifest registers for ACTION_RECEIVE) an app id, user id
 * and channel id through a broadcast; the ids are made on the first bind and kept, as the service
 * keeps them for a device. Unbinding sends the receiver onUnbind the same way.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

public class PushManager {
    static final String PREFS = "baidu_push_stand_in";

    public static void startWork(Context context, int loginType, String apiKey) {
        prefs(context).edit().putBoolean("enabled", true).putString("api_key", apiKey).commit();
        bind(context);
    }

    public static void resumeWork(Context context) {
        prefs(context).edit().putBoolean("enabled", true).commit();
        bind(context);
    }

    public static void stopWork(Context context) {
        prefs(context).edit().putBoolean("enabled", false).commit();
        Intent intent = receiveIntent(context, PushMessageReceiver.METHOD_UNBIND);
        context.sendBroadcast(intent);
    }

    public static boolean isPushEnabled(Context context) {
        return prefs(context).getBoolean("enabled", false);
    }

    /** The stand-in shows no notifications itself, so the builders are only taken. */
    public static void setDefaultNotificationBuilder(Context context, PushNotificationBuilder builder) {
    }

    public static void setNotificationBuilder(Context context, int id, PushNotificationBuilder builder) {
    }

    private static void bind(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("user_id")) {
            Random random = new Random();
            prefs.edit().putString("app_id", String.valueOf(1000000 + random.nextInt(9000000)))
                    .putString("user_id", String.valueOf(Math.abs(random.nextLong())))
                    .putString("channel_id", String.valueOf(Math.abs(random.nextLong())))
                    .commit();
        }
        Intent intent = receiveIntent(context, PushMessageReceiver.METHOD_BIND);
        intent.putExtra(PushMessageReceiver.EXTRA_APP_ID, prefs.getString("app_id", null));
        intent.putExtra(PushMessageReceiver.EXTRA_USER_ID, prefs.getString("user_id", null));
        intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, prefs.getString("channel_id", null));
        context.sendBroadcast(intent);
    }

    private static Intent receiveIntent(Context context, String method) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_METHOD, method);
        intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
        intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, String.valueOf(System.currentTimeMillis()));
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
