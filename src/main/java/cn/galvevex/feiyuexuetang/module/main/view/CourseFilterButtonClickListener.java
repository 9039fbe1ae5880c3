/*
 * Click listener that posts a new ShowCourseFilterEvent on the default EventBus for every click;
 * neither the clicked view nor the stored activity is used to build the event.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;

import cn.galvevex.feiyuexuetang.event.ShowCourseFilterEvent;

import de.greenrobot.event.EventBus;

final class CourseFilterButtonClickListener implements View.OnClickListener {
    final HomePageActivity activity;

    CourseFilterButtonClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ShowCourseFilterEvent());
    }
}
