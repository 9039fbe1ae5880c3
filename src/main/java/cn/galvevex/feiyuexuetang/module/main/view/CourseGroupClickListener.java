/*
 * Swallows every tap on a group header of the course list without doing anything.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 课程列表点击父列表事件监听类。
 */
final class CourseGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final CourseFragment fragment;

    CourseGroupClickListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View view,
                                      int groupPosition, long id) {
        // Returning true tells ExpandableListView the click is handled, so tapping a header does
        // not expand or collapse it.
        return true;
    }
}
