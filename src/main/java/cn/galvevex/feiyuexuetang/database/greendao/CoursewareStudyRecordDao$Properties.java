package cn.galvevex.feiyuexuetang.database.greendao;

import java.util.Date;

public class CoursewareStudyRecordDao$Properties {
    public static final de.a.a.f idProperty = new de.a.a.f(0, Long.class, "id", true, "_id");
    public static final de.a.a.f coursewareIdProperty = new de.a.a.f(1, Integer.class, "coursewareId", false, "COURSEWARE_ID");
    public static final de.a.a.f currentCountProperty = new de.a.a.f(2, Integer.class, "currentCount", false, "CURRENT_COUNT");
    public static final de.a.a.f userCodeProperty = new de.a.a.f(3, String.class, "userCode", false, "USER_CODE");
    public static final de.a.a.f lastUpdateProperty = new de.a.a.f(4, Date.class, "lastUpdate", false, "LAST_UPDATE");
}
