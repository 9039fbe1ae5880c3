/*
 * Key handler for the start-test dialog, which is built non-cancelable; without this listener the
 * back key would not close that dialog.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
  final RecentTestFragment fragment;

  DialogKeyListener(RecentTestFragment target) {
    this.fragment = target;
  }

  // Dismisses on the back key and consumes every key event
  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      dialog.dismiss();
    }
    return true;
  }
}
