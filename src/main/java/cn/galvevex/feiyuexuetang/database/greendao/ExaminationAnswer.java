/*
 * Plain entity for one stored answer, tied to a paper, a question and a user code, with a nullable
 * id and a last-update time.
 */
package cn.galvevex.feiyuexuetang.database.greendao;

import java.util.Date;

/**
 * 考试答案
 */
public class ExaminationAnswer {

    public Long id;
    /**
     * These primitive ints read 0 after the no-argument constructor, while the boxed fields stay
     * null.
     */
    public int examPaperId;
    public int questionId;
    public String answers;
    public String userCode;
    public Date lastUpdate;

    public ExaminationAnswer() {
    }

    public ExaminationAnswer(Long id, int examPaperId, int questionId, String answers, String userCode,
                             Date lastUpdate) {
        this.id = id;
        this.examPaperId = examPaperId;
        this.questionId = questionId;
        this.answers = answers;
        this.userCode = userCode;
        this.lastUpdate = lastUpdate;
    }
}
