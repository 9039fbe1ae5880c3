package cn.galvevex.feiyuexuetang.module.common.view;

import android.os.AsyncTask;

import cn.galvevex.feiyuexuetang.base.ApiUrls;
import cn.galvevex.feiyuexuetang.database.DbManager;
import cn.galvevex.feiyuexuetang.database.greendao.UserDao;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 加载所有已登录过的用户,挑选最后一个.
 */
final class LoadSavedUserTask extends AsyncTask {
  final LoginActivity activity;

  private LoadSavedUserTask(LoginActivity activity) {
    super();
    this.activity = activity;
  }

  LoadSavedUserTask(LoginActivity activity, byte flag) {
    this(activity);
  }

  @Override protected final Object doInBackground(Object[] params) {
    activity.savedUsers = de.a.a.c.e
        .a(DbManager.getInstance().daoSession.userDao)
        .a(UserDao.Properties.lastLoginProperty)
        .a()
        .b();
    return true;
  }

  @Override protected final void onPostExecute(Object result) {
    if ((boolean) result) {
      if (activity.savedUsers == null) return;
      if (!activity.savedUsers.isEmpty()) {
        activity.mUserName.setText(activity.savedUsers.get(0).phoneNumber);
        activity.mPassword.setText(activity.savedUsers.get(0).password);
        ImageLoader.getInstance().displayImage(ApiUrls.getPortraitUrl(activity.savedUsers.get(0).serialNumber), activity.mHeadPortrait, activity.headPortraitOptions);
      }
    }
  }
}
