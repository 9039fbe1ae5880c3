/*
 * Handles keys on the exit dialog: the back key dismisses it and finishes the activity. Returning
 * true consumes every key, so other keys do nothing.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ExitKeyListener implements DialogInterface.OnKeyListener {
  final ExamPaperActivity activity;

  ExitKeyListener(ExamPaperActivity activity) {
    this.activity = activity;
  }

  @Override public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      dialog.dismiss();
      activity.finish();
    }
    return true;
  }
}
