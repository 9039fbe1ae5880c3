/*
 * Plain entity for one courseware study record, with boxed fields that can be filled one by one or
 * all at once through the full constructor.
 */
package cn.galvevex.feiyuexuetang.database.greendao;

import java.util.Date;

/**
 * 课件学习记录
 */
public class CoursewareStudyRecord {

    public Long id;
    public Integer coursewareId;
    public Integer currentCount;
    public String userCode;
    public Date lastUpdate;

    /**
     * The no-argument constructor leaves every field null.
     */
    public CoursewareStudyRecord() {
    }

    public CoursewareStudyRecord(Long id, Integer coursewareId, Integer currentCount, String userCode,
                                 Date lastUpdate) {
        this.id = id;
        this.coursewareId = coursewareId;
        this.currentCount = currentCount;
        this.userCode = userCode;
        this.lastUpdate = lastUpdate;
    }
}
