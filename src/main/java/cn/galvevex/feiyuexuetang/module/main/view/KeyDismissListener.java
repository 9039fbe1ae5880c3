/*
 * Closes the self-test confirmation dialog when the back key is pressed, and returns true for
 * every key event so the dialog consumes all keys.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class KeyDismissListener implements DialogInterface.OnKeyListener {
    final ChildClickListener parent;

    KeyDismissListener(ChildClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        return true;
    }
}
