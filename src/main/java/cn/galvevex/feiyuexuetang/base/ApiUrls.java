/*
 * Builds server endpoint URLs by appending a path and, where needed, an id or page number to
 * BASE_URL.
 */
package cn.galvevex.feiyuexuetang.base;

import cn.galvevex.feiyuexuetang.AppContext;

/**
 * 服务器接口地址
 */
public final class ApiUrls {
    public static final String BASE_URL = "https://api.example/v1/";

    /**
     * 用户头像
     */
    public static String getPortraitUrl(String serialNumber) {
        return BASE_URL + "headPortrait/" + serialNumber;
    }

    /**
     * 当前用户头像
     */
    public static String getCurrentPortraitUrl() {
        // With no logged-in user, getUserCode returns null, and the string concatenation then
        // gives a URL ending in "null".
        return getPortraitUrl(AppContext.getUserCode());
    }

    /**
     * 课程封面
     */
    public static String getBookCoverUrl(int bookId) {
        return BASE_URL + "bookCover/" + bookId;
    }

    /**
     * 推送消息(分页,从1开始)
     */
    public static String getPushMessagesUrl(int page) {
        return BASE_URL + "pushMessages?p=" + page;
    }
}
