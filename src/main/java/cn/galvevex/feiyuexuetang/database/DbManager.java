package cn.galvevex.feiyuexuetang.database;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.database.greendao.DaoSession;
import cn.galvevex.feiyuexuetang.database.greendao.ExaminationAnswer;
import cn.galvevex.feiyuexuetang.database.greendao.ExaminationAnswerDao$Properties;
import cn.galvevex.feiyuexuetang.database.greendao.UserExaminationInfo;
import cn.galvevex.feiyuexuetang.database.greendao.UserExaminationInfoDao$Properties;

import de.a.a.c.e;

import java.util.List;

public final class DbManager {
    private static DbManager instance;
    public DaoSession daoSession;

    private DbManager() {
    }

    public static DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
            instance.daoSession = AppContext.getDaoSession();
        }
        return instance;
    }

    public final UserExaminationInfo queryUserExaminationInfo(Integer examPaperId) {
        String userCode = AppContext.getUserPortrait();
        if (userCode == null) {
            return null;
        }

        return (UserExaminationInfo) e.a(daoSession.userExaminationInfoDao)
                .a(
                        UserExaminationInfoDao$Properties.examPaperIdProperty.a(examPaperId),
                        UserExaminationInfoDao$Properties.userCodeProperty.a(userCode)
                )
                .a().c();
    }

    public final List<ExaminationAnswer> queryExaminationAnswers(Integer examPaperId) {
        String userCode = AppContext.getUserPortrait();

        return e.a(daoSession.examinationAnswerDao)
                .a(
                        ExaminationAnswerDao$Properties.examPaperIdProperty.a(examPaperId),
                        ExaminationAnswerDao$Properties.userCodeProperty.a(userCode)
                )
                .a().b();
    }
}
