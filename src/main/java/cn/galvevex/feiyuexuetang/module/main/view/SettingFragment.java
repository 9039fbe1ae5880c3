/*
 * Runs the settings page: a list built from resource arrays, a share popup, cache size and
 * clearing tasks, and logout. onCreate builds settingItems once from parallel resource arrays.
 * onCreateView inflates and binds the layout, then onViewCreated attaches the adapter and starts a
 * CacheSizeTask. Taps are handled by position: 0 toggles push messages and saves the choice, 1
 * opens the share popup, 2 starts cache clearing and 3 opens the About page. getDirSize and
 * shareTo are static and take what they need as arguments.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseFragment;
import cn.galvevex.feiyuexuetang.base.Navigator;
import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.galvevex.feiyuexuetang.util.PrefsUtil;
import cn.galvevex.feiyuexuetang.module.common.view.AboutActivity;
import cn.galvevex.feiyuexuetang.module.main.adapter.SettingItem;
import cn.galvevex.feiyuexuetang.module.main.adapter.SettingAdapter;
import cn.galvevex.feiyuexuetang.pushservice.UnregisterPushTask;
import cn.galvevex.feiyuexuetang.widget.SettingPopupWindow;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.android.pushservice.PushManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页-设置Fragment类
 */
public class SettingFragment extends BaseFragment {
    static final String TAG = SettingFragment.class.getSimpleName();
    /**
     * Position of the push item in settingItems; a tap at position 0 reads and flips the selected
     * flag of this item.
     */
    private static int pushIndex = 0;
    static int cacheIndex = 2;

    @Bind(R.id.lv_setting_list) ListView mSettings;
    @Bind(R.id.btn_logout) Button mLogout;
    @Bind(R.id.setting) LinearLayout mMainLayout;
    /**
     * Built once in onCreate and reused by the adapter created in onViewCreated.
     */
    List<SettingItem> settingItems;
    SettingAdapter settingAdapter;
    PopupWindow popupWindow;

    /**
     * 初始化
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 当前存储
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An adapter that already exists is reused and only attached to the new list view.
        if (settingAdapter == null) {
            settingAdapter = new SettingAdapter(getActivity(), settingItems);
        }
        mSettings.setAdapter(settingAdapter);
        // The cache size is computed again each time the view is created.
        new CacheSizeTask(this).execute();
    }

    /**
     * 设置初始化
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label, check, enabled, visible and icon arrays are read at the same index for each
        // item. labels sets the count, so the other arrays must be at least as long.
        String[] labels = getResources().getStringArray(R.array.array_setting);//获取设置
        int[] checks = getResources().getIntArray(R.array.array_setting_checks);
        int[] enableds = getResources().getIntArray(R.array.array_setting_enables);
        int[] visibles = getResources().getIntArray(R.array.array_setting_visibles);
        TypedArray icons = getResources().obtainTypedArray(R.array.array_setting_icons);
        if (settingItems == null) {
            settingItems = new ArrayList<>();
            for (int i= 0; i<labels.length; ++i) {
                SettingItem item = new SettingItem();
                item.label = labels[i];
                item.icon = icons.getDrawable(i);
                // Each resource integer is treated as a flag, where 1 means true and any other
                // value means false.
                item.enabled = enableds[i] == 1;
                item.checked = checks[i] == 1;
                item.visible = visibles[i] == 1;
                settingItems.add(item);
                // Only items marked checked get a selected state, and all of them read the same
                // push preference key.
                if (item.checked) {
                    item.selected = PrefsUtil.getBoolean(StoragePaths.getMessagePushKey());
                }
            }
        }
        // The TypedArray is recycled even when the items already existed, because it is obtained
        // on every call.
        icons.recycle();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @OnItemClick(R.id.lv_setting_list)
    public void setting(int position) {
        switch (position) {
            case 0:
                // The push service is stopped or resumed only if its state differs from the
                // target. Then the preference and the item both flip; for example, selected true
                // stops work if push is enabled and stores false.
                boolean pushOn = settingItems.get(pushIndex).selected;
                if(pushOn) {
                    if (PushManager.isPushEnabled(getActivity())) {
                        PushManager.stopWork(getActivity());
                    }
                } else {
                    if (!PushManager.isPushEnabled(getActivity())) {
                        PushManager.resumeWork(getActivity());
                    }
                }
                PrefsUtil.putBoolean(StoragePaths.getMessagePushKey(), !pushOn);
                settingItems.get(pushIndex).selected = !pushOn;
                settingAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Share choices from the popup go to popupClickListener.
                popupWindow = new SettingPopupWindow(getActivity(), popupClickListener, false);
                popupWindow.showAtLocation(mMainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case 2:
                new ClearCacheTask(this).execute();
                // The toast shows at once while ClearCacheTask is still running.
                Toast.makeText(getActivity(), "正在清理缓存", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
                startActivity(aboutIntent);
                break;
        }
    }

    /**
     * Set when the fragment is constructed, so it already exists when the share popup is first
     * shown.
     */
    View.OnClickListener popupClickListener = new ShareClickListener(this);

    @OnClick(R.id.btn_logout)
    public void logout() {
        // The user code and password are read before AppContext.logout runs and are passed to the
        // unregister task.
        String userCode = AppContext.getUserCode();
        String password = AppContext.getUserPassword();
        PrefsUtil.putBoolean("has_push_bind", false);
        new UnregisterPushTask().execute(userCode, password);
        // Push work is stopped only if it is currently running; then the session is ended and the
        // login page opened.
        if (PushManager.isPushEnabled(getActivity())) {
            PushManager.stopWork(getActivity());
        }
        AppContext.logout();
        Navigator.startLoginPage(getActivity());
    }

    @Override
    public final String getPageName() {
        return getString(R.string.fragment_title_setting);
    }

    /**
     * 获取目录大小
     */
    static long getDirSize(String path) {
        // Wraps the path in a File and sums it recursively; a path that does not exist gives 0.
        return computeSize(new File(path));
    }

    /**
     * 分享应用下载页到指定平台
     */
    static void shareTo(SettingFragment fragment, String platformName) {
        // Title, text and the download URL are set for every platform. The two Wechat platforms
        // also get the app icon as bitmap data, while QQ and QZone get an image URL plus title
        // URL, site and site URL. Any other platform gets only the common fields.
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(4);
        params.setTitle(fragment.getString(R.string.share_url_title));
        params.setText(fragment.getString(R.string.share_url_text));
        params.setUrl("http://learning.example/app/download");
        if (platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME)) {
            params.setImageData(BitmapFactory.decodeResource(fragment.getActivity().getResources(), R.drawable.ic_app));
        } else if (platformName.equals(QQ.NAME) || platformName.equals(QZone.NAME)) {
            params.setImageUrl("http://learning.example/assets/img/logo.png");
            params.setTitleUrl("http://learning.example/app/download");
            params.setSite(fragment.getString(R.string.share_url_text));
            params.setSiteUrl("http://learning.example/app/download");
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        // Share results are reported to a ShareActionListener that holds the fragment.
        platform.setPlatformActionListener(new ShareActionListener(fragment));
        platform.share(params);
    }

    /**
     * 递归获取文件大小
     */
    private static long computeSize(File f) {
        // Expects f to be a directory and adds file lengths through every level of subdirectories;
        // directories add only their contents. For example, a 10-byte file plus a subdirectory
        // holding a 5-byte file gives 15, and a missing f gives 0.
        long totalSize = 0;
        if (f.exists()) {
            File[] files = f.listFiles();
            int length = files.length;
            for (int i = 0; i < length; i++) {
                if (files[i].isDirectory()) {
                    totalSize += computeSize(files[i]);
                } else {
                    totalSize += files[i].length();
                }
            }
        }
        return totalSize;
    }
}
