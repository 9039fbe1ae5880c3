/*
 * Counts down the exam time in one-second ticks, showing hours:minutes:seconds and passing the
 * remaining seconds to the paper session; at zero it stops the exam.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.os.CountDownTimer;
import android.widget.Toast;

final class ExamCountDownTimer extends CountDownTimer {
  final ExamPaperActivity activity;

  ExamCountDownTimer(ExamPaperActivity activity, long millisInFuture) {
    super(millisInFuture, 1000);
    this.activity = activity;
  }

  @Override public final void onFinish() {
    activity.mCountDown.setText("00:00:00");
    activity.paperSession.stopExam();
    Toast.makeText(activity, "考试时间结束", Toast.LENGTH_SHORT).show();
  }

  @Override public final void onTick(long millisUntilFinished) {
    // Hours are not wrapped; for 3,725,000 ms left this gives 1 hour, 62 % 60 = 2 minutes and 3725
    // % 60 = 5 seconds, shown as 01:02:05.
    String countDownText = String.format("%02d:%02d:%02d", millisUntilFinished / (60 * 60 * 1000),
        millisUntilFinished / (60 * 1000) % 60, millisUntilFinished / 1000 % 60);
    activity.mCountDown.setText(countDownText);
    activity.paperSession.setElapsedTime(millisUntilFinished / 1000);
  }
}
