/*
 * Asks for confirmation before submitting and warns when some questions are unanswered. Only the
 * confirm button starts submission, through SubmitConfirmListener; cancel just closes the dialog.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.app.AlertDialog;
import android.view.View;

/**
 * 交卷按钮监听
 */
final class SubmitClickListener implements View.OnClickListener {
  final ExamPaperActivity activity;

  SubmitClickListener(ExamPaperActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("确认");
    if (activity.paperSession.isAllAnswered()) {
      builder.setMessage("是否提交？");
    } else {
      builder.setMessage("还有题目未作答，是否提交？");
    }

    builder.setPositiveButton("确认", new SubmitConfirmListener(this))
        .setNegativeButton("取消", null)
        .create()
        .show();
  }
}
