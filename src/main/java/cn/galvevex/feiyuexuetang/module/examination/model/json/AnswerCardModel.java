/*
 * Carries one answer sheet for submission: the list of per-question AnswerModel results plus
 * paper, book, time, score and user fields, each with a plain getter and setter. The class
 * implements Serializable, and so does AnswerModel, so the card and its answers can be written out
 * and read back as one object graph. No method computes one field from another. Score, total,
 * accuracy and submit hold exactly what callers set.
 */
package cn.galvevex.feiyuexuetang.module.examination.model.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AnswerCardModel
 * @Description: 答题卡提交
 */
public class AnswerCardModel implements Serializable {
    /**
     * 类型:考试
     */
    public static final int TYPE_EXAMINATION = 0;
    /**
     * 类型:自测
     */
    public static final int TYPE_SELF_TEST = 1;
    /**
     * A fixed version number lets a form saved before a compatible field change still deserialize,
     * with any new fields left at their default values.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 答案列表
     */
    private ArrayList<AnswerModel> answerList = new ArrayList<AnswerModel>();
    /**
     * 正确率
     */
    private int accuracy;
    /**
     * 是否有图片压缩包
     */
    private boolean haveImageZip;
    /**
     * 图片压缩包的url
     */
    private String answer_url;
    /**
     * 教材ID
     */
    private int bookId;
    /**
     * 教材名称
     */
    private String bookname;
    /**
     * 请求时间
     */
    private String date_time;
    /**
     * 开始考试时间
     */
    private String exam_begin_time;
    /**
     * 结束考试时间
     */
    private String exam_end_time;
    /**
     * 接口校验标识
     */
    private String privateKey;
    /**
     * 试卷ID
     */
    private long testId;
    /**
     * 得分
     */
    private float score;
    /**
     * 总分
     */
    private float total;
    /**
     * 用户学号
     */
    private String userCode;
    /**
     * 试卷类型
     */
    private int examPaperType;
    /**
     * 是否已提交答案卡
     */
    private boolean submit = false;

    public int getAccuracy() {
        return accuracy;
    }

    /**
     * Returns the live list, not a copy, so anything a caller adds to it changes this card
     * directly.
     */
    public List<AnswerModel> getAnswerList() {
        return answerList;
    }

    public String getAnswer_url() {
        return answer_url;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookname() {
        return bookname;
    }

    public String getDate_time() {
        return date_time;
    }

    public int getExamPaperType() {
        return examPaperType;
    }

    public String getExam_begin_time() {
        return exam_begin_time;
    }

    public String getExam_end_time() {
        return exam_end_time;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public float getScore() {
        return score;
    }

    public long getTestId() {
        return testId;
    }

    public float getTotal() {
        return total;
    }

    public String getUserCode() {
        return userCode;
    }

    public boolean isHaveImageZip() {
        return haveImageZip;
    }

    public boolean isSubmit() {
        return submit;
    }

    /**
     * Accuracy is a whole number and is stored as given; nothing here works it out from
     * answerList.
     */
    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Replaces the list reference outright, so a null argument makes getAnswerList return null.
     */
    public void setAnswerList(ArrayList<AnswerModel> answerList) {
        this.answerList = answerList;
    }

    public void setAnswer_url(String answer_url) {
        this.answer_url = answer_url;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setExamPaperType(int examPaperType) {
        this.examPaperType = examPaperType;
    }

    public void setExam_begin_time(String exam_begin_time) {
        this.exam_begin_time = exam_begin_time;
    }

    public void setExam_end_time(String exam_end_time) {
        this.exam_end_time = exam_end_time;
    }

    public void setHaveImageZip(boolean haveImageZip) {
        this.haveImageZip = haveImageZip;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * submit starts false and changes only through this setter.
     */
    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    /**
     * testId is a long, the same type as AnswerModel's testId, so the value copies across without
     * narrowing.
     */
    public void setTestId(long testId) {
        this.testId = testId;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

}
