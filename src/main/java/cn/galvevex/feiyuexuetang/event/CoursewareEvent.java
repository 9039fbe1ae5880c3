/*
 * Immutable holder for one Courseware reference, set in the constructor.
 */
package cn.galvevex.feiyuexuetang.event;

import cn.galvevex.feiyuexuetang.models.bean.Courseware;

public class CoursewareEvent {
    public final Courseware courseware;

    public CoursewareEvent(Courseware courseware) {
        this.courseware = courseware;
    }
}
