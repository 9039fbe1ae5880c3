/*
 * A stand-in for the ShareSDK sharing library (cn.sharesdk), not the real one: it holds only the
 * members this app calls. getPlatform makes the Platform for a name, and every share is kept
 * in SHARED so tests can read what was sent.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareSDK {
    /** Every share made, in order: the share params with "platform" set to the platform's name. */
    public static final List<HashMap<String, Object>> SHARED = new ArrayList<HashMap<String, Object>>();

    /** Nothing to set up in the stand-in. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (QZone.NAME.equals(name)) {
            return new QZone();
        } else if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        return null;
    }
}
