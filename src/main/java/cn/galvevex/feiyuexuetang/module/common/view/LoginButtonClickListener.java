/*
 * Forwards a tap on the login button to the activity's onLogin. The debouncing base class drops a
 * second tap that lands before it re-enables clicks, so that tap never reaches doClick.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginButtonClickListener extends DebouncingOnClickListener {
  final LoginActivity activity;
  final LoginActivity$$ViewBinder binder;

  LoginButtonClickListener(LoginActivity$$ViewBinder binder, LoginActivity target) {
    super();
    this.binder = binder;
    this.activity = target;
  }

  @Override public final void doClick(View view) {
    activity.onLogin();
  }
}
