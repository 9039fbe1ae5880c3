/*
 * Static helpers that open the login or home screen and then finish the calling activity, so the
 * caller leaves the back stack.
 */
package cn.galvevex.feiyuexuetang.base;

import android.app.Activity;
import android.content.Intent;

import cn.galvevex.feiyuexuetang.module.common.view.LoginActivity;
import cn.galvevex.feiyuexuetang.module.main.view.HomePageActivity;

/**
 * 界面跳转
 */
public final class Navigator {

    /**
     * A private constructor prevents instances; only the static methods are meant to be called.
     */
    private Navigator() {
    }

    public static void startLoginPage(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    public static void startHomePage(Activity activity) {
        activity.startActivity(new Intent(activity, HomePageActivity.class));
        activity.finish();
    }
}
