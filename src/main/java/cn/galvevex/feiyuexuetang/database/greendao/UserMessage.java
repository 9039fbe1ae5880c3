/*
 * Plain entity for one pushed message stored per user; UserMessageDao maps its six fields to the
 * USER_MESSAGE columns in declaration order.
 */
package cn.galvevex.feiyuexuetang.database.greendao;

import java.util.Date;

/**
 * 用户消息
 */
public class UserMessage {

    public Long id;
    public Integer type;
    public String title;
    public String message;
    public Date pushDate;
    /**
     * Must be non-null when saved, because the column is NOT NULL and bindValues binds it without
     * a check.
     */
    public String userCode;

    public UserMessage() {
    }

    public UserMessage(Long id, Integer type, String title, String message, Date pushDate, String userCode) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.message = message;
        this.pushDate = pushDate;
        this.userCode = userCode;
    }
}
