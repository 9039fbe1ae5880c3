/*
 * Integer codes for the states of an answer paper, numbered 0 to 5; they are package-private, so
 * only classes in this package can use them.
 */
package cn.galvevex.feiyuexuetang.module.examination.session;

/**
 * 答卷状态
 */
final class PaperState {
    static final int PAPER_STATE_NULL = 0;
    static final int PAPER_STATE_READY = 1;
    static final int PAPER_STATE_ANSWERING = 2;
    static final int PAPER_STATE_ANSWER_SUBMITED = 3;
    static final int PAPER_STATE_SUBMITING = 4;
    static final int PAPER_STATE_SHOW_RESULT = 5;
}
