/*
 * Handles taps on the items of SettingFragment's share popup. It closes the popup and initialises
 * ShareSDK with the activity. It then maps the tapped view id to a platform name, calls
 * SettingFragment.shareTo and shows a toast naming the target.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.R;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

// 弹出窗口中item的点击事件监听类。
final class ShareClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    ShareClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 关闭PopupWindow
        fragment.popupWindow.dismiss();

        // 初始化ShareSDK
        ShareSDK.initSDK(fragment.getActivity());

        // Ids other than the four share items fall through with no share and no toast. The toast
        // appears right after shareTo returns, whatever the later outcome of the share.
        switch (v.getId()) {
            case R.id.wechat:
                SettingFragment.shareTo(fragment, Wechat.NAME);
                Toast.makeText(fragment.getActivity(), "分享到微信好友", Toast.LENGTH_SHORT).show();
                break;
            case R.id.wechatmoments:
                SettingFragment.shareTo(fragment, WechatMoments.NAME);
                Toast.makeText(fragment.getActivity(), "分享到微信朋友圈", Toast.LENGTH_SHORT).show();
                break;
            case R.id.qq:
                SettingFragment.shareTo(fragment, QQ.NAME);
                Toast.makeText(fragment.getActivity(), "分享到QQ", Toast.LENGTH_SHORT).show();
                break;
            case R.id.qzone:
                SettingFragment.shareTo(fragment, QZone.NAME);
                Toast.makeText(fragment.getActivity(), "分享到QQ空间", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
