package cn.galvevex.feiyuexuetang.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.galvevex.feiyuexuetang.R;

/**
 * 考试结果页底部弹出的分享选择框：微信好友、微信朋友圈、QQ、QQ空间、取消。
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Context context, View.OnClickListener itemsOnClick, boolean focusable) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
        view.findViewById(R.id.share_result_window_wechat).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.share_result_window_wechat_moments).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.share_result_window_qq).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.share_result_window_qqzone).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_cancel).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(focusable);
        // 有背景时点击窗口外部可关闭
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
