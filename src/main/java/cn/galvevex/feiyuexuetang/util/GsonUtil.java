/*
 * Parses server JSON into model classes through one shared Gson instance, built the first time it
 * is needed.
 */
package cn.galvevex.feiyuexuetang.util;

import cn.galvevex.feiyuexuetang.models.CommonModel;
import cn.galvevex.feiyuexuetang.models.SystemMessageModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 通过Gson库解析json字符串工具类
 */
public final class GsonUtil {
    private static Gson gson;

    /**
     * 解析系统通知模型
     *
     * @param json json字符串
     * @return 系统通知模型
     */
    public static SystemMessageModel parseSystemMessage(String json) {
        return getGson().fromJson(json, SystemMessageModel.class);
    }

    /**
     * 获得Google Gson库实例
     *
     * @return Google Gson库
     */
    public static Gson getGson() {
        // Built only on first use. Date fields are read and written with the pattern yyyy-MM-dd
        // HH:mm:ss, so server timestamps must use that layout.
        if (null == gson) {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            gson = builder.create();
        }
        return gson;
    }

    /**
     * 解析通用服务器响应
     *
     * @param json 需要解析的json字符串
     * @return 通用服务器向异模型
     */
    public static CommonModel parseCommonModel(String json) {
        return getGson().fromJson(json, CommonModel.class);
    }
}
