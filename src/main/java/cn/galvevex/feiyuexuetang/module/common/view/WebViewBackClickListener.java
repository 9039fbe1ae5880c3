package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WebViewBackClickListener extends DebouncingOnClickListener {
  final WebViewActivity activity;
  final WebViewActivity$$ViewBinder binder;

  WebViewBackClickListener(WebViewActivity$$ViewBinder ___binding, WebViewActivity target) {
    super();
    this.binder = ___binding;
    this.activity = target;
  }

  @Override public final void doClick(View view) {
    activity.back();
  }
}
