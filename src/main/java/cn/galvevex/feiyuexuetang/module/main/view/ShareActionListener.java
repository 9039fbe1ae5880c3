/*
 * Receives the outcome of a ShareSDK share started from SettingFragment. Cancelled and completed
 * shares are ignored. Only errors lead to any action, which is printing the stack trace.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

// 分享动作监听类。
final class ShareActionListener implements PlatformActionListener {
    final SettingFragment fragment;

    ShareActionListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(Platform platform, int action) {
    }

    @Override
    public final void onComplete(Platform platform, int action,
                                 HashMap<String, Object> res) {
    }

    /**
     * None of the three callbacks uses the platform or action arguments.
     */
    @Override
    public final void onError(Platform platform, int action, Throwable err) {
        new StringBuilder("share onError").append(err.getMessage());
        err.printStackTrace();
    }
}
