package cn.galvevex.feiyuexuetang.module.main.view;

import android.support.v4.widget.bh;

/**
 * 考试页面SwipeRefreshLayout刷新监听类。
 */
final class ExaminationRefreshListener implements bh {
    final ExaminationFragment fragment;

    ExaminationRefreshListener(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        if (!fragment.loading) {
            fragment.loading = true;
            new ExaminationLoadTask(fragment, (byte) 0).execute();
        }
    }
}
