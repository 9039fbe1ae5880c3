/*
 * Listener for share results from the share SDK: cancel and completion are ignored, and an error
 * only has its stack trace printed.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareCallback implements PlatformActionListener
{
    final ShareImageTask shareTask;

    ShareCallback( ShareImageTask shareTask )
    {
        this.shareTask = shareTask;
    }

    public final void onCancel( Platform platform, int action ) {
    }

    public final void onComplete( Platform platform, int action, HashMap<String, Object> res ) {
    }

    public final void onError( Platform platform, int action, Throwable th ) {
        ( new StringBuilder() ).append( "share onError " ).append( th.getMessage() );
        // Nothing reaches the user here; the failure is only printed.
        th.printStackTrace();
    }
}
