/*
 * When its Timer fires, sends the user from the welcome screen to the home page if AppContext
 * reports a logged-in session, and to the login page otherwise.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.base.Navigator;

import java.util.TimerTask;

final class WelcomeNavigationTask extends TimerTask {
  final WelcomeActivity activity;

  WelcomeNavigationTask(WelcomeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public final void run() {
    if (AppContext.isLoggedIn()) {
      Navigator.startHomePage(activity);
    } else {
      Navigator.startLoginPage(activity);
    }
  }
}
