/*
 * Submits the answers and shows the result. onPreExecute hides the menu, cancels the countdown,
 * calls startExam on the session and shows a non-cancelable progress dialog. doInBackground posts
 * the answer card as the form field json, with Base64-encoded user code and password headers, and
 * stores the returned score in the activity. onPostExecute dismisses the dialog and then either
 * pauses the session and shows the menu again, or publishes the score on the event bus, shows the
 * answer card and opens ResultActivity.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.event.StringEvent;
import cn.galvevex.feiyuexuetang.models.ExaminationPaperModel;
import cn.galvevex.feiyuexuetang.models.ExaminationScoreModel;
import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.util.StringUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * 提交成绩..
 */
final class SubmitScoreTask extends AsyncTask<Object, Void, Boolean> {
  final ExamPaperActivity activity;

  SubmitScoreTask(ExamPaperActivity activity) {
    this.activity = activity;
  }

  /**
   * Created in onPreExecute and dismissed in onPostExecute, so the task must run through execute,
   * which calls onPreExecute first.
   */
  AlertDialog progressDialog;
  /**
   * Stays null when the server reports success without data; then only the generic failure toast
   * is shown.
   */
  String errorMessage;

  @Override
  protected final Boolean doInBackground(Object... params) {
    String paperAnswer = activity.paperSession.buildAnswerCard();

    RequestBody formBody = new FormEncodingBuilder()
        .add("json", paperAnswer)
        .build();
    Request request = new Request.Builder()
        .url("http://exam.service.example/v1/myExamScore/upload")
        .addHeader("User-Code", StringUtil.encodeBase64(AppContext.getUserCode()))
        .addHeader("User-Pass", StringUtil.encodeBase64(AppContext.getUserPassword()))
        .post(formBody)
        .build();
    String respStr;
    try {
      Response response = HttpClientUtil.execute(request);
      respStr = response.body().string();
      Gson gson = GsonUtil.getGson();
      ExaminationScoreModel resp = gson.fromJson(respStr, ExaminationScoreModel.class);

      // showResult and clearProgress run only after the server reports success, so a failed submit
      // keeps the saved progress.
      if (resp.isSuccess()) {
        activity.scoreModel = resp.getData();
        activity.paperSession.showResult();
        activity.paperSession.clearProgress();
      } else {
        errorMessage = resp.getMsg();
        return false;
      }
    } catch (IOException e) {
      e.printStackTrace();
      errorMessage = "网络出错了";
      return false;
    } catch (JsonSyntaxException e) {
      errorMessage = "服务器端出错了";
      return false;
    } catch (Exception e) {
      errorMessage = "应用出错了";
      return false;
    }
    return true;
  }

  @Override protected final void onPostExecute(Boolean scoreResult) {
    super.onPostExecute(scoreResult);
    progressDialog.dismiss();
    // A success without score data is handled like a failure: the session is paused and the menu
    // is shown again.
    if (!scoreResult || activity.scoreModel == null) {
      activity.paperSession.pause();
      if (errorMessage != null) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
      }
      Toast.makeText(activity, "提交成绩失败", Toast.LENGTH_LONG).show();
      activity.showMenu();
    } else {
      Toast.makeText(activity, "成功提交成绩", Toast.LENGTH_SHORT).show();
      String scoreToShow = String.valueOf(activity.scoreModel.getScore());
      // A whole-number score drops its trailing .0, so 85.0 becomes 85 while 85.5 stays as it is.
      if (scoreToShow.endsWith(".0")) {
        scoreToShow = scoreToShow.substring(0, scoreToShow.length() - 2);
      }

      // 发布成绩事件
      EventBus.getDefault().post(new StringEvent(scoreToShow));

      activity.showAnswerCard();

      ExaminationPaperModel.PaperModel paper = activity.paperSession.getPaperModel();

      Intent i = new Intent(activity, ResultActivity.class);
      i.putExtra("TOTAL_SCORE", scoreToShow);
      // INTENT_TOTAL_SCORE and INTENT_SCORE_TO_PASS set ResultActivity's grade bands, and
      // TOTAL_SCORE carries the cleaned score string it parses.
      i.putExtra("INTENT_TOTAL_SCORE", paper.getExamination().getTotalScore());
      i.putExtra("INTENT_EXAMINATION_NAME", paper.getExamination().getExaminationName());
      i.putExtra("is_examination", activity.paperSession.isExamination());
      i.putExtra("INTENT_SCORE_TO_PASS", paper.getExamination().getScoreToPass());
      activity.startActivity(i);
    }
  }

  @Override protected final void onPreExecute() {
    super.onPreExecute();

    activity.hideMenu();
    if (activity.countDownTimer != null) activity.countDownTimer.cancel();
    activity.paperSession.startExam();

    progressDialog = new AlertDialog.Builder(activity).setTitle("提交成绩")
        .setMessage("正在提交成绩")
        .setCancelable(false)
        .create();
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.show();
  }
}
