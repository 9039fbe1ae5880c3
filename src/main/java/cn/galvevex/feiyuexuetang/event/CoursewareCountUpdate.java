/*
 * Immutable pair of a Courseware reference and an int count, both set once in the constructor.
 */
package cn.galvevex.feiyuexuetang.event;

import cn.galvevex.feiyuexuetang.models.bean.Courseware;

public class CoursewareCountUpdate {
    public final Courseware courseware;
    public final int count;

    public CoursewareCountUpdate(Courseware courseware, int count) {
        this.courseware = courseware;
        this.count = count;
    }
}
