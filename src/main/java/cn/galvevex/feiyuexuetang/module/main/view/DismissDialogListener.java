/*
 * Negative-button handler for the self-test confirmation dialog built by ChildClickListener. It
 * only dismisses the dialog, so no self-test is started.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.content.DialogInterface;

/**
 * 自测列表中点击取消后使Dialog消失的监听类。
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    final ChildClickListener listener;

    DismissDialogListener(ChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
