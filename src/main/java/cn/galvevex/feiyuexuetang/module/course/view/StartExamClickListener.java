/*
 * Dialog button handler that opens the exam paper screen in self-test mode for the detail
 * activity's course. It passes the mode string and the course id from the activity's courseInfo as
 * intent extras.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.content.DialogInterface;
import android.content.Intent;

import cn.galvevex.feiyuexuetang.module.examination.view.ExamPaperActivity;

final class StartExamClickListener implements DialogInterface.OnClickListener {
    final CourseDetailActivity activity;

    StartExamClickListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ExamPaperActivity.class);
        intent.putExtra("mode", "self_test");
        intent.putExtra("course_id", activity.courseInfo.getCourseId());
        activity.startActivity(intent);
    }
}
