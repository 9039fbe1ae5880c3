/*
 * Holds one question's answer: text answers, chosen option IDs, image paths and nested
 * sub-answers, plus score, correctness and IDs. The add and remove methods branch on the numeric
 * type field, so setType has to come first. With the default type 0, no add branch matches.
 * Question.toAnswerModel fills this class through setAnswerOptionArray and so skips that type
 * logic.
 */
package cn.galvevex.feiyuexuetang.module.examination.model.json;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ClassName: AnswerModel
 * @Description: 单道试题的答案
 */
public class AnswerModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 得分
     */
    public float score;
    /**
     * 分值
     */
    public float total;
    /**
     * 题型：单选、判断、多选、填空、 简答、 计算
     */
    private int type;
    /**
     * 父题ID
     */
    private int parentQuestionId = 0;
    /**
     * 试题ID
     */
    private int questionId = 0;
    /**
     * 试卷ID
     */
    private long testId;
    /**
     * 是否已做
     */
    private boolean answered = false;
    /**
     * 是否正确
     */
    private boolean right = false;
    /**
     * 填空题、计算题的答案，其顺序为索引顺序
     */
    private ArrayList<String> answerArray = new ArrayList<String>();
    /**
     * 答案图片列表
     */
    private ArrayList<String> imagePathArray = new ArrayList<String>();
    /**
     * 判断、单选、多选的答案选项列表
     */
    private ArrayList<Integer> answerOptionArray = new ArrayList<Integer>();

    /**
     * 子答案列表
     */
    private ArrayList<AnswerModel> subAnswerArray = new ArrayList<AnswerModel>();

    /**
     * 试题所处的试卷名称，包含科目名称
     */
    private String paperName;

    /**
     * Types 1, 2, 4 and 5 keep only one answer and replace any earlier one. Type 3 appends, so
     * adding "A" twice gives ["A", "A"]. Any other type ignores the call.
     */
    public void addAnswer(String answer) {
        if (1 == type) { // 单选题
            answerArray.clear();
            answerArray.add(answer);
        } else if (3 == type) { // 多选题
            answerArray.add(answer); // 多选题添加，直接添加
        } else if (5 == type || 4 == type) { // 简答题、计算题
            answerArray.clear();
            answerArray.add(answer);
        } else if (2 == type) { // 判断题
            answerArray.clear();
            answerArray.add(answer);
        }
    }

    /**
     * Types 1 and 2 keep one option, so adding 7 then 9 leaves [9]. Type 3 appends. Types 4 and 5
     * only empty the list.
     */
    public void addAnswerOption(int answerOption) {
        if (1 == type) { // 单选题
            answerOptionArray.clear();
            answerOptionArray.add(answerOption);
        } else if (3 == type) { // 多选题
            answerOptionArray.add(answerOption); // 多选题添加，直接添加
        } else if (5 == type || 4 == type) { // 简答题、计算题
            answerOptionArray.clear();
        } else if (2 == type) { // 判断题
            answerOptionArray.clear();
            answerOptionArray.add(answerOption);
        }
    }

    public void addImagePath(String imagePath) {
        imagePathArray.add(imagePath);
    }

    public void addSubAnswer(AnswerModel answer) {
        subAnswerArray.add(answer);
    }

    public void clearImagePath() {
        imagePathArray.clear();
    }

    /**
     * These getters return the live lists, so changes made through them skip the type rules of the
     * add and remove methods.
     */
    public ArrayList<String> getAnswerArray() {
        return answerArray;
    }

    public ArrayList<Integer> getAnswerOptionArray() {
        return answerOptionArray;
    }

    public ArrayList<String> getImagePathArray() {
        return imagePathArray;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getParentQuestionId() {
        return parentQuestionId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public float getScore() {
        return score;
    }

    /**
     * A position outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public AnswerModel getSubAnswerArray(int position) {
        return subAnswerArray.get(position);
    }

    public ArrayList<AnswerModel> getSubAnswerArray() {
        return subAnswerArray;
    }

    public long getTestId() {
        return testId;
    }

    public float getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public boolean isAnswered() {
        return answered;
    }

    public boolean isRight() {
        return right;
    }

    /**
     * Types 1 and 2 clear the list whatever the argument is and return true. Type 3 removes the
     * first equal entry, or returns false if there is none. Types 4 and 5 clear the list but
     * return false. Any other type leaves the list alone and returns false.
     */
    public boolean removeAnswer(String answer) {
        if (1 == type) { // 单选题
            answerArray.clear();
        } else if (3 == type) { // 多选题
            if (answerArray.contains(answer)) { // 移除相同的多选题答案
                answerArray.remove(answer);
            } else {
                return false;
            }
        } else if (5 == type || 4 == type) { // 简答题、计算题
            answerArray.clear();
            return false;
        } else if (2 == type) { // 判断题
            answerArray.clear();
        } else {
            return false;
        }

        return true;
    }

    /**
     * The long is narrowed to int so it can be compared with the stored Integer IDs.
     * Integer.valueOf makes the call remove(Object), not remove by index. Every type except 3
     * clears the list and returns true, type 0 included.
     */
    public boolean removeAnswerOption(long answerOption) {
        if (1 == type) { // 单选题
            answerOptionArray.clear();
        } else if (3 == type) { // 多选题
            if (answerOptionArray.contains((int) answerOption)) { // 移除相同的多选题答案
                answerOptionArray.remove(Integer.valueOf((int) answerOption));
            } else {
                return false;
            }
        } else if (2 == type) { // 判断题
            answerOptionArray.clear();
        } else { // 简答题、计算题
            answerOptionArray.clear();
        }

        return true;
    }

    /**
     * Removes only the first equal path; if there is none, it returns false and changes nothing.
     */
    public boolean removeImagePath(String imagePath) {
        if (imagePathArray.contains(imagePath)) {
            imagePathArray.remove(imagePath);
            return true;
        }
        return false;
    }

    public void setAnswerArray(ArrayList<String> answerArray) {
        this.answerArray = answerArray;
    }

    public void setAnswerOptionArray(ArrayList<Integer> answerOptionArray) {
        this.answerOptionArray = answerOptionArray;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setImagePathArray(ArrayList<String> imagePathArray) {
        this.imagePathArray = imagePathArray;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setParentQuestionId(int parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Can only overwrite an existing slot, so position must be below the current size or the call
     * throws.
     */
    public void setSubAnswerArray(int position, AnswerModel answer) {
        subAnswerArray.set(position, answer);
    }

    public void setSubAnswerArray(ArrayList<AnswerModel> subAnswerArray) {
        this.subAnswerArray = subAnswerArray;
    }

    public void setTestId(long testId) {
        this.testId = testId;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    /**
     * 1 is single choice, 2 true-or-false and 3 multiple choice, matching fromCode's "01" to "03"
     * but not QuestionType ordinals, where SINGLE_CHOICE is 0. 4 and 5 are short-answer and
     * calculation.
     */
    public void setType(int type) {
        this.type = type;
    }

}
