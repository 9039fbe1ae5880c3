/*
 * Negative-button handler for the mobile-data video prompt built in CoursewareItemClickListener.
 * It only dismisses the dialog, so no video starts.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final CoursewareItemClickListener itemListener;

    CancelClickListener(CoursewareItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
