/*
 * Question subtype fixed to SINGLE_CHOICE, so each select() replaces the previous selection.
 */
package cn.galvevex.feiyuexuetang.module.examination.model;

/**
 * 单选题对象
 */
public final class SingleChoiceQuestion extends Question {
    public SingleChoiceQuestion() {
        super();
        this.questionType = QuestionType.SINGLE_CHOICE;
    }

}
