/*
 * A stand-in for the ShareSDK sharing library's WechatMoments platform (WeChat moments), not the real one.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
