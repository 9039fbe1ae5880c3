package cn.galvevex.feiyuexuetang.module.course.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class StartTestClickListener extends DebouncingOnClickListener {
    final CourseDetailActivity$$ViewBinder viewBinder;
    final CourseDetailActivity activity;

    StartTestClickListener(CourseDetailActivity$$ViewBinder binder, CourseDetailActivity activity1) {
        viewBinder = binder;
        activity = activity1;
    }

    @Override
    public final void doClick(View view) {
        activity.startTest();
    }
}
