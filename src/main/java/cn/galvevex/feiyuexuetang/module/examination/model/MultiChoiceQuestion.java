/*
 * Question subtype fixed to MULTI_CHOICE, so select() adds indices instead of replacing them.
 */
package cn.galvevex.feiyuexuetang.module.examination.model;

/**
 * 多选题对象
 */
public final class MultiChoiceQuestion extends Question {
    public MultiChoiceQuestion() {
        super();
        this.questionType = QuestionType.MULTI_CHOICE;
    }

}
