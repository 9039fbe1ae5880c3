/*
 * Holds a list of recent self-test records. Each RecentSelfTest carries one test's ids, dates,
 * question counts and score figures as plain fields, with a getter and a setter for each. The
 * model is filled through setData and read through getData. Nothing here computes or checks a
 * value, so any pass or progress figure must be worked out by the caller. Every field is a boxed
 * type or a reference, so each may be null when it was never set.
 */
package cn.galvevex.feiyuexuetang.models;

import java.util.Date;
import java.util.List;

public class RecentSelfTestModel extends BaseModel {
    /**
     * Unset until setData runs, so getData returns null before then. The setter keeps the caller's
     * list reference as given, so later changes to that list show through here.
     */
    List<RecentSelfTest> data;

    public List<RecentSelfTest> getData() {
        return data;
    }

    public void setData(List<RecentSelfTest> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing RecentSelfTestModel and
     * cannot be created with a plain new outside one.
     */
    public class RecentSelfTest {
        Integer answerNum;
        Integer courseId;
        Date endDate;
        Date examDate;
        Integer examScoreId;
        String examinationDesc;
        Integer examinationId;
        String examinationName;
        /**
         * A boxed Boolean, so unboxing it to a primitive, as an if test does, throws
         * NullPointerException when it was never set.
         */
        Boolean hasFinished;
        Integer score;
        Integer scoreToPass;
        Integer totalNum;
        Integer totalScore;

        public Integer getAnswerNum() {
            return answerNum;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public Date getEndDate() {
            return endDate;
        }

        public Date getExamDate() {
            return examDate;
        }

        public Integer getExamScoreId() {
            return examScoreId;
        }

        public String getExaminationDesc() {
            return examinationDesc;
        }

        public Integer getExaminationId() {
            return examinationId;
        }

        public String getExaminationName() {
            return examinationName;
        }

        public Boolean getHasFinished() {
            return hasFinished;
        }

        public Integer getScore() {
            return score;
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

        public void setAnswerNum(Integer answerNum) {
            this.answerNum = answerNum;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }

        public void setExamDate(Date examDate) {
            this.examDate = examDate;
        }

        public void setExamScoreId(Integer examScoreId) {
            this.examScoreId = examScoreId;
        }

        public void setExaminationDesc(String examinationDesc) {
            this.examinationDesc = examinationDesc;
        }

        public void setExaminationId(Integer examinationId) {
            this.examinationId = examinationId;
        }

        public void setExaminationName(String examinationName) {
            this.examinationName = examinationName;
        }

        public void setHasFinished(Boolean hasFinished) {
            this.hasFinished = hasFinished;
        }

        public void setScore(Integer score) {
            this.score = score;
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
}
