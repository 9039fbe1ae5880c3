/*
 * Handles a tap on one courseware's download area by posting a CoursewareEvent that carries that
 * courseware on the default EventBus, for any subscriber of that event.
 */
package cn.galvevex.feiyuexuetang.module.course.adapter;

import android.view.View;

import cn.galvevex.feiyuexuetang.event.CoursewareEvent;
import cn.galvevex.feiyuexuetang.models.bean.Courseware;

import de.greenrobot.event.EventBus;

final class CoursewareDownloadClickListener implements View.OnClickListener {
    final CourseContentAdapter adapter;
    final Courseware courseware;

    CoursewareDownloadClickListener(CourseContentAdapter adapter, Courseware courseware) {
        this.adapter = adapter;
        this.courseware = courseware;
    }

    @Override
    public final void onClick(View v) {
        // Detaching first stops a second tap from posting a duplicate event before the row is
        // redrawn. getView attaches a fresh listener only while the status is NOT_DOWNLOAD.
        v.setOnClickListener(null);
        EventBus.getDefault().post(new CoursewareEvent(this.courseware));
    }
}
