/*
 * Reloads the course's courseware list on a pull to refresh. The fragment's isRefreshing flag
 * keeps a second pull during a load from starting another load.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.support.v4.widget.SwipeRefreshLayout;

final class CourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CourseContentFragment fragment;

    CourseRefreshListener(CourseContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // 正在刷新时不重复加载
        if (!fragment.isRefreshing) {
            fragment.isRefreshing = true;
            new CoursewareLoadTask(fragment).execute();
        }
    }
}
