/*
 * A stand-in for the ShareSDK sharing library's QQ platform (QQ friends), not the real one.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
