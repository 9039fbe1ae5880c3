package cn.galvevex.feiyuexuetang.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.galvevex.feiyuexuetang.R;

/**
 * 底部弹出的更换头像选择框：拍照、从相册选择、取消。
 */
public class AvatarPopupWindow extends PopupWindow {

    public AvatarPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_avatar, null);
        view.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_cancel).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 有背景时点击窗口外部可关闭
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
