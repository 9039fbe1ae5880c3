/*
 * Starts the activity's paper submission on confirm, reaching the activity through the
 * SubmitClickListener that built the dialog.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.content.DialogInterface;

final class SubmitConfirmListener implements DialogInterface.OnClickListener {
  final SubmitClickListener submitClickListener;

  SubmitConfirmListener(SubmitClickListener submitClickListener) {
    this.submitClickListener = submitClickListener;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    submitClickListener.activity.startSubmitPaperTask();
  }
}
