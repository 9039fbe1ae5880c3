/*
 * Keeps a final reference to the caller's Courseware list, so later changes to that list show
 * through.
 */
package cn.galvevex.feiyuexuetang.event;

import cn.galvevex.feiyuexuetang.models.bean.Courseware;

import java.util.List;

public class CoursewareListEvent {
    public final List<Courseware> coursewares;

    public CoursewareListEvent(List<Courseware> coursewares) {
        this.coursewares = coursewares;
    }
}
