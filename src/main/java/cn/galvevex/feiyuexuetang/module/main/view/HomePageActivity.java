/*
 * Hosts four tabs in a FragmentTabHost: MyPageFragment, CourseTabFragment, ExaminationFragment and
 * SettingFragment. They are tagged "0" to "3", with icons and titles drawn from arrays indexed by
 * tab number. updateTabHeader switches the toolbar between a plain title and, for the course tab,
 * a filter bar with an action button. The course filter result is relayed as an IndexEvent posted
 * on EventBus. onCreate also triggers an update check depending on the channel metadata and starts
 * or stops push messaging according to a stored preference. Back must be pressed twice within two
 * seconds to leave.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.android.pushservice.BasicPushNotificationBuilder;
import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.umeng.update.UmengUpdateAgent;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;
import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.galvevex.feiyuexuetang.event.IndexEvent;
import cn.galvevex.feiyuexuetang.pushservice.MetaDataUtil;
import cn.galvevex.feiyuexuetang.util.PrefsUtil;

import de.greenrobot.event.EventBus;

public class HomePageActivity extends BaseActivity {
   private static final String TAG = HomePageActivity.class.getSimpleName();
   /**
    * tabTags, tabIcons and tabTitles are parallel arrays indexed by tab number 0 to 3. Their order
    * must match the order of addTab calls in onCreate.
    */
   private static final String[] tabTags = new String[]{"0", "1", "2", "3"};
   LinearLayout filterBar;
   RadioGroup segmentGroup;
   TextView actionButton;
   /**
    * Set by the first back press and cleared by the runnable posted 2000 ms later. While it is
    * true, the next press exits.
    */
   boolean backPressedOnce;
   String selectedTabTag;
   FragmentTabHost tabHost;
   private int[] tabIcons = new int[]{R.drawable.home_image_selector_home, R.drawable.home_image_selector_course, R.drawable.home_image_selector_examination, R.drawable.home_image_selector_setting};
   private int[] tabTitles = new int[]{R.string.title_home, R.string.title_course, R.string.title_examination, R.string.title_setting};
   Toolbar toolbar;
   TextView titleView;

   /**
    * Tabs 0, 2 and 3 show the tab's title and hide the course controls. Tab 1 hides the title and
    * shows the action button and filter bar. Case 1 falls through to an empty default, and any
    * other value leaves the header unchanged. The tab 1 listeners are set again each time that
    * tab's header is shown, replacing the previous ones.
    */
   private void updateTabHeader(int tab) {
      switch(tab) {
      case 0:
      case 2:
      case 3:
         this.titleView.setVisibility(View.VISIBLE);
         this.actionButton.setVisibility(View.GONE);
         this.filterBar.setVisibility(View.GONE);
         // tabTitles holds string resource ids, so the int overload of setText loads the text.
         this.titleView.setText(this.tabTitles[tab]);
         return;
      case 1:
         this.titleView.setVisibility(View.GONE);
         this.actionButton.setVisibility(View.VISIBLE);
         this.filterBar.setVisibility(View.VISIBLE);
         this.actionButton.setOnClickListener(new CourseFilterButtonClickListener(this));
         this.segmentGroup.setOnCheckedChangeListener(new CheckedChangeListener(this));
      default:
      }
   }

   /**
    * Static entry point that lets the tab listener objects reach the private updateTabHeader.
    */
   static void showTabHeader(HomePageActivity activity, int tab) {
      activity.updateTabHeader(tab);
   }

   // Clears the back-press flag; always returns false.
   static boolean clearBackPressed(HomePageActivity activity) {
      activity.backPressedOnce = false;
      return false;
   }

   /**
    * Builds the indicator view for one tab, with the icon set as a background resource and the
    * label from tabTitles.
    */
   private View createTabView(int tab) {
      View tabView = this.getLayoutInflater().inflate(R.layout.layout_tab_content, null);
      ImageView iconView = (ImageView)tabView.findViewById(R.id.tab_image);
      TextView labelView = (TextView)tabView.findViewById(R.id.tab_text);
      iconView.setBackgroundResource(this.tabIcons[tab]);
      labelView.setText(this.tabTitles[tab]);
      return tabView;
   }

   @Override
   public final String getPageName() {
      return this.getString(R.string.page_activity_home_page);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request code 1 comes from CourseFragment's startActivityForResult and result code 2 from
      // CourseFilterActivity.finish. The -1 fallback is the same value that handler treats as all
      // groups.
      if(requestCode == 1 && resultCode == 2) {
         int filterIndex = data.getIntExtra("INTENT_COURSE_FILTER_RESULT", -1);
         EventBus.getDefault().post(new IndexEvent(filterIndex));
      }
   }

   @Override
   public void onBackPressed() {
      // A second press while the flag is still set falls through to the default back handling.
      if(this.backPressedOnce) {
         super.onBackPressed();
      } else {
         this.backPressedOnce = true;
         // The first press only shows a hint and arms the flag. The handler posted next clears it
         // after 2000 ms, so a later press starts over.
         Toast.makeText(this, this.getResources().getString(R.string.press_again), Toast.LENGTH_SHORT).show();
         (new Handler()).postDelayed(new ClearBackPressedRunnable(this), 2000L);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_home_page);

      ApplicationInfo ai;
      try {
         // Reads the application's metadata. The update check runs only when the "UMENG_CHANNEL"
         // value equals "Official".
         ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
         String channel = ai.metaData.getString("UMENG_CHANNEL");
         if(channel != null && channel.equals("Official")) {
            UmengUpdateAgent.update(this);
         }
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
         UmengUpdateAgent.update(this);
      }

      this.toolbar = (Toolbar)this.findViewById(R.id.toolbar_with_title);
      this.titleView = ButterKnife.findById(this.toolbar, R.id.toolbar_title);
      this.filterBar = ButterKnife.findById(this.toolbar, R.id.course_selection);
      this.actionButton = ButterKnife.findById(this.toolbar, R.id.toolbar_menu);
      this.segmentGroup = ButterKnife.findById(this.toolbar, R.id.course_radio_group);
      this.setSupportActionBar(this.toolbar);
      // Sets up the header for tab 0 before the tab host exists, so the toolbar is correct from
      // the first frame.
      this.updateTabHeader(0);
      this.tabHost = (FragmentTabHost)this.findViewById(android.R.id.tabhost);
      this.tabHost.setup(this, this.getSupportFragmentManager());
      TabSpec myPageTab = this.tabHost.newTabSpec(tabTags[0]).setIndicator(this.createTabView(0));
      this.tabHost.addTab(myPageTab, MyPageFragment.class, null);
      TabSpec courseTab = this.tabHost.newTabSpec(tabTags[1]).setIndicator(this.createTabView(1));
      this.tabHost.addTab(courseTab, CourseTabFragment.class, null);
      TabSpec examTab = this.tabHost.newTabSpec(tabTags[2]).setIndicator(this.createTabView(2));
      this.tabHost.addTab(examTab, ExaminationFragment.class, null);
      TabSpec settingTab = this.tabHost.newTabSpec(tabTags[3]).setIndicator(this.createTabView(3));
      this.tabHost.addTab(settingTab, SettingFragment.class, null);
      // Hides the dividers between the tab indicators.
      this.tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
      this.tabHost.setOnTabChangedListener(new TabChangeListener(this));
      // Sets the title from whichever tab the host reports as current after the tabs are added.
      this.titleView.setText(this.tabTitles[this.tabHost.getCurrentTab()]);
      //推送相关
      boolean pushEnabled = PrefsUtil.getBoolean(StoragePaths.getMessagePushKey());
      // When push is turned off in preferences, the push service is stopped, but only if it is
      // currently enabled.
      if(!pushEnabled){

         if(PushManager.isPushEnabled(this)){
            PushManager.stopWork(this);
         }
      }else{
         // Starts push with the api key read from the manifest metadata through MetaDataUtil.
         PushManager.startWork(getApplicationContext(),
                 0,
                 MetaDataUtil.getMetaData(this,"api_key"));
         //自定义推送样式
         CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
                 R.layout.notification_custom_builder,
                 R.id.notification_icon, R.id.notification_title,
                 R.id.notification_text);
         // Notifications from the custom builder close when tapped and vibrate by default.
         cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
         cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);
         cBuilder.setStatusbarIcon(R.drawable.ic_notification_icon);
         Uri mySound = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6");
         cBuilder.setNotificationSound(mySound.toString());

         // The basic builder is registered as the default. The custom layout builder is registered
         // under id 1.
         BasicPushNotificationBuilder bBuilder = new BasicPushNotificationBuilder();
         bBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
         bBuilder.setStatusbarIcon(R.drawable.ic_notification_icon);

         PushManager.setDefaultNotificationBuilder(this, bBuilder);
         PushManager.setNotificationBuilder(this, 1, cBuilder);
      }

   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Stores the current tab's tag under the key "tab" in the saved state.
      outState.putString("tab", this.tabHost.getCurrentTabTag());
   }

}
