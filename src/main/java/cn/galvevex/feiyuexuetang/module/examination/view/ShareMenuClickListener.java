/*
 * Handles the share popup's buttons. The popup is dismissed first, then the tapped button's id
 * picks a platform, a new share task starts with that platform name, and a short toast says where
 * the result is being shared.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.R;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

final class ShareMenuClickListener implements View.OnClickListener {
    final ResultActivity activity;

    ShareMenuClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.popupWindow.dismiss();
        int id = view.getId();
        // Each click starts its own task, so repeated taps share again; an id outside these four
        // only dismisses the popup.
        if ( id == R.id.share_result_window_wechat ) {
            new ShareImageTask( activity )
                    .execute( new String[] { Wechat.NAME } );
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText( activity, "正在分享到微信好友", 0 )
                    .show();
        } else if ( id == R.id.share_result_window_wechat_moments ) {
            new ShareImageTask( activity )
                    .execute( new String[] { WechatMoments.NAME } );
            Toast.makeText( activity, "正在分享到微信朋友圈", 0 )
                    .show();
        } else if ( id == R.id.share_result_window_qq ) {
            new ShareImageTask( activity )
                    .execute( new String[] { QQ.NAME } );
            Toast.makeText( activity, "正在分享到QQ", 0 )
                    .show();
        } else if ( id == R.id.share_result_window_qqzone ) {
            new ShareImageTask( activity )
                    .execute( new String[] { QZone.NAME } );
            Toast.makeText( activity, "正在分享到QQ空间", 0 )
                    .show();
        }
    }
}
