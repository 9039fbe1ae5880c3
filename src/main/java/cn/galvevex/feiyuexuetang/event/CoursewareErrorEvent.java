/*
 * Immutable holder pairing a Courseware with an Exception, both final and set only in the
 * constructor.
 */
package cn.galvevex.feiyuexuetang.event;

import cn.galvevex.feiyuexuetang.models.bean.Courseware;

public class CoursewareErrorEvent {
    public final Courseware courseware;
    public final Exception exception;

    public CoursewareErrorEvent(Courseware courseware, Exception exception) {
        this.courseware = courseware;
        this.exception = exception;
    }
}
