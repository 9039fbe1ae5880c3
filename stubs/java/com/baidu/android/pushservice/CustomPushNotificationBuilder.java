/*
 * A stand-in for the Baidu push service SDK's CustomPushNotificationBuilder, not the real one: it
 * keeps the notification layout and the ids of its icon, title and text views.
 */
package com.baidu.android.pushservice;

public class CustomPushNotificationBuilder extends PushNotificationBuilder {
    final int layoutId;
    final int iconId;
    final int titleId;
    final int textId;

    public CustomPushNotificationBuilder(int layoutId, int iconId, int titleId, int textId) {
        this.layoutId = layoutId;
        this.iconId = iconId;
        this.titleId = titleId;
        this.textId = textId;
    }
}
