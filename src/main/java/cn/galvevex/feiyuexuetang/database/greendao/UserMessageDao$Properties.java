package cn.galvevex.feiyuexuetang.database.greendao;

import de.greenrobot.dao.Property;

import java.util.Date;

public class UserMessageDao$Properties {
    public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public static final Property typeProperty = new Property(1, Integer.class, "type", false, "TYPE");
    public static final Property titleProperty = new Property(2, String.class, "title", false, "TITLE");
    public static final Property messageProperty = new Property(3, String.class, "message", false, "MESSAGE");
    public static final Property pushDateProperty = new Property(4, Date.class, "pushDate", false, "PUSH_DATE");
    public static final Property userCodeProperty = new Property(5, String.class, "userCode", false, "USER_CODE");
}
