/*
 * Parses the downloaded paper and restores saved answer progress in the background. Back on the
 * main thread, it either reports failure and finishes the activity or sets up the pager, answering
 * state and answer card.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.module.examination.exception.PaperParseException;
import cn.galvevex.feiyuexuetang.util.PrefsUtil;

/**
 * 解析试卷
 */
final class ParsePaperTask extends AsyncTask<Object, Void, Boolean> {
  final ExamPaperActivity activity;

  ParsePaperTask(ExamPaperActivity activity) {
    this.activity = activity;
  }

  @Override protected final Boolean doInBackground(Object... params) {
    try {
      activity.paperSession.loadPaper();
    } catch (PaperParseException e) {
      e.printStackTrace();
      return false;
    }

    // Reached only when loadPaper succeeded.
    activity.paperSession.restoreProgress();
    return true;
  }

  @Override protected final void onPostExecute(Boolean parseResult) {
    super.onPostExecute(parseResult);

    if (!parseResult) {
      activity.loadingDialog.dismiss();
      Toast.makeText(activity, "解析试卷出错...", Toast.LENGTH_SHORT).show();
      activity.finish();
    } else {
      activity.initPager();
      activity.paperSession.startAnswering();
      activity.initAnswerCard();
      // The preference key includes the user code, so the flag is kept per user. With the guide
      // showing, the countdown waits until the overlay is tapped; otherwise it starts at once.
      boolean isFirstTimeUseExamination =
          PrefsUtil.getBoolean("PREFS_FIRST_TIME_USE_EXAMINATION" + AppContext.getUserCode());
      if (isFirstTimeUseExamination) {
        activity.showGuide();
      } else {
        activity.startCountDown();
      }
    }
  }
}
