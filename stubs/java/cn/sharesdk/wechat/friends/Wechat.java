/*
 * A stand-in for the ShareSDK sharing library's Wechat platform (WeChat friends), not the real one.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
