/*
 * Sends each password-field focus change, whether gained or lost, to the same
 * onEditFieldFocusChange as the other focus listener, dropping the view and hasFocus.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

final class LoginPasswordFocusListener implements View.OnFocusChangeListener {
  final LoginActivity activity;
  final LoginActivity$$ViewBinder binder;

  LoginPasswordFocusListener(LoginActivity$$ViewBinder binder, LoginActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public final void onFocusChange(View view, boolean hasFocus) {
    activity.onEditFieldFocusChange();
  }
}
