/*
 * Loads every stored user in the background, newest first by the last-update property, and
 * prefills the login form from the first one. doInBackground writes the list into the activity's
 * users field on the worker thread. onPostExecute then reads that field on the UI thread, so the
 * form is only touched after the query has finished.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.os.AsyncTask;

import cn.galvevex.feiyuexuetang.base.ApiUrls;
import cn.galvevex.feiyuexuetang.database.DbManager;
import cn.galvevex.feiyuexuetang.database.greendao.UserDao;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * 加载所有已登录过的用户,挑选最后一个.
 */
final class LoadSavedUserTask extends AsyncTask {
  final LoginActivity activity;

  LoadSavedUserTask(LoginActivity activity) {
    super();
    this.activity = activity;
  }

  @Override protected final Object doInBackground(Object[] params) {
    activity.users = QueryBuilder
        .internalCreate(DbManager.getInstance().daoSession.userDao)
        .orderDesc(UserDao.Properties.lastUpdateProperty)
        .build()
        .list();
    return true;
  }

  @Override protected final void onPostExecute(Object result) {
    if ((boolean) result) {
      // A null or empty list leaves the username, password and portrait exactly as they were.
      if (activity.users == null) return;
      if (!activity.users.isEmpty()) {
        activity.mUserName.setText(activity.users.get(0).phoneNumber);
        activity.mPassword.setText(activity.users.get(0).password);
        // The portrait is fetched through the image loader, using a URL built from the user's
        // serial number and the activity's display options.
        ImageLoader.getInstance().displayImage(ApiUrls.getPortraitUrl(activity.users.get(0).serialNumber), activity.mHeadPortrait, activity.displayOptions);
      }
    }
  }
}
