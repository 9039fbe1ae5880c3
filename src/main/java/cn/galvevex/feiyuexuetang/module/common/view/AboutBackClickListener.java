/*
 * Debounced click listener for the About page's back view. It holds the binder and the activity,
 * and each accepted click calls the activity's back().
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutBackClickListener extends DebouncingOnClickListener {
  final AboutActivity$$ViewBinder binder;

  final AboutActivity activity;

  AboutBackClickListener(
    AboutActivity$$ViewBinder binder, 
    AboutActivity activity
  ) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.back();
  }
}
