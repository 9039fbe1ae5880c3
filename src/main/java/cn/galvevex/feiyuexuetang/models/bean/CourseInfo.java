/*
 * Serializable course record with getters for all seven fields and setters for five; endDate and
 * groupName have no setter, so only code in this package or reflection can set them.
 */
package cn.galvevex.feiyuexuetang.models.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field type here is Serializable itself, so a whole CourseInfo can be put into an Intent or
 * Bundle.
 */
public class CourseInfo implements Serializable {
    Integer bookId;
    Integer courseId;
    String courseName;
    String description;
    Date endDate;
    String groupName;
    Date publishDate;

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

    public Date getEndDate() {
        return endDate;
    }

    public String getGroupName() {
        return groupName;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }
}
