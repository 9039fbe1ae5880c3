/*
 * Toggles the activity's answer card on each click, checking whether its container is currently
 * visible to choose between hiding and showing it.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;

/**
 * 答题卡开关
 */
final class AnswerCardToggleListener implements View.OnClickListener {
  final ExamPaperActivity activity;

  AnswerCardToggleListener(ExamPaperActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    if (activity.mAnswerCardContainer.getVisibility() == View.VISIBLE) {
      activity.hideAnswerCard();
    } else {
      activity.showAnswerCard();
    }
  }
}
