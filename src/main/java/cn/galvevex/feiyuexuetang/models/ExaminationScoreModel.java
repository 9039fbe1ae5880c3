/*
 * Response object whose data holds a single boxed score, which may be null.
 */
package cn.galvevex.feiyuexuetang.models;

public class ExaminationScoreModel extends BaseModel {
    ScoreModel data;

    public ScoreModel getData() {
        return data;
    }

    public static class ScoreModel {
        Double score;

        public Double getScore() {
            return score;
        }
    }
}
