package cn.galvevex.feiyuexuetang.database.greendao;

import java.util.Date;

public class UserExaminationInfoDao$Properties {
    public static final de.a.a.f idProperty = new de.a.a.f(0, Long.class, "id", true, "_id");
    public static final de.a.a.f examinationIdProperty = new de.a.a.f(1, Integer.TYPE, "examinationId", false, "EXAMINATION_ID");
    public static final de.a.a.f examPaperIdProperty = new de.a.a.f(2, Integer.TYPE, "examPaperId", false, "EXAM_PAPER_ID");
    public static final de.a.a.f userCodeProperty = new de.a.a.f(3, String.class, "userCode", false, "USER_CODE");
    public static final de.a.a.f lastCountDownValueProperty = new de.a.a.f(4, Long.class, "lastCountDownValue", false, "LAST_COUNT_DOWN_VALUE");
    public static final de.a.a.f lastUpdateProperty = new de.a.a.f(5, Date.class, "lastUpdate", false, "LAST_UPDATE");
}
