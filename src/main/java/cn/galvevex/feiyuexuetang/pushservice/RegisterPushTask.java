/*
 * Posts the push user id and channel id as form fields to the server's register endpoint on a
 * background thread. The user is identified by the user code and password from AppContext, sent
 * Base64-encoded in headers. The result is true only when the response JSON parses to a common
 * model that reports success.
 */
package cn.galvevex.feiyuexuetang.pushservice;

import android.os.AsyncTask;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.util.StringUtil;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

public class RegisterPushTask extends AsyncTask<String, Void, Boolean> {
    public static final String TAG = RegisterPushTask.class.getSimpleName();

    /**
     * Returns false without any request when fewer than two params are given or no login
     * credentials are stored. Network errors, unreadable bodies and parse failures are caught and
     * also give false.
     */
    private static Boolean registerPushInfo(String... params) {
        if (params.length < 2) {
            return false;
        }

        String userId = params[0];
        String channelId = params[1];

        RequestBody requestBody = new FormEncodingBuilder()
                .add("userId", userId)
                .add("channelId", channelId)
                .build();

        String userCode = AppContext.getUserCode();
        String userPass = AppContext.getUserPassword();
        if (userCode == null || userPass == null) {
            return false;
        }
        // Both headers carry Base64 of the raw strings, so the server must decode them to check
        // the login.
        Request request = new Request.Builder()
                .url("https://api.school.example/v1/registerPushInfo")
                .addHeader("User-Code", StringUtil.encodeBase64(userCode))
                .addHeader("User-Pass", StringUtil.encodeBase64(userPass))
                .post(requestBody)
                .build();
        try {
            Response response = HttpClientUtil.execute(request);
            String jsonData = response.body().string();
            if (GsonUtil.parseCommonModel(jsonData).isSuccess()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return RegisterPushTask.registerPushInfo(params);
    }
}
