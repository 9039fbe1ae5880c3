/*
 * Response type that adds nothing to BaseModel, for replies carrying only a success flag and a
 * message.
 */
package cn.galvevex.feiyuexuetang.models;

public class CommonModel extends BaseModel {
}
