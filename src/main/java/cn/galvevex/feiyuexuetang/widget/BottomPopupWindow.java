/*
 * Base for the bottom choice sheets: it inflates a layout and gives every listed button the same
 * click listener. The window spans the full width and wraps its content's height. It is given a
 * transparent background and made outside-touchable, so a tap outside can dismiss it.
 */
package cn.galvevex.feiyuexuetang.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 底部弹出的选择框:整行宽,每个按钮的点击交给同一个监听器
 */
class BottomPopupWindow extends PopupWindow {

    BottomPopupWindow(Context context, int layoutId, View.OnClickListener itemsOnClick, boolean focusable, int... buttonIds) {
        super(context);
        // The layout is inflated without a parent, so its root layout params are dropped; the
        // window size comes from setWidth and setHeight below.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        for (int id : buttonIds) {
            // Every listed id must exist in the layout; otherwise findViewById returns null and
            // this line throws.
            view.findViewById(id).setOnClickListener(itemsOnClick);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(focusable);
        // 有背景时点击窗口外部可关闭
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
