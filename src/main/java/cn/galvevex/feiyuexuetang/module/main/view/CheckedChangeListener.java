/*
 * Forwards each radio-group selection change to the default EventBus as a CountEvent that carries
 * the newly checked button's id, leaving the reaction to whichever subscribers are registered.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.widget.RadioGroup;

import cn.galvevex.feiyuexuetang.event.CountEvent;

import de.greenrobot.event.EventBus;

final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final HomePageActivity activity;

    CheckedChangeListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        EventBus.getDefault().post(new CountEvent(checkedId));
    }
}
