package cn.galvevex.feiyuexuetang.module.examination.exception;

public final class PaperFileException extends Exception {
    /**
     * thrown when the epub file is missing or cannot be unzipped
     *
     * @param message 错误信息
     */
    public PaperFileException(String message) {
        super(message);
    }
}
