/*
 * Fetches an exam or self-test paper on a background thread in three stages. It requests the
 * paper's metadata for the mode and id carried by the launching Intent and stores the parsed model
 * in the activity's paper session. It then downloads the paper file unless a local copy of the
 * same length already exists. Progress codes 1 to 3 set the loading dialog's message. On failure,
 * onPostExecute shows errorMessage and finishes the activity; on success it starts ParsePaperTask,
 * which reads what this task stored.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.galvevex.feiyuexuetang.models.ExaminationPaperModel;
import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.util.StringUtil;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * 从服务器下载试卷
 */
final class FetchPaperTask extends AsyncTask<Intent, Integer, Boolean> {
  final ExamPaperActivity activity;

  FetchPaperTask(ExamPaperActivity activity) {
    this.activity = activity;
  }

  /**
   * Set on the background thread before a false return and read in onPostExecute; when it is null,
   * a generic message is shown instead.
   */
  String errorMessage;

  @Override
  protected final Boolean doInBackground(Intent... params) {
    String action = params[0].getStringExtra("mode");
    String mCourseId = String.valueOf(params[0].getIntExtra("course_id", 0));
    // -1 marks a missing examination_id, which the examination branch below rejects.
    int examinationId = params[0].getIntExtra("examination_id", -1);

    String requestUrl;
    ExaminationPaperModel.PaperModel paperModel;

    publishProgress(1);
    activity.paperSession.setMode(action);

    // Only these two modes are accepted; any other mode, a missing examination id or a non-numeric
    // course id ends the task with a parameter error before any network call.
    if (action.equals("examination") && examinationId != -1) {
      requestUrl = "http://exam.service.example/v1/myExaminations/" + String.valueOf(examinationId)
          + "/paper";
    } else if (action.equals("self_test") && StringUtil.isNumeric(mCourseId)) {
      requestUrl = "http://exam.service.example/v1/myCourses/" + mCourseId + "/paper";
    } else {
      errorMessage = "参数错误";
      return false;
    }

    Request r = HttpClientUtil.buildRequest(requestUrl);
    try {
      Response response = HttpClientUtil.execute(r);
      String responseStr = response.body().string();
      ExaminationPaperModel model = GsonUtil.getGson().fromJson(responseStr, ExaminationPaperModel.class);
      // A parsed response whose success flag is off supplies the server's own message as the error
      // text.
      if (model.isSuccess()) {
        paperModel = model.getData();
      } else {
        paperModel = null;
        errorMessage = model.getMsg();
      }
    } catch (IOException e) {
      e.printStackTrace();
      paperModel = null;
      errorMessage = "网络出错了";
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
      paperModel = null;
      errorMessage = "服务器端出错了";
    }

    // Every failure path above leaves paperModel null, so this single check ends the task for all
    // of them.
    if (paperModel == null) return false;

    // Stored before the download so that later steps, including ParsePaperTask, can read the paper
    // from the session.
    activity.paperSession.setPaperModel(paperModel);

    publishProgress(2);
    //Download paper
    r = HttpClientUtil.buildRequest(
        "http://exam.service.example/v1/myExaminations/download/" + paperModel.getId().toString());
    boolean result = true;

    String filePath =
        StoragePaths.getTestPaperDownloadDir() + paperModel.getId() + ".epub";
    try {
      Response response = HttpClientUtil.execute(r);
      // Status 400 and above ends the task; the body is closed first so the connection is
      // released.
      if (response.code() >= 400) {
        errorMessage = "服务器端出错了";
        response.body().close();
        return false;
      }
      long fileLength = response.body().contentLength();
      File localFile = new File(filePath);
      // An existing file whose length equals the reported content length is reused without a
      // transfer; an unknown length (-1) never matches, so the paper is downloaded again.
      if (localFile.exists() && localFile.length() == fileLength) {
        response.body().close();
        return true;
      } else {
        // Mode rwd writes content synchronously, and setLength(0) truncates any older or partial
        // file before the body is copied in 8 KB chunks.
        RandomAccessFile paperFile = new RandomAccessFile(filePath, "rwd");
        paperFile.setLength(0);
        InputStream dataReader = response.body().byteStream();
        byte[] buffer = new byte[8192];
        int readLength;
        while ((readLength = dataReader.read(buffer)) != -1) {
          paperFile.write(buffer, 0, readLength);
        }
        paperFile.close();
        dataReader.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
      errorMessage = "网络出错了";
      result = false;
    }

    if (!result) return false;

    publishProgress(3);
    return true;
  }

  @Override protected final void onPostExecute(Boolean fetchResult) {
    super.onPostExecute(fetchResult);

    if (!fetchResult) {
      activity.loadingDialog.dismiss();
      if (errorMessage == null) {
        Toast.makeText(activity, "获取试卷出错...", Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
      }
      activity.finish();
    } else {
      new ParsePaperTask(activity).execute();
    }
  }

  @Override protected final void onProgressUpdate(Integer... values) {
    super.onProgressUpdate(values);

    // Codes outside 1 to 3 leave the message unchanged, but the dialog is still shown if hidden.
    switch (values[0]) {
      case 1:
        activity.loadingDialog.setMessage("正在分配试卷...");
        break;
      case 2:
        activity.loadingDialog.setMessage("正在下载试卷...");
        break;
      case 3:
        activity.loadingDialog.setMessage("正在解析试卷...");
        break;
    }
    if (!activity.loadingDialog.isShowing()) {
      activity.loadingDialog.show();
    }
  }
}
