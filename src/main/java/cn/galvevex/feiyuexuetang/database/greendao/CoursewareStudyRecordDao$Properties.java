package cn.galvevex.feiyuexuetang.database.greendao;

import de.greenrobot.dao.Property;

import java.util.Date;

public class CoursewareStudyRecordDao$Properties {
    public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public static final Property coursewareIdProperty = new Property(1, Integer.class, "coursewareId", false, "COURSEWARE_ID");
    public static final Property currentCountProperty = new Property(2, Integer.class, "currentCount", false, "CURRENT_COUNT");
    public static final Property userCodeProperty = new Property(3, String.class, "userCode", false, "USER_CODE");
    public static final Property lastUpdateProperty = new Property(4, Date.class, "lastUpdate", false, "LAST_UPDATE");
}
