/*
 * Forwards taps on the back control of CourseFilterActivity to its goBack method. ButterKnife's
 * DebouncingOnClickListener sits in front of doClick and drops taps that arrive in quick
 * succession.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击返回按钮事件监听类。
 */
final class BackClickListener extends DebouncingOnClickListener {
    final CourseFilterActivity$$ViewBinder binder;
    final CourseFilterActivity activity;

    BackClickListener(CourseFilterActivity$$ViewBinder binder, CourseFilterActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.goBack();
    }
}
