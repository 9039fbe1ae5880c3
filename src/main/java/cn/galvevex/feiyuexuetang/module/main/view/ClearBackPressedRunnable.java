/*
 * Runnable that calls HomePageActivity.clearBackPressed on the activity it was built with, holding
 * a strong reference to that activity until then.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

final class ClearBackPressedRunnable implements Runnable {
    final HomePageActivity activity;

    ClearBackPressedRunnable(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HomePageActivity.clearBackPressed(activity);
    }
}
