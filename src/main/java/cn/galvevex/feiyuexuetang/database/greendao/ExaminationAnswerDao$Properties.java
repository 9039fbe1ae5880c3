package cn.galvevex.feiyuexuetang.database.greendao;

import de.greenrobot.dao.Property;

import java.util.Date;

public class ExaminationAnswerDao$Properties {
    public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public static final Property examPaperIdProperty = new Property(1, Integer.TYPE, "examPaperId", false, "EXAM_PAPER_ID");
    public static final Property questionIdProperty = new Property(2, Integer.TYPE, "questionId", false, "QUESTION_ID");
    public static final Property answersProperty = new Property(3, String.class, "answers", false, "ANSWERS");
    public static final Property userCodeProperty = new Property(4, String.class, "userCode", false, "USER_CODE");
    public static final Property lastUpdateProperty = new Property(5, Date.class, "lastUpdate", false, "LAST_UPDATE");
}
