package cn.galvevex.feiyuexuetang.module.examination;

import java.io.File;

import cn.galvevex.feiyuexuetang.models.ExaminationPaperModel;
import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.galvevex.feiyuexuetang.util.GsonUtil;

import static cn.galvevex.feiyuexuetang.module.examination.PaperZip.option;
import static cn.galvevex.feiyuexuetang.module.examination.PaperZip.question;

/**
 * One paper shared by the tests: four questions of three types, the second single-choice question
 * listed last so the grouping by type shows.
 */
final class SamplePaper {
    static final int PAPER_ID = 7;
    static final String KEY = "k3Y0f7hePaper!16";

    /** The paper's description as the server sends it. */
    static ExaminationPaperModel.PaperModel model(int paperId, String privateKey) {
        String json = "{\"id\":" + paperId + ",\"privateKey\":\"" + privateKey + "\",\"duration\":3600,"
                + "\"examination\":{\"examinationId\":31,\"examinationName\":\"Safety\",\"totalScore\":100}}";
        return GsonUtil.getGson().fromJson(json, ExaminationPaperModel.PaperModel.class);
    }

    /** Writes the paper where the download puts it. */
    static File download(int paperId, String privateKey) throws Exception {
        return new PaperZip("Safety exam")
                .add("q101.xml", question(101, "01", "Which colour means stop?",
                        option(1011, 1, true, "Red"), option(1012, 2, false, "Green")))
                .add("q102.xml", question(102, "03", "Which are fruits?",
                        option(1021, 1, true, "Apple"), option(1022, 2, false, "Stone"),
                        option(1023, 3, true, "Pear")))
                .add("q103.xml", question(103, "02", "Water is wet.",
                        option(1031, 1, true, "True"), option(1032, 2, false, "False")))
                .add("q104.xml", question(104, "01", "How many days has a week?",
                        option(1041, 1, false, "Five"), option(1042, 2, true, "Seven")))
                .writeTo(new File(StoragePaths.getTestPaperDownloadDir() + paperId + ".epub"), privateKey);
    }
}
