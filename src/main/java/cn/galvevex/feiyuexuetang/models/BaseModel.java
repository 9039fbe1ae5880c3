/*
 * Base for server response objects, exposing a success flag and a message through getters.
 */
package cn.galvevex.feiyuexuetang.models;

public class BaseModel {
    boolean success;
    String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
