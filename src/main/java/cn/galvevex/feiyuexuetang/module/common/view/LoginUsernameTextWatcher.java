package cn.galvevex.feiyuexuetang.module.common.view;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginUsernameTextWatcher implements TextWatcher {
  final LoginActivity activity;
  final LoginActivity$$ViewBinder binder;

  LoginUsernameTextWatcher(LoginActivity$$ViewBinder binder, LoginActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  // Left empty: only the on-change callback is forwarded.
  @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public final void afterTextChanged(Editable s) {
  }

  @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Fires on every edit, including clear() from code, so onClearUsername also leads here.
    activity.usernameChanged();
  }
}
