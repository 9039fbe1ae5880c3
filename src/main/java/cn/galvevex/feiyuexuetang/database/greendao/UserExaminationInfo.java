/*
 * Plain entity for a user's saved state on one examination paper: the examination and paper ids,
 * the user code, a last countdown value, and when it was updated.
 */
package cn.galvevex.feiyuexuetang.database.greendao;

import java.util.Date;

/**
 * 用户考试信息
 */
public class UserExaminationInfo {

    public Long id;
    public int examinationId;
    public int examPaperId;
    public String userCode;
    /**
     * Boxed, so unlike the int ids this may be null.
     */
    public Long lastCountDownValue;
    public Date lastUpdate;

    public UserExaminationInfo() {
    }

    public UserExaminationInfo(Long id, int examinationId, int examPaperId, String userCode,
                               Long lastCountDownValue, Date lastUpdate) {
        this.id = id;
        this.examinationId = examinationId;
        this.examPaperId = examPaperId;
        this.userCode = userCode;
        this.lastCountDownValue = lastCountDownValue;
        this.lastUpdate = lastUpdate;
    }
}
