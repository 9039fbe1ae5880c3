/*
 * Forwards a tap on the clear-password control to the activity's onClearPassword. The debouncing
 * base class drops a tap that lands before it re-enables clicks.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginClearPasswordClickListener extends DebouncingOnClickListener {
  final LoginActivity activity;
  final LoginActivity$$ViewBinder binder;

  LoginClearPasswordClickListener(LoginActivity$$ViewBinder binder, LoginActivity target) {
    super();
    this.binder = binder;
    this.activity = target;
  }

  @Override public final void doClick(View view) {
    activity.onClearPassword();
  }
}
