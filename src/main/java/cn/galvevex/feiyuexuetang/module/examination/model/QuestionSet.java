/*
 * Groups a test's questions by type name and by ID. The order of typeNames decides how the type
 * groups are laid end to end, which gives each question one flat position.
 */
package cn.galvevex.feiyuexuetang.module.examination.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 测试题集合对象
 */
public final class QuestionSet {
    /**
     * 测试名称
     */
    public String title;

    /**
     * 测试描述
     */
    public String description;
    /**
     * 题型列表
     */
    public List<String> typeNames = new ArrayList<>();
    /**
     * 题型与对应的测试题的映射
     */
    public Map<String, List<Question>> questionsByType = new HashMap<>();
    /**
     * 试题ID与测试题的映射
     */
    public Map<Integer, Question> questionsById = new HashMap<>();

    /**
     * 获取问题数量
     */
    public final int getQuestionCount() {
        return questionsById.values().size();
    }

    /**
     * 获取某索引处的试题
     */
    public final Question getQuestionAt(int index) {
        // Moves through the groups in typeNames order, counting how many questions came before
        // each one. With groups of 3 and 2, index 4 passes the first group (count 3) and returns
        // element 1 of the second. Past the end it returns null.
        int count = 0;
        for (int i = 0; i < typeNames.size(); i++) {
            String key = typeNames.get(i);
            if (questionsByType.get(key).size() > index - count) {
                return questionsByType.get(key).get(index - count);
            }
            count += questionsByType.get(key).size();
        }

        return null;
    }
}
