/*
 * Reads the current user's saved exam state from the greenDAO session. A synchronized lazy
 * singleton takes the session from AppContext once. Both queries filter rows by the exam paper id
 * and by the user code AppContext reports at call time, so rows stored for other users are never
 * returned.
 */
package cn.galvevex.feiyuexuetang.database;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.database.greendao.DaoSession;
import cn.galvevex.feiyuexuetang.database.greendao.ExaminationAnswer;
import cn.galvevex.feiyuexuetang.database.greendao.ExaminationAnswerDao;
import cn.galvevex.feiyuexuetang.database.greendao.UserExaminationInfo;
import cn.galvevex.feiyuexuetang.database.greendao.UserExaminationInfoDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public final class DbManager {
    private static DbManager instance;
    public DaoSession daoSession;

    private DbManager() {
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances. The DaoSession is read
     * only on the first call, so a session replaced later in AppContext is not picked up here.
     */
    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
            instance.daoSession = AppContext.getDaoSession();
        }
        return instance;
    }

    /**
     * Returns null when no user code is set or no row matches. greenDAO's unique() expects at most
     * one row for each paper and user pair.
     */
    public final UserExaminationInfo queryUserExaminationInfo(Integer examPaperId) {
        String userCode = AppContext.getUserCode();
        if (userCode == null) {
            return null;
        }

        return QueryBuilder.internalCreate(daoSession.userExaminationInfoDao)
                .where(
                        UserExaminationInfoDao.Properties.examPaperIdProperty.eq(examPaperId),
                        UserExaminationInfoDao.Properties.userCodeProperty.eq(userCode)
                )
                .build().unique();
    }

    /**
     * With no user code this returns an empty list instead of null, so callers can iterate the
     * result without a null check.
     */
    public final List<ExaminationAnswer> queryExaminationAnswers(Integer examPaperId) {
        String userCode = AppContext.getUserCode();
        if (userCode == null) {
            return new ArrayList<>();
        }

        return QueryBuilder.internalCreate(daoSession.examinationAnswerDao)
                .where(
                        ExaminationAnswerDao.Properties.examPaperIdProperty.eq(examPaperId),
                        ExaminationAnswerDao.Properties.userCodeProperty.eq(userCode)
                )
                .build().list();
    }
}
