/*
 * Finishes the exam activity when any button of the attached dialog is clicked, whatever button
 * index is passed.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {
  final ExamPaperActivity activity;

  FinishDialogListener(ExamPaperActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
