/*
 * Click handler for a view that forwards each tap to CourseDetailActivity.back(). The
 * DebouncingOnClickListener base drops rapid repeat clicks, so one burst of taps calls back()
 * once.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
    final CourseDetailActivity$$ViewBinder viewBinder;
    final CourseDetailActivity activity;

    BackClickListener(CourseDetailActivity$$ViewBinder binder, CourseDetailActivity activity) {
        viewBinder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.back();
    }
}
