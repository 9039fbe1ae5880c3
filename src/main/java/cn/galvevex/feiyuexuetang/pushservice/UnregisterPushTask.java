/*
 * Asks the server to remove this device's push binding, authenticating with the user code and
 * password sent Base64-encoded in headers. On success it blanks the stored push user and channel
 * ids in preferences. The network call runs in doInBackground, and the preference update runs in
 * onPostExecute on the main thread.
 */
package cn.galvevex.feiyuexuetang.pushservice;

import android.os.AsyncTask;

import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.util.PrefsUtil;
import cn.galvevex.feiyuexuetang.util.StringUtil;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class UnregisterPushTask extends AsyncTask<String, Void, Boolean> {
    public static final String TAG = UnregisterPushTask.class.getSimpleName();

    /**
     * Set only when credentials are missing; network and parse failures leave it null.
     */
    String errorMessage;

    private Boolean unregisterPushInfo(String... params) {
        // Exactly two non-null params are required: the user code first and the password second.
        if (params.length != 2 ||
                params[0] == null || params[1] == null) {
            errorMessage = "用户名或密码为空";
            return false;
        }
        String userCode = params[0];
        String userPass = params[1];

        // No body or method is set, so OkHttp sends this request as a GET.
        Request request = new Request.Builder()
                .url("https://api.school.example/v1/unRegisterPushInfo")
                .addHeader("User-Code", StringUtil.encodeBase64(userCode))
                .addHeader("User-Pass", StringUtil.encodeBase64(userPass))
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
        return unregisterPushInfo(params);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // unregisterPushInfo returns only true or false, never null, so unboxing here cannot
        // throw.
        if (aBoolean) {
            PrefsUtil.putString("push_channel_id", "");
            PrefsUtil.putString("push_user_id", "");
        }
    }
}
