/*
 * String helpers: Base64 of a string's bytes and a check that text parses as a number.
 */
package cn.galvevex.feiyuexuetang.util;

/**
 * 字符串有关工具类
 */
public final class StringUtil {
    public static final String invalidChar = Character.toString((char) 0xFFFF);
    public static final String nullChar = Character.toString((char) 0x0);

    public static String encodeBase64(String str) {
        return Base64Encoder.encode(str.getBytes());
    }

    public static boolean isNumeric(String str) {
        boolean result = false;
        try {
            // Accepts anything Double.parseDouble does, for example "1e3", "NaN" or " 12 ".
            Double.parseDouble(str);
            result = true;
        } catch (NumberFormatException nfe) {
        }
        return result;
    }
}
