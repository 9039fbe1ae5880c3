/*
 * Handles a tap on the header row by posting a CoursewareListEvent with the adapter's courseware
 * list on the default EventBus.
 */
package cn.galvevex.feiyuexuetang.module.course.adapter;

import android.view.View;

import cn.galvevex.feiyuexuetang.event.CoursewareListEvent;

import de.greenrobot.event.EventBus;

final class DownloadAllClickListener implements View.OnClickListener {
    final CourseContentAdapter adapter;

    DownloadAllClickListener(CourseContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Clearing the listener first keeps a quick second tap from posting the list twice.
        v.setOnClickListener(null);
        EventBus.getDefault().post(new CoursewareListEvent(this.adapter.coursewares));
    }
}
