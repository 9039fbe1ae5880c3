/*
 * Binds WebViewActivity's title, toolbar and web view by id as required views, and sends debounced
 * clicks on the back view to back(). unbind nulls the three fields.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvevex.feiyuexuetang.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    // No field is kept for the back view; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new WebViewBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mToolbar = null;
    target.mWebView = null;
  }
}
