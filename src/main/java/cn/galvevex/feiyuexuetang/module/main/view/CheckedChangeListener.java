package cn.galvevex.feiyuexuetang.module.main.view;

import android.widget.RadioGroup;

import cn.galvevex.feiyuexuetang.event.CountEvent;

final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final HomePageActivity activity;

    CheckedChangeListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        de.a.b.c.a().c(new CountEvent(checkedId));
    }
}
