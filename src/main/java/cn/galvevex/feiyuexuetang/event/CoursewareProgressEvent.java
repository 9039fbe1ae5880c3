/*
 * Immutable pair of a Courseware reference and an int progress value, both set in the constructor.
 */
package cn.galvevex.feiyuexuetang.event;

import cn.galvevex.feiyuexuetang.models.bean.Courseware;

public class CoursewareProgressEvent {
    public final Courseware courseware;
    public final int progress;

    public CoursewareProgressEvent(Courseware courseware, int progress) {
        this.courseware = courseware;
        this.progress = progress;
    }
}
