package cn.galvevex.feiyuexuetang.database.greendao;

import de.greenrobot.dao.Property;

import java.util.Date;

public class UserExaminationInfoDao$Properties {
    public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public static final Property examinationIdProperty = new Property(1, Integer.TYPE, "examinationId", false, "EXAMINATION_ID");
    public static final Property examPaperIdProperty = new Property(2, Integer.TYPE, "examPaperId", false, "EXAM_PAPER_ID");
    public static final Property userCodeProperty = new Property(3, String.class, "userCode", false, "USER_CODE");
    public static final Property lastCountDownValueProperty = new Property(4, Long.class, "lastCountDownValue", false, "LAST_COUNT_DOWN_VALUE");
    public static final Property lastUpdateProperty = new Property(5, Date.class, "lastUpdate", false, "LAST_UPDATE");
}
