/*
 * Names the two courseware formats that Courseware maps from codes 1 and 2.
 */
package cn.galvevex.feiyuexuetang.models.bean;

public enum CoursewareType {
    /**
     * 教材类型(1-pdf格式,2-视频格式)
     */
    PDF, VIDEO
}
