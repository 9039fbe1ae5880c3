/*
 * Forwards taps on page_back to the activity's back(), which finishes it; ButterKnife's debouncing
 * base class calls doClick and drops rapid repeat taps.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
  final RecentCourseActivity$$ViewBinder binder;
  final RecentCourseActivity activity;

  BackClickListener(RecentCourseActivity$$ViewBinder finderBinder, RecentCourseActivity target) {
    this.binder = finderBinder;
    this.activity = target;
  }

  @Override
  public final void doClick(View view) {
    activity.back();
  }
}
