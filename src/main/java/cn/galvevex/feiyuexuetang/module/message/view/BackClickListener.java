/*
 * Forwards a back-button click to SystemMessageActivity.back, which finishes the activity; the
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package cn.galvevex.feiyuexuetang.module.message.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
  final SystemMessageActivity$$ViewBinder viewBinder;

  final SystemMessageActivity activity;

  BackClickListener(SystemMessageActivity$$ViewBinder binder, SystemMessageActivity activity) {
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.back();
  }
}
