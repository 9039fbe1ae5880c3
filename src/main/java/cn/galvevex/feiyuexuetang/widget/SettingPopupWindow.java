/*
 * Builds the settings page's share sheet from popup_setting. The caller picks focusability, and
 * one listener receives clicks from all five buttons.
 */
package cn.galvevex.feiyuexuetang.widget;

import android.content.Context;
import android.view.View;

import cn.galvevex.feiyuexuetang.R;

/**
 * 设置页底部弹出的分享应用选择框：微信好友、微信朋友圈、QQ、QQ空间、取消。
 */
public class SettingPopupWindow extends BottomPopupWindow {

    public SettingPopupWindow(Context context, View.OnClickListener itemsOnClick, boolean focusable) {
        super(context, R.layout.popup_setting, itemsOnClick, focusable,
                R.id.wechat, R.id.wechatmoments, R.id.qq, R.id.qzone, R.id.btn_cancel);
    }
}
