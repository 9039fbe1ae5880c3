/*
 * On each tab switch, records the tab tag, rebuilds the options menu and updates the tab header.
 * Tab tags must be integer strings, or parseInt throws.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {
    final HomePageActivity activity;

    TabChangeListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.selectedTabTag = tabId;
        activity.invalidateOptionsMenu();
        HomePageActivity.showTabHeader(activity, Integer.parseInt(tabId));
    }
}
