/*
 * Builds the result share sheet from popup_share. It has its own share_result_window_* button ids
 * plus btn_cancel, the caller chooses focusability, and one listener handles all five buttons.
 */
package cn.galvevex.feiyuexuetang.widget;

import android.content.Context;
import android.view.View;

import cn.galvevex.feiyuexuetang.R;

/**
 * 考试结果页底部弹出的分享选择框：微信好友、微信朋友圈、QQ、QQ空间、取消。
 */
public class SharePopupWindow extends BottomPopupWindow {

    public SharePopupWindow(Context context, View.OnClickListener itemsOnClick, boolean focusable) {
        super(context, R.layout.popup_share, itemsOnClick, focusable,
                R.id.share_result_window_wechat, R.id.share_result_window_wechat_moments,
                R.id.share_result_window_qq, R.id.share_result_window_qqzone, R.id.btn_cancel);
    }
}
