package cn.galvevex.feiyuexuetang.module.main.view;

import android.support.v4.widget.bh;
import android.view.View;

final class SelfTestRefreshListener implements bh {
    final SelfTestFragment fragment;

    SelfTestRefreshListener(SelfTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        if (!fragment.loading) {
            fragment.loading = true;
            fragment.mNoCourseHint.setVisibility(View.GONE);
            fragment.mLoadIndicator.setVisibility(View.VISIBLE);
            new SelfTestLoadTask(fragment, (byte) 0).execute(new String[0]);
        }
    }
}
