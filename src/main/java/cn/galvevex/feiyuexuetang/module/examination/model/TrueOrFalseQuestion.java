/*
 * Question subtype fixed to TRUE_OR_FALSE, so select() keeps only one index.
 */
package cn.galvevex.feiyuexuetang.module.examination.model;

/**
 * 判断题对象
 */
public final class TrueOrFalseQuestion extends Question {
    public TrueOrFalseQuestion() {
        super();
        this.questionType = QuestionType.TRUE_OR_FALSE;
    }
}
