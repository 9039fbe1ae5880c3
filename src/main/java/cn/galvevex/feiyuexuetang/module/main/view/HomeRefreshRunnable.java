package cn.galvevex.feiyuexuetang.module.main.view;

final class HomeRefreshRunnable implements Runnable {
    final HomePageActivity activity;

    HomeRefreshRunnable(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HomePageActivity.clearBackPressed(activity);
    }
}
