/*
 * The tapped overlay view removes itself from the content frame, then the guide flag is cleared
 * and the exam countdown starts.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;
import android.widget.FrameLayout;

/**
 * 删掉OverlayView，开始答题..
 */
final class OverlayRemoveListener implements View.OnClickListener {
  final ExamPaperActivity activity;

  OverlayRemoveListener(ExamPaperActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(final View v) {
    FrameLayout mainView = (FrameLayout) activity.findViewById(android.R.id.content);
    mainView.removeView(v);
    activity.guideShowing = false;
    activity.startCountDown();
  }
}
