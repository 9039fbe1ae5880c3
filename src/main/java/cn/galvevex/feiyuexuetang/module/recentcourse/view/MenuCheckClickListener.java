/*
 * Forwards taps on the course radio button to menuCheckChanged with the tapped view, whose id
 * picks the fragment; the debouncing base drops rapid repeats.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MenuCheckClickListener extends DebouncingOnClickListener {
  final RecentCourseActivity$$ViewBinder binder;
  final RecentCourseActivity activity;

  MenuCheckClickListener(RecentCourseActivity$$ViewBinder finderBinder, RecentCourseActivity target
      ) {
    this.binder = finderBinder;
    this.activity = target;
  }

  @Override
  public final void doClick(View view) {
    activity.menuCheckChanged(view);
  }
}
