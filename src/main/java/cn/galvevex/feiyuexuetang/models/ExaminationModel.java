/*
 * Response object whose data is a list of groups, each holding a list of examination infos; no
 * helper here skips null or empty groups.
 */
package cn.galvevex.feiyuexuetang.models;

import cn.galvevex.feiyuexuetang.models.bean.ExaminationInfo;

import java.util.List;

public class ExaminationModel extends BaseModel {
    List<ExamGroup> data;

    public List<ExamGroup> getData() {
        return data;
    }

    public static class ExamGroup {
        List<ExaminationInfo> examinationInfoList;

        public List<ExaminationInfo> getExaminationInfoList() {
            return examinationInfoList;
        }
    }
}
