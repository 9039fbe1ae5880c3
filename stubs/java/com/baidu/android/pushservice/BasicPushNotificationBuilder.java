/*
 * A stand-in for the Baidu push service SDK's BasicPushNotificationBuilder, not the real one.
 */
package com.baidu.android.pushservice;

public class BasicPushNotificationBuilder extends PushNotificationBuilder {
}
