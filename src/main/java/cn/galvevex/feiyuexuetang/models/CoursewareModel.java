/*
 * Response object whose data is a list of courseware items, each exposing boxed fields through
 * getters only.
 */
package cn.galvevex.feiyuexuetang.models;

import java.util.List;

public class CoursewareModel extends BaseModel {
    List<CoursewareItem> data;

    public List<CoursewareItem> getData() {
        return data;
    }

    /**
     * The fields are package-private and have no setters, so only code in this package or
     * reflection can fill them; each stays null until set.
     */
    public static class CoursewareItem {
        Integer id;
        String datumname;
        String datumpath;
        Integer stateType;
        Integer durationtime;
        Integer pagenum;
        Integer nowCount;
        Long fileSize;

        public Integer getId() {
            return id;
        }

        public String getDatumname() {
            return datumname;
        }

        public String getDatumpath() {
            return datumpath;
        }

        public Integer getStateType() {
            return stateType;
        }

        public Integer getDurationtime() {
            return durationtime;
        }

        public Integer getPagenum() {
            return pagenum;
        }

        public Integer getNowCount() {
            return nowCount;
        }

        public Long getFileSize() {
            return fileSize;
        }
    }
}
