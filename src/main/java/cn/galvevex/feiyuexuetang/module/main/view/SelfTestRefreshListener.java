/*
 * Starts a self-test reload on pull-to-refresh, hiding the empty hint and showing the load
 * indicator before the task runs.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

final class SelfTestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SelfTestFragment fragment;

    SelfTestRefreshListener(SelfTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The loading flag stops a second SelfTestLoadTask from starting while one is still
        // running.
        if (!fragment.loading) {
            fragment.loading = true;
            fragment.mNoSelfTestHint.setVisibility(View.GONE);
            fragment.mLoadIndicator.setVisibility(View.VISIBLE);
            new SelfTestLoadTask(fragment).execute();
        }
    }
}
