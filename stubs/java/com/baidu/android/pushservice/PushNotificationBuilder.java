/*
 * A stand-in for the Baidu push service SDK's PushNotificationBuilder, not the real one: it only
 * keeps the style settings the app gives it.
 */
package com.baidu.android.pushservice;

public abstract class PushNotificationBuilder {
    int notificationFlags;
    int notificationDefaults;
    int statusbarIcon;
    String notificationSound;

    public void setNotificationFlags(int flags) {
        this.notificationFlags = flags;
    }

    public void setNotificationDefaults(int defaults) {
        this.notificationDefaults = defaults;
    }

    public void setStatusbarIcon(int icon) {
        this.statusbarIcon = icon;
    }

    public void setNotificationSound(String sound) {
        this.notificationSound = sound;
    }
}
