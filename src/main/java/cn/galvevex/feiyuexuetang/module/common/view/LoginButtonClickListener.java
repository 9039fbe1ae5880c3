package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginButtonClickListener extends DebouncingOnClickListener {
  final LoginActivity activity;
  final LoginActivity$$ViewBinder binder;

  LoginButtonClickListener(LoginActivity$$ViewBinder ___binding, LoginActivity target) {
    super();
    this.binder = ___binding;
    this.activity = target;
  }

  @Override public final void doClick(View view) {
    activity.onLogin();
  }
}
