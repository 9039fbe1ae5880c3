/*
 * Sets up the process-wide database session and image loader when the application starts, and
 * keeps the signed-in user as a row of the USER table flagged isLogin. onCreate must run before
 * any static method here, because instance and daoSession are assigned only there. login writes a
 * user row keyed by phone number, logout clears the flag, and the getters read the flagged row
 * with the newest lastUpdate, returning null when no row is flagged.
 */
package cn.galvevex.feiyuexuetang;

import android.app.Application;
import android.content.Context;

import cn.galvevex.feiyuexuetang.database.greendao.DaoMaster;
import cn.galvevex.feiyuexuetang.database.greendao.DaoSession;
import cn.galvevex.feiyuexuetang.database.greendao.User;
import cn.galvevex.feiyuexuetang.database.greendao.UserDao;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * 应用入口:打开数据库、初始化图片加载器;登录用户保存在USER表中(isLogin)
 */
public class AppContext extends Application {
    private static final String DB_NAME = "app-db";

    private static AppContext instance;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new BaseImageDownloader(this) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        return super.getStreamFromNetwork(HttpClientUtil.toServer(imageUri), extra);
                    }
                }).build());
    }

    public static Context getContext() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 保存登录用户;同一手机号已保存过时覆盖那一行
     */
    public static void login(User user) {
        UserDao userDao = daoSession.userDao;
        User saved = userDao.queryBuilder()
                .where(UserDao.Properties.phoneNumberProperty.eq(user.phoneNumber))
                .limit(1).build().unique();
        // Reusing the saved row's id makes insertOrReplace overwrite that row, so one phone number
        // does not get a second row; with no match, the given id is kept.
        if (saved != null) {
            user.id = saved.id;
        }
        user.isLogin = true;
        // A fresh lastUpdate makes this the newest flagged row, so getLoginUser picks it even if
        // an older row still has isLogin true.
        user.lastUpdate = new Date();
        userDao.insertOrReplace(user);
    }

    public static void logout() {
        // Clears the flag only on the row getLoginUser returns; when no row is flagged, nothing is
        // written.
        User user = getLoginUser();
        if (user != null) {
            user.isLogin = false;
            daoSession.userDao.update(user);
        }
    }

    /**
     * unique() on this limit-1 query yields the flagged row with the latest lastUpdate, or null
     * when no row has isLogin true.
     */
    private static User getLoginUser() {
        return daoSession.userDao.queryBuilder()
                .where(UserDao.Properties.isLoginProperty.eq(true))
                .orderDesc(UserDao.Properties.lastUpdateProperty)
                .limit(1).build().unique();
    }

    public static boolean isLoggedIn() {
        return getLoginUser() != null;
    }

    /** 用户编号(serialNumber) */
    public static String getUserCode() {
        User user = getLoginUser();
        return user == null ? null : user.serialNumber;
    }

    /** 密码 */
    public static String getUserPassword() {
        User user = getLoginUser();
        return user == null ? null : user.password;
    }

    /** 真实姓名 */
    public static String getUserRealName() {
        User user = getLoginUser();
        return user == null ? null : user.realName;
    }

    /** 手机号 */
    public static String getUserPhone() {
        User user = getLoginUser();
        return user == null ? null : user.phoneNumber;
    }
}
