/*
 * Immutable holder for one Courseware reference, set once in the constructor.
 */
package cn.galvevex.feiyuexuetang.event;

import cn.galvevex.feiyuexuetang.models.bean.Courseware;

public class CoursewareSelectedEvent {
    public final Courseware courseware;

    public CoursewareSelectedEvent(Courseware courseware) {
        this.courseware = courseware;
    }
}
