/*
 * Starts an ExaminationLoadTask when the examination list is pulled to refresh. The fragment's
 * loading flag skips the request while an earlier refresh is still marked as running.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 考试页面SwipeRefreshLayout刷新监听类。
 */
final class ExaminationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ExaminationFragment fragment;

    ExaminationRefreshListener(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (!fragment.loading) {
            fragment.loading = true;
            new ExaminationLoadTask(fragment).execute();
        }
    }
}
