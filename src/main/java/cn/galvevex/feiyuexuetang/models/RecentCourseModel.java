/*
 * Response object whose data is a list of recent courses with ids, name, description, and publish,
 * end and learn dates.
 */
package cn.galvevex.feiyuexuetang.models;

import java.util.Date;
import java.util.List;

public class RecentCourseModel extends BaseModel {
    List<RecentCourse> data;

    public List<RecentCourse> getData() {
        return data;
    }

    public static class RecentCourse {
        Integer bookId;
        Integer courseId;
        String courseName;
        String description;
        /**
         * The getters return these Date objects themselves, so changing one through a getter
         * changes this model.
         */
        Date publishDate;
        Date endTime;
        Date learnTime;

        public Integer getBookId() {
            return bookId;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getDescription() {
            return description;
        }

        public Date getPublishDate() {
            return publishDate;
        }

        public Date getEndTime() {
            return endTime;
        }

        public Date getLearnTime() {
            return learnTime;
        }
    }
}
