/*
 * Negative-button handler for the start-exam confirmation dialog built in
 * ExaminationItemClickListener. It only dismisses the dialog, so no exam is started.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.content.DialogInterface;

/**
 * 开始考试对话框中，点击取消后消失的事件监听类。
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    final ExaminationItemClickListener listener;

    CancelClickListener(ExaminationItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
