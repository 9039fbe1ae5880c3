/*
 * Checked exception signalling that a paper could not be prepared or parsed, with a message and an
 * optional cause.
 */
package cn.galvevex.feiyuexuetang.module.examination.exception;

public final class PaperParseException extends Exception {

    /**
     * 试卷解析异常
     * @param message 错误信息
     */
    public PaperParseException(String message) {
        super(message);
    }
    public PaperParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
