package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;

import cn.galvevex.feiyuexuetang.event.HomeClickEvent;

final class HomeClickListener implements View.OnClickListener {
    final HomePageActivity activity;

    HomeClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        de.a.b.c.a().c(new HomeClickEvent());
    }
}
