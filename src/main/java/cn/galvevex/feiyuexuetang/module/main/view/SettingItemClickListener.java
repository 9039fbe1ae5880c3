/*
 * Passes the position of a tapped settings row to SettingFragment.setting, which decides what that
 * row does. The listener only forwards the position.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * 设置列表点击事件监听类。
 */
final class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final SettingFragment$$ViewBinder binder;
    final SettingFragment fragment;

    SettingItemClickListener(SettingFragment$$ViewBinder binder, SettingFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.setting(position);
    }

}
