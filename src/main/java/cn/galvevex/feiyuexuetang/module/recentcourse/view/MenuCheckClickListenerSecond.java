/*
 * Same forwarding as MenuCheckClickListener, attached to the test radio button; menuCheckChanged
 * tells the buttons apart only by the tapped view's id.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MenuCheckClickListenerSecond extends DebouncingOnClickListener {
  final RecentCourseActivity$$ViewBinder binder;
  final RecentCourseActivity activity;

  MenuCheckClickListenerSecond(RecentCourseActivity$$ViewBinder finderBinder,
      RecentCourseActivity target) {
    this.binder = finderBinder;
    this.activity = target;
  }

  @Override
  public final void doClick(View view) {
    activity.menuCheckChanged(view);
  }
}
