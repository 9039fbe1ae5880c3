/*
 * Adapts list item clicks to RecentCourseFragment.openCourseDetail, passing only the position; the
 * fragment resolves the row itself from its courses list and adapter.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.view.View;
import android.widget.AdapterView;

final class CourseItemClickListener implements AdapterView.OnItemClickListener {
  final RecentCourseFragment$$ViewBinder binder;
  final RecentCourseFragment fragment;

  CourseItemClickListener(RecentCourseFragment$$ViewBinder finderBinder,
      RecentCourseFragment target) {
    this.binder = finderBinder;
    this.fragment = target;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.openCourseDetail(position);
  }
}
