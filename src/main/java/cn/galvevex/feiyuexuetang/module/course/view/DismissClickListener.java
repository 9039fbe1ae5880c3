/*
 * Dialog button handler for the course detail screen. It only dismisses the dialog.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    final CourseDetailActivity activity;

    DismissClickListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
