/*
 * Response object whose data is a list of system messages with id, type, title, text and push
 * date, the same fields UserMessage stores apart from its user code.
 */
package cn.galvevex.feiyuexuetang.models;

import java.util.Date;
import java.util.List;

public class SystemMessageModel extends BaseModel {
    List<SystemMessage> data;

    public List<SystemMessage> getData() {
        return data;
    }

    public static class SystemMessage {
        Long id;
        Integer type;
        String title;
        String message;
        Date pushDate;

        public Long getId() {
            return id;
        }

        public Integer getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public Date getPushDate() {
            return pushDate;
        }
    }
}
