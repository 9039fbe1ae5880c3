/*
 * Forwards a tap on the page's back control to WebViewActivity.back. The debouncing base class
 * drops a tap that lands before it re-enables clicks.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WebViewBackClickListener extends DebouncingOnClickListener {
  final WebViewActivity activity;
  final WebViewActivity$$ViewBinder binder;

  WebViewBackClickListener(WebViewActivity$$ViewBinder binder, WebViewActivity target) {
    super();
    this.binder = binder;
    this.activity = target;
  }

  @Override public final void doClick(View view) {
    activity.back();
  }
}
