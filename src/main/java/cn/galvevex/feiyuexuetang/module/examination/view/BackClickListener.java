/*
 * Routes a click on the back control to the activity's onBackPressed, so the button and the back
 * key behave the same.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;

/**
 * 退出按钮监听
 */
final class BackClickListener implements View.OnClickListener {
  final ExamPaperActivity activity;

  BackClickListener(ExamPaperActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.onBackPressed();
  }
}
