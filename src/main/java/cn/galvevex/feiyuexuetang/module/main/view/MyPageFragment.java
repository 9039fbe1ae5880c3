/*
 * Builds the personal-center page: the user's portrait, name and phone from AppContext above a
 * four-entry menu. onCreate builds the menu item list from three parallel arrays. onCreateView
 * then inflates and binds the layout, registers for events, loads the portrait, attaches the menu
 * adapter and starts a message check task. Replacing the avatar chains activity results: a gallery
 * pick (code 0) or camera capture (code 1) leads to startCrop, and its result (code 2) is saved as
 * a JPEG, shown at once and handed to an upload task. A NewMessageEvent turns on the indicator of
 * the fourth menu entry, and tapping that entry turns it off.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.ApiUrls;
import cn.galvevex.feiyuexuetang.base.BaseFragment;
import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.galvevex.feiyuexuetang.event.NewMessageEvent;
import cn.galvevex.feiyuexuetang.util.FileUtil;
import cn.galvevex.feiyuexuetang.module.common.view.WebViewActivity;
import cn.galvevex.feiyuexuetang.module.main.adapter.MyPageMenuAdapter;
import cn.galvevex.feiyuexuetang.module.main.adapter.MyPageMenuItem;
import cn.galvevex.feiyuexuetang.module.message.view.SystemMessageActivity;
import cn.galvevex.feiyuexuetang.module.recentcourse.view.RecentCourseActivity;
import cn.galvevex.feiyuexuetang.module.recentexamination.view.ExaminationHistoryActivity;
import cn.galvevex.feiyuexuetang.widget.AvatarPopupWindow;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页-我（个人中心）Fragment类
 */
public class MyPageFragment extends BaseFragment {
    static final String TAG = MyPageFragment.class.getSimpleName();
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that; the view binder's unbind
     * sets them back to null.
     */
    @Bind(R.id.lv_mypage_menu) ListView mMenu;
    @Bind(R.id.mypage_main_layout) LinearLayout mMainLayout;
    @Bind(R.id.circle_mypage_avatar) CircleImageView mAvatar;
    @Bind(R.id.tv_mypage_username) TextView mUserName;
    @Bind(R.id.tv_mypage_phone)TextView mPhone;

    //菜单的名字
    private int[] menuTitleIds = new int[]{
            R.string.mypage_menu_recent_course,
            R.string.mypage_menu_recent_test,
            R.string.mypage_menu_recent_assess,
            R.string.mypage_menu_message,
    };

    //菜单的图标
    private int[] menuIconIds = new int[]{
            R.drawable.ic_my_recent_course,
            R.drawable.ic_my_recent_test,
            R.drawable.ic_my_recent_evaluate,
            R.drawable.ic_my_message,
    };

    //菜单的提示标识
    private boolean[] menuUnreadFlags = new boolean[]{
            false,
            false,
            false,
            false,
    };
    /**
     * Set in onCreateView; the event handler and onMenuClick call notifyDataSetChanged on it after
     * changing an item's indicator flag.
     */
    MyPageMenuAdapter menuAdapter;

    /**
     * Replaced on every avatar tap; avatarClickListener dismisses whichever window was created
     * last.
     */
    PopupWindow popupWindow;//头像弹出选择框
    /**
     * Built in onCreate in menuTitleIds order, so index 3 is the message entry that both
     * onEventMainThread and onMenuClick use.
     */
    List<MyPageMenuItem> menuItems;

    /**
     * views are injected here
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the view is returned to the caller rather than added to
        // the container here.
        View view = inflater.inflate(R.layout.fragment_mypage, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so NewMessageEvent is only handled while
        // this view exists.
        EventBus.getDefault().register(this);
        // Loading, failure and an empty URI all show the same default cover; the image is cached
        // in memory and on disk and fades in over 300 ms.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.cover_default)
                .showImageOnLoading(R.drawable.cover_default)
                .showImageForEmptyUri(R.drawable.cover_default)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        // The portrait URL is built from the logged-in user's code, so the image always belongs to
        // the current user.
        ImageLoader.getInstance().displayImage(ApiUrls.getPortraitUrl(AppContext.getUserCode()), mAvatar, options);
        mUserName.setText(AppContext.getUserRealName());
        mPhone.setText(AppContext.getUserPhone());
        menuAdapter = new MyPageMenuAdapter(getActivity(), menuItems);
        mMenu.setAdapter(menuAdapter);
        // Runs again each time the view is created, not only on the first one.
        new SystemMessageCheckTask(this).execute();

        return view;
    }

    //返回的结果
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes are the ones this fragment uses: 0 for the gallery pick and 1 for the
        // camera capture in avatarClickListener, and 2 for the crop in startCrop.
        switch (requestCode) {
            case 0:
                // resultCode is not checked here. If the pick is cancelled, data can be null, and
                // the NullPointerException from data.getData() is caught and only printed, so
                // nothing else happens.
                try {
                    if (data.getData() != null) {
                        Uri uri = data.getData();
                        startCrop(uri);
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
                break;
            case 1:
                // The camera was told to write to this same path through EXTRA_OUTPUT, so the
                // photo is read back from external storage plus StoragePaths.getAvatarImagePath().
                String path =  Environment.getExternalStorageDirectory()+StoragePaths.getAvatarImagePath();
                File file = new File(path);
                // Cropping starts only if the capture reported success and the file is really
                // there.
                if (resultCode == Activity.RESULT_OK && file.exists()) {
                    startCrop(Uri.fromFile(file));
                }
                break;
            case 2:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // startCrop sets return-data, so the cropped image comes back as a Bitmap
                        // under the "data" extra, requested at 300 by 300.
                        Bitmap bitmap = extras.getParcelable("data");
                        BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
                        String rootDir = StoragePaths.getRootDir();
                        ByteArrayOutputStream bao = new ByteArrayOutputStream();
                        // The bitmap is encoded as JPEG at quality 100 into memory, then written
                        // as avatarImage.jpg under the root directory; the returned full path is
                        // what gets uploaded.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                        byte[] buffer = bao.toByteArray();
                        String fullPath = FileUtil.writeBytes(rootDir, "avatarImage.jpg", buffer);
                        // The new avatar is shown locally before the upload task starts, so the
                        // view changes whether or not the upload succeeds.
                        mAvatar.setImageDrawable(drawable);
                        new AvatarUploadTask(this).execute(fullPath);//将个人头像上传
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * menu items are initialized here
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before onCreateView, so menuItems exists when the adapter is built. Entry i takes
        // the title, icon and unread flag at index i, and the loop runs over menuTitleIds, so the
        // other two arrays must be at least that long and in the same order.
        super.onCreate(savedInstanceState);
        menuItems = new ArrayList<MyPageMenuItem>();
        for(int i=0; i<menuTitleIds.length; i++) {
            MyPageMenuItem menuItem = new MyPageMenuItem();
            menuItem.arrowRes = R.drawable.ic_right_arrow_nav;
            menuItem.label = getString(menuTitleIds[i]);
            menuItem.iconRes = menuIconIds[i];
            menuItem.showNewIndicator = menuUnreadFlags[i];
            menuItems.add(menuItem);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView, so a recreated view registers again
        // without leaving a duplicate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, which lets it change the list adapter directly.
     * Index 3 is the message entry.
     */
    public void onEventMainThread(NewMessageEvent event) {
        menuItems.get(3).showNewIndicator = true;
        menuAdapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.lv_mypage_menu)
    public void onMenuClick(int position) {
        // position follows menuItems order. 0 opens a web view titled with the recent-course
        // label, on a URL ending in the user code. 1 opens RecentCourseActivity and 2 opens
        // ExaminationHistoryActivity.
        switch (position) {
            case 0:
                Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
                webViewIntent.putExtra("INTENT_WEB_VIEW_TITLE", getString(R.string.mypage_menu_recent_course));
                webViewIntent.putExtra("INTENT_WEB_URL", "http://learning.example/v1/footMark/" + AppContext.getUserCode());
                getActivity().startActivity(webViewIntent);
                break;
            case 1:
                Intent recentCourseIntent = new Intent(getActivity(), RecentCourseActivity.class);
                getActivity().startActivity(recentCourseIntent);
                break;
            case 2:
                Intent recentExamIntent = new Intent(getActivity(), ExaminationHistoryActivity.class);
                getActivity().startActivity(recentExamIntent);
                break;
            case 3:
                // Tapping the message entry clears its new-message indicator before opening the
                // message list.
                menuItems.get(3).showNewIndicator = false;
                menuAdapter.notifyDataSetChanged();
                Intent messageIntent = new Intent(getActivity(), SystemMessageActivity.class);
                getActivity().startActivity(messageIntent);
                break;
        }
    }

    @Override
    public final String getPageName() {
        return getString(R.string.fragment_title_mypage);
    }

    /**
     * 显示选择更换的图像框
     */
    @OnClick(R.id.circle_mypage_avatar)
    public void showReplaceAvatar() {
        // avatarClickListener receives the popup's button clicks; the window is anchored at the
        // bottom centre of mMainLayout.
        popupWindow = new AvatarPopupWindow(getActivity(), avatarClickListener);
        popupWindow.showAtLocation(mMainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Starts the gallery pick with code 0 or the camera with code 1, so onActivityResult can tell
     * the two apart. The popup is dismissed after any click, including one on an id that is not
     * matched.
     */
    View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickIntent, 0);
                    break;
                case R.id.btn_take_photo:
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The capture is written to the same external-storage path that case 1 of
                    // onActivityResult reads back.
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), StoragePaths.getAvatarImagePath())));
                    startActivityForResult(captureIntent, 1);
                    break;
                default:
                    break;
            }
            popupWindow.dismiss();
        }
    };

    /**
     * 将头像放置到相同的区域
     */
    private void startCrop(Uri uri) {
        // Asks a crop activity for a square (aspect 1:1) crop at 300 by 300. return-data true
        // makes the result arrive as a bitmap extra, which case 2 of onActivityResult reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }
}
