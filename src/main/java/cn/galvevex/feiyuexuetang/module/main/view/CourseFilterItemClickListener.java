/*
 * Passes the tapped row position of the course category list straight to
 * CourseFilterActivity.returnFilterResult, so the activity alone decides what that position means.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * 课程分类列表点击事件监听类。
 */
final class CourseFilterItemClickListener implements AdapterView.OnItemClickListener {
    final CourseFilterActivity$$ViewBinder binder;
    final CourseFilterActivity activity;

    CourseFilterItemClickListener(CourseFilterActivity$$ViewBinder binder, CourseFilterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        activity.returnFilterResult(position);
    }
}
