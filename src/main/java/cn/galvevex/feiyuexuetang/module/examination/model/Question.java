/*
 * Models one exam question and the user's answer to it, which is kept as a set of zero-based
 * option indices. Answers come in through select() or selectByCodes(), and the rule they follow
 * depends on the type that each subclass constructor sets. isAllCorrect() checks that set against
 * each option's correct flag, and toAnswerModel() turns it into option IDs. getSelectionString()
 * writes the same comma-separated form that selectByCodes() reads.
 */
package cn.galvevex.feiyuexuetang.module.examination.model;

import cn.galvevex.feiyuexuetang.util.StringUtil;
import cn.galvevex.feiyuexuetang.module.examination.model.json.AnswerModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Question {
    /**
     * ID
     */
    public int id;

    /**
     * 难度
     */
    public int difficulty;

    /**
     * 科目名称
     */
    public String paperName;

    /**
     * 题目内容
     */
    public String content;

    /**
     * 选项列表
     */
    public List<ChoiceOption> options;

    /**
     * 题型
     */
    protected QuestionType questionType;

    /**
     * 用户选中的记录
     * 判断题为ChoiceOption中的index, 单选题/多选题中index对应ChoiceOption的索引
     * (如("A", "B", "C", "D"), 选中了A和C, 则set中为{0, 2})
     */
    public Set<Integer> userSelection = new HashSet<>();

    /**
     * 答案
     */
    public String answer;

    /**
     * 试题解析
     */
    public String analysis;

    /**
     * 配图的路径
     */
    public String imageUrl;
    /**
     * 备注
     */
    public String remark;

    /**
     * 获取问题类型
     */
    public final QuestionType getQuestionType() {
        return this.questionType;
    }

    /**
     * 选择某索引处（索引对应可选答案的数组）的选项
     */
    public final void select(int index) {
        // True-or-false and single choice keep only the newest index. Multiple choice adds to the
        // set, so picking the same index twice has no effect.
        switch (questionType) {
            case TRUE_OR_FALSE:
            case SINGLE_CHOICE:
                userSelection.clear();
                userSelection.add(index);
                break;
            case MULTI_CHOICE:
                userSelection.add(index);
                break;
        }
    }

    /**
     * 根据code选择相应索引处的选项
     *
     * @param codes 选择的索引，以逗号分隔，如："0,2"
     */
    public final void selectByCodes(String codes) {
        String[] tempCodes = codes.split(",");
        // The old selection is cleared so the codes replace it, even for multiple choice. On a
        // multi-choice question "0,2" gives {0, 2}, but on a single-choice question each code
        // replaces the last, giving {2}. Pieces that fail isNumeric are skipped.
        userSelection.clear();
        for (String code : tempCodes) {
            if (StringUtil.isNumeric(code)) {
                this.select(Integer.parseInt(code));
            }
        }
    }

    /**
     * 判断是否已选择选项
     *
     * @return True表示已选择过答案
     */
    public final boolean hasSelection() {
        return !userSelection.isEmpty();
    }

    /**
     * 用户选择的选项是否与答案相符
     */
    public final boolean isAllCorrect() {
        // Stops at the first mismatch, which is a correct option left unselected or an incorrect
        // option selected. For example, with 0 and 2 correct and {0} selected, the check fails at
        // index 2. An empty selection passes only if no option is marked correct.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).correct && !userSelection.contains(i) ||
                    !options.get(i).correct && userSelection.contains(i)) {
                return false;
            }
        }

        return true;
    }

    public final AnswerModel toAnswerModel() {
        AnswerModel answerModel = new AnswerModel();
        answerModel.setQuestionId(this.id);
        ArrayList<Integer> answerOptionArray = new ArrayList<>();
        // Each selected index is looked up to get that option's own id, so the submitted list
        // holds option IDs rather than positions, in the order the HashSet iterates.
        for (int i : userSelection) {
            answerOptionArray.add(options.get(i).id);
        }
        answerModel.setAnswerOptionArray(answerOptionArray);
        answerModel.setAnswered(hasSelection());
        answerModel.setRight(isAllCorrect());

        return answerModel;
    }

    /**
     * 获取选项索引
     *
     * @return 索引值拼接起来的字符串，以逗号分隔，如："0,2"
     */
    public final String getSelectionString() {
        StringBuffer buffer = new StringBuffer();
        Iterator<Integer> iterator = userSelection.iterator();
        while (iterator.hasNext()) {
            buffer.append(iterator.next()).append(",");
        }
        // The trailing comma is trimmed only when something was appended. {0, 2} gives "0,2", and
        // an empty set gives "" without touching index -1.
        if (buffer.length() != 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    @Override
    public String toString() {
        return "Question{" +
                "id=" + id +
                ", difficulty=" + difficulty +
                ", paperName='" + paperName + '\'' +
                ", content='" + content + '\'' +
                ", options=" + options +
                ", questionType=" + questionType +
                ", usersSelection=" + userSelection.toString() +
                '}';
    }
}
