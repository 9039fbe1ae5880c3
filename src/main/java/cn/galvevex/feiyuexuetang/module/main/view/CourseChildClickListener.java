/*
 * Handles taps on a course row in CourseFragment's expandable list. A course whose end date has
 * passed only shows a toast. An open course starts CourseDetailActivity with its CourseInfo passed
 * as the "course_model" extra.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.models.bean.CourseInfo;
import cn.galvevex.feiyuexuetang.module.course.view.CourseDetailActivity;

import java.util.Date;

/**
 * 课程列表点击子列表事件监听类。
 */
final class CourseChildClickListener implements ExpandableListView.OnChildClickListener {
    final CourseFragment fragment;

    CourseChildClickListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v,
                                      int groupPosition, int childPosition, long id) {
        CourseInfo model = fragment.courseAdapter.getCourse(groupPosition, childPosition);

        // The end date is compared with the device clock at tap time. A course ending exactly now
        // still opens, since before is false for equal times.
        if (model.getEndDate().before(new Date())) {
            Toast.makeText(fragment.getActivity(), R.string.end_time_reached_course, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), CourseDetailActivity.class);
            intent.putExtra("course_model", model);
            fragment.getActivity().startActivity(intent);
        }
        // Returning true marks the child click as handled in every case.
        return true;
    }
}
