/*
 * Extends the shared exam fields with a course id; SelfTestModel's groups hold lists of these.
 */
package cn.galvevex.feiyuexuetang.models.bean;

public class SelfTestInfo extends BaseExamInfo {
    Integer courseId;

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }
}
