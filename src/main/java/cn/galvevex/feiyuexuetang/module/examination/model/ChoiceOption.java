/*
 * Holds one answer option of a choice question, and turns its position string "1" to "26" into a
 * capital letter through a static table that is filled once when the class loads.
 */
package cn.galvevex.feiyuexuetang.module.examination.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 单选题/多选题选项的实体类
 */
public final class ChoiceOption {

    /**
     * ID
     */
    public int id;

    /**
     * ABCDEFG...等对应的索引
     */
    public String number;

    /**
     * 该选项的内容
     */
    public String content;

    /**
     * 分数
     */
    public float score;

    /**
     * 该选项是否正确
     */
    public boolean correct;

    public static final Map<String, String> LETTERS = new HashMap<>();

    static {
        char c = 'A';
        for (int i = 1; i <= 26; i++) {
            LETTERS.put(String.valueOf(i), String.valueOf(c));
            c += 1;
        }
    }

    /**
     * 获取该选项对应的ABCDEFG...等
     */
    public final String getLetter() {
        // Returns null when number is not exactly one of "1" to "26", for example "0", "27", "01"
        // or null; "3" gives "C".
        return LETTERS.get(number);
    }
}
