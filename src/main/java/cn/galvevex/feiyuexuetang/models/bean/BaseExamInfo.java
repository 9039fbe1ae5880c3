/*
 * Carries the exam fields shared by ExaminationInfo and SelfTestInfo: name, id and description,
 * owning group, begin, end and publish dates, a duration, counts, and total and passing scores. It
 * only stores values through getters and setters and derives nothing. Date, Integer, Long and
 * String are all serializable, so an instance of this class or of a subclass can be serialized
 * whole.
 */
package cn.galvevex.feiyuexuetang.models.bean;

import java.io.Serializable;
import java.util.Date;

public class BaseExamInfo implements Serializable {
    /**
     * The fields are package-private, so classes in this package, including both subclasses, can
     * read and write them directly without the accessors. All are boxed types or references and
     * stay null until set.
     */
    Date beginDate;
    Integer count;
    String description;
    Long duration;
    Date endDate;
    Integer examinationId;
    String examinationName;
    Integer groupId;
    String groupName;
    Date publishDate;
    Integer scoreToPass;
    Integer totalNum;
    Integer totalScore;

    public Date getBeginDate() {
        return beginDate;
    }

    public Integer getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public Long getDuration() {
        return duration;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Integer getExaminationId() {
        return examinationId;
    }

    public String getExaminationName() {
        return examinationName;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public Integer getScoreToPass() {
        return scoreToPass;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setExaminationId(Integer examinationId) {
        this.examinationId = examinationId;
    }

    public void setExaminationName(String examinationName) {
        this.examinationName = examinationName;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public void setScoreToPass(Integer scoreToPass) {
        this.scoreToPass = scoreToPass;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }
}
