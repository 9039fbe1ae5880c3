/*
 * Negative-button handler for the start-test dialog; it only dismisses the dialog, so no test
 * starts.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
  final RecentTestFragment fragment;

  DialogCancelListener(RecentTestFragment target) {
    this.fragment = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
