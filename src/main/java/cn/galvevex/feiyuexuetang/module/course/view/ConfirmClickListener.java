/*
 * Positive-button handler for the mobile-data video prompt. It plays the courseware captured when
 * the dialog was built, through the fragment that the item listener holds, so the tapped item is
 * remembered while the dialog is open.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.content.DialogInterface;

import cn.galvevex.feiyuexuetang.models.bean.Courseware;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final Courseware courseware;
    final CoursewareItemClickListener itemListener;

    ConfirmClickListener(CoursewareItemClickListener itemListener, Courseware targetCourseware) {
        this.itemListener = itemListener;
        courseware = targetCourseware;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CourseContentFragment.playVideo(itemListener.fragment, courseware);
    }
}
