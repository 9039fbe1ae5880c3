/*
 * Posts the phone number and password as a form to the login endpoint on a background thread and
 * parses the JSON reply into a LoginModel. On success it builds a User, which onPostExecute hands
 * to AppContext before opening the home page. login fills the user and errorMessage fields on the
 * worker thread, and onPostExecute reads them afterwards on the UI thread, so these fields carry
 * the result between threads. On failure a toast is shown and the login button is reset so the
 * user can try again.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.Navigator;
import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.database.greendao.User;
import cn.galvevex.feiyuexuetang.models.LoginModel;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 登录.如果登录成功,显示主界面;如果登录失败,则显示登录界面
 */
final class LoginTask extends AsyncTask {
  final LoginActivity activity;
  /**
   * This stays null when login fails with no message, for example on a wrong argument count.
   * onPostExecute then falls back to the generic unknown-error string.
   */
  String errorMessage;
  User user;

  LoginTask(LoginActivity activity) {
    super();
    this.activity = activity;
  }

  private Boolean login(String... params) {
    // Expects exactly the username and then the password. Any other count fails before any network
    // call and leaves errorMessage null.
    if (params.length != 2) {
      return false;
    }
    String username = params[0];
    String password = params[1];
    FormEncodingBuilder bodyBuilder;
    bodyBuilder = new FormEncodingBuilder()
        .add("name", username)
        .add("password", password)
        .add("clientType", "c");
    RequestBody requestBody = bodyBuilder.build();
    Request loginRequest = new Request.Builder()
        .url("https://api.example/v1/clientLogin")
        .post(requestBody)
        .build();
    try {
      String stringBody = HttpClientUtil.execute(loginRequest).body().string();
      LoginModel loginModel = GsonUtil.getGson().fromJson(stringBody, LoginModel.class);
      // A reply that parses but reports failure passes the server's own msg through to the toast.
      if (loginModel.isSuccess()) {
        String deviceId;
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        deviceId = telephonyManager.getDeviceId();
        if (deviceId == null || deviceId.equals("")) deviceId = "";
        user = new User();
        user.deviceId = deviceId;
        user.isLogin = true;
        user.realName = loginModel.getData().getRealName();
        user.password = password;
        user.phoneNumber = username;
        user.serialNumber = loginModel.getData().getSerialNumber();
        return true;
      } else {
        errorMessage = loginModel.getMsg();
        return false;
      }
    } catch (IOException e) {
      errorMessage = "网络出错了";
      e.printStackTrace();
      e.getMessage();
    } catch (JsonSyntaxException e) {
      errorMessage = "服务器端出错了";
      e.getMessage();
    } catch (Exception e) {
      errorMessage = "应用出错了";
      e.getMessage();
    }
    return false;
  }

  @Override protected final Object doInBackground(Object[] params) {
    return login((String[]) params);
  }

  @Override protected final void onPostExecute(Object result) {
    if ((boolean) result) {
      AppContext.login(user);
      Navigator.startHomePage(activity);
    } else {
      if (errorMessage == null) {
        Toast.makeText(activity, activity.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
      }
      // Restores the button label and re-enables the button, but only on failure; on success the
      // button is left as it is.
      activity.mLoginButton.setText(activity.getString(R.string.login));
      activity.mLoginButton.setEnabled(true);
    }
  }
}
