/*
 * Forwards taps on the logout control to SettingFragment.logout. ButterKnife's
 * DebouncingOnClickListener drops taps that arrive in quick succession, so doClick runs once per
 * burst.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击登出事件监听类。
 */
final class LogoutClickListener extends DebouncingOnClickListener {
    final SettingFragment$$ViewBinder binder;
    final SettingFragment fragment;

    LogoutClickListener(SettingFragment$$ViewBinder binder, SettingFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.logout();
    }
}
