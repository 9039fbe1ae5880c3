/*
 * Lists the three choice question types, reads them from a two-digit code or a Chinese label, and
 * gives the label back.
 */
package cn.galvevex.feiyuexuetang.module.examination.model;

/**
 * 问题类型的枚举。包括：单选题，多选题，判断题。
 */
public enum QuestionType {
    SINGLE_CHOICE, //单选题
    MULTI_CHOICE, //多选题
    TRUE_OR_FALSE; //判断题

    /**
     * "01", "02" and "03" map to single choice, true-or-false and multiple choice. Any other
     * string returns null, and a null argument throws from the string switch.
     */
    public static QuestionType fromCode(String tiMuType) {
        switch (tiMuType) {
            case "01":
            case "单选题":
                return QuestionType.SINGLE_CHOICE;
            case "02":
            case "判断题":
                return QuestionType.TRUE_OR_FALSE;
            case "03":
            case "多选题":
                return QuestionType.MULTI_CHOICE;
            default:
                return null;
        }
    }

    public final String getLabel() {
        switch (this) {
            case SINGLE_CHOICE:
                return "单选题";
            case MULTI_CHOICE:
                return "多选题";
            case TRUE_OR_FALSE:
                return "判断题";
            default:
                return "";
        }
    }
}
