/*
 * Formats a Date as text with fixed Chinese-locale patterns, either date plus time or date only.
 * Each call builds a new SimpleDateFormat, so no formatter instance is shared between calls.
 */
package cn.galvevex.feiyuexuetang.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具类
 */
public final class DateUtils {
    /**
     * 格式化为日期和时间(与服务器的日期格式相同)
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * 格式化为日期
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
