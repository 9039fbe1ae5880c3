/*
 * Extends the shared exam fields with a last-update date and a boxed started flag, which may be
 * null, and stays serializable through BaseExamInfo.
 */
package cn.galvevex.feiyuexuetang.models.bean;

import java.util.Date;

public class ExaminationInfo extends BaseExamInfo {
    Date lastUpdate;
    Boolean started;

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public Boolean getStarted() {
        return started;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setStarted(Boolean started) {
        this.started = started;
    }
}
