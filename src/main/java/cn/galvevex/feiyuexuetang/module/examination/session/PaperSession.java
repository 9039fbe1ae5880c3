/*
 * Declares the operations of one answering session over a paper: loading it, and reaching
 * questions either by chapter or by a single index that runs across chapters. It also covers
 * toggling option selections, counting answered, marked, wrong and remaining questions, saving and
 * restoring progress, moving through answering, submission and result states, and building the
 * answer card string. The mode set with setMode is read back through isExamination and isPractice.
 */
package cn.galvevex.feiyuexuetang.module.examination.session;

import cn.galvevex.feiyuexuetang.models.ExaminationPaperModel;
import cn.galvevex.feiyuexuetang.module.examination.exception.PaperParseException;
import cn.galvevex.feiyuexuetang.module.examination.model.Question;

public interface PaperSession {

    Question getQuestion(int index);

    void setElapsedTime(long elapsedTime);

    void setPaperModel(ExaminationPaperModel.PaperModel paperModel);

    void setMode(String mode);

    /*
     * 考试
     */
    boolean isExamination();

    /**
     * 是否曾作答
     */
    boolean hasAnswer(int questionIndex, int optionIndex);

    /**
     * Gives a question's position within its chapter over the chapter size, for a cross-chapter
     * index.
     */
    String getPageLabel(int index);

    /**
     * 作答/取消选择
     */
    void toggleAnswer(int questionIndex, int optionIndex);

    /*
     * 练习
     */
    boolean isPractice();

    /**
     * Turns a chapter and a position inside it into one index counted across all chapters in
     * order.
     */
    int getFlatIndex(int chapterIndex, int questionIndex);

    long getElapsedTime();

    String getChapterName(int i);

    int getQuestionCount(int i);

    Question getQuestionAt(int chapterIndex, int questionIndex);

    /**
     * 加载试卷
     */
    void loadPaper() throws PaperParseException;

    int getTotalQuestions();

    /**
     * 章节作答题目数量
     */
    int getAnsweredCount(int i);

    int getChapterCount();

    /**
     * 已做数量
     */
    int getCompletedCount();

    /*
     * paper info
     */
    ExaminationPaperModel.PaperModel getPaperModel();

    /**
     * 所有题是否作答结束
     */
    boolean isAllAnswered();

    /**
     * 记录结束时间
     */
    void startExam();

    /**
     * 保存进度
     */
    void saveProgress();

    /**
     * 清除进度
     */
    void clearProgress();

    /**
     * 开始答题
     */
    void startAnswering();

    /**
     * 恢复进行中的进度
     */
    void restoreProgress();

    //  人在答题
    boolean isAnswering();

    /**
     * 生成答案信息
     */
    String buildAnswerCard();

    /**
     * 解析出的资源路径
     */
    String getUnzipPath();

    void pause();

    /**
     * 是否暂停
     */
    boolean isPaused();

    /**
     * 停止考试
     */
    void stopExam();

    /**
     * 显示结果
     */
    void showResult();

    /**
     * 标记
     */
    int getMarkedCount();

    /**
     * 错题
     */
    int getWrongCount();

    /**
     * 剩余
     */
    int getRemainingCount();
}
