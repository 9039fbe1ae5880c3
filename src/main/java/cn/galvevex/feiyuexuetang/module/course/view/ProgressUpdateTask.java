/*
 * Saves a courseware's study progress locally, then posts it to the server in the background. Only
 * the first courseware passed to execute is used. It is recorded through the fragment's static
 * saveStudyRecord, then its id and current count are sent as form fields. The user's code and
 * password go in Base64-encoded headers.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.os.AsyncTask;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.util.StringUtil;
import cn.galvevex.feiyuexuetang.models.bean.Courseware;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

final class ProgressUpdateTask extends AsyncTask<Courseware, Void, Boolean> {
    final CourseContentFragment fragment;

    ProgressUpdateTask(CourseContentFragment fragment) {
        this.fragment = fragment;
    }

    private static Boolean updateProgress(Courseware... coursewares) {
        // At least one argument is required, because an empty call throws
        // ArrayIndexOutOfBoundsException. Any extra arguments are ignored.
        Courseware courseware = coursewares[0];
        // The local record is written before any network call, so it is kept even when the upload
        // fails.
        CourseContentFragment.saveStudyRecord(courseware);
        RequestBody formBody = new FormEncodingBuilder()
                .add("resourceId", String.valueOf(courseware.getId()))
                .add("progress", String.valueOf(courseware.getCurrentCount()))
                .build();

        Request request = new Request.Builder()
                .url("https://api.learning.example/v1/updateStudyProgress")
                .addHeader("User-Code", StringUtil.encodeBase64(AppContext.getUserCode()))
                .addHeader("User-Pass", StringUtil.encodeBase64(AppContext.getUserPassword()))
                .post(formBody)
                .build();
        try {
            Response response = HttpClientUtil.execute(request);
            String responseBody = response.body().string();
            // Success is judged by the reply text containing the word success anywhere, not by
            // parsing the reply.
            if (responseBody.contains("success")) {
                StringBuilder message = new StringBuilder("Update progress successfully for courseware: ");
                message.append(courseware.getId());
            } else {
                StringBuilder message = new StringBuilder("update course progress for item ");
                message.append(courseware.getId());
                message.append(" failed. ");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            StringBuilder message = new StringBuilder("update course progress for item ");
            message.append(courseware.getId());
            message.append(" failed. ");
        }
        // The result is true on every path that reaches here, including a non-success reply and a
        // caught IOException.
        return true;
    }

    @Override
    protected final Boolean doInBackground(Courseware[] params) {
        return updateProgress(params);
    }
}
