/*
 * Response object whose data is a list of recent examinations, each with a name, a score, a total
 * score, and an exam date.
 */
package cn.galvevex.feiyuexuetang.models;

import java.util.Date;
import java.util.List;

public class MyExaminationModel extends BaseModel {
    List<RecentExamination> data;

    public List<RecentExamination> getData() {
        return data;
    }

    public static class RecentExamination {
        String examinationName;
        /**
         * score and totalScore are boxed Integers, so either may be null and needs a check before
         * any arithmetic.
         */
        Integer score;
        Integer totalScore;
        Date examDate;

        public String getExaminationName() {
            return examinationName;
        }

        public Integer getScore() {
            return score;
        }

        public Integer getTotalScore() {
            return totalScore;
        }

        public Date getExamDate() {
            return examDate;
        }
    }
}
