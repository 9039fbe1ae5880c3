/*
 * Builds the avatar choice sheet from popup_avatar, always focusable, with one caller-supplied
 * listener receiving clicks from all three buttons.
 */
package cn.galvevex.feiyuexuetang.widget;

import android.content.Context;
import android.view.View;

import cn.galvevex.feiyuexuetang.R;

/**
 * 底部弹出的更换头像选择框：拍照、从相册选择、取消。
 */
public class AvatarPopupWindow extends BottomPopupWindow {

    public AvatarPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context, R.layout.popup_avatar, itemsOnClick, true,
                R.id.btn_take_photo, R.id.btn_pick_photo, R.id.btn_cancel);
    }
}
