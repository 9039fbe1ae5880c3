/*
 * Response whose data is a list of course groups; getAllCourses gathers the course list of each
 * group that has courses.
 */
package cn.galvevex.feiyuexuetang.models;

import cn.galvevex.feiyuexuetang.models.bean.CourseInfo;

import java.util.ArrayList;
import java.util.List;

public class CoursesModel extends BaseModel {
    private List<CourseGroup> data;

    public List<List<CourseInfo>> getAllCourses() {
        List<List<CourseInfo>> allCourses = new ArrayList<>();

        // data must be non-null here or the loop throws; groups with a null or empty list are
        // skipped, so groups of sizes 2, 0 and 1 yield two lists.
        for (CourseGroup courseGroup : data) {
            if (courseGroup.getCourseInfoList() == null) continue;
            if (courseGroup.getCourseInfoList().size() == 0) continue;

            allCourses.add(courseGroup.getCourseInfoList());
        }

        return allCourses;
    }

    public static class CourseGroup {
        List<CourseInfo> courseInfoList;

        public List<CourseInfo> getCourseInfoList() {
            return courseInfoList;
        }
    }
}
