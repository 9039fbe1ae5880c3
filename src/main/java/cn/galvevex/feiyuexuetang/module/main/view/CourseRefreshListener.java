/*
 * Starts a CourseLoadTask when the user pulls to refresh the course list. It also hides the
 * no-course hint and shows the load indicator.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * 课程页面SwipeRefreshLayout刷新监听类。
 */
final class CourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CourseFragment fragment;

    CourseRefreshListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The fragment's loading flag stops overlapping loads. CourseLoadTask.onPostExecute resets
        // it once a load finishes while the fragment is attached.
        if (!fragment.loading) {
            fragment.loading = true;
            fragment.mNoCourseHint.setVisibility(View.GONE);
            fragment.mLoadIndicator.setVisibility(View.VISIBLE);

            new CourseLoadTask(fragment).execute();
        }
    }
}
