/*
 * Response object whose data is a single paper record: an id, a private key string, a duration,
 * and the base examination info.
 */
package cn.galvevex.feiyuexuetang.models;

import cn.galvevex.feiyuexuetang.models.bean.BaseExamInfo;

public class ExaminationPaperModel extends BaseModel {
    PaperModel data;

    public PaperModel getData() {
        return data;
    }

    /**
     * Every field is boxed or a reference, so any of them may be null and callers must check
     * before use.
     */
    public static class PaperModel {
        Integer id;
        String privateKey;
        Long duration;
        BaseExamInfo examination;

        public Integer getId() {
            return id;
        }

        public String getPrivateKey() {
            return privateKey;
        }

        public Long getDuration() {
            return duration;
        }

        public BaseExamInfo getExamination() {
            return examination;
        }
    }
}
