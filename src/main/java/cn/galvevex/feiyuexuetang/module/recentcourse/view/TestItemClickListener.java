/*
 * Adapts list item clicks to RecentTestFragment.onItemClick with only the position, which the
 * fragment compares with its tests list to find the footer row.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.view.View;
import android.widget.AdapterView;

final class TestItemClickListener implements AdapterView.OnItemClickListener {
  final RecentTestFragment$$ViewBinder binder;
  final RecentTestFragment fragment;

  TestItemClickListener(RecentTestFragment$$ViewBinder finderBinder, RecentTestFragment target) {
    this.binder = finderBinder;
    this.fragment = target;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.onItemClick(position);
  }
}
