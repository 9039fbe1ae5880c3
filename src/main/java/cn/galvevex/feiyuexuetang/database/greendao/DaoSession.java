/*
 * Holds one data access object for each of the five entity tables, all sharing the database and
 * the identity-scope type given when the session was made. The constructor copies each registered
 * config, gives the copy an identity scope, builds the DAO from it, and registers the DAO under
 * its entity class so the base session's generic methods can find it. Sessions come from
 * DaoMaster.newSession, whose config map must contain all five DAO classes.
 */
package cn.galvevex.feiyuexuetang.database.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * 数据库会话,持有所有数据访问对象
 */
public class DaoSession extends AbstractDaoSession {

    public final UserDao userDao;
    public final UserExaminationInfoDao userExaminationInfoDao;
    public final ExaminationAnswerDao examinationAnswerDao;
    public final CoursewareStudyRecordDao coursewareStudyRecordDao;
    public final UserMessageDao userMessageDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned before its identity scope is set, so the scope belongs to this
        // session and the master's shared map is left unchanged.
        DaoConfig userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);
        DaoConfig userExaminationInfoDaoConfig = daoConfigMap.get(UserExaminationInfoDao.class).clone();
        userExaminationInfoDaoConfig.initIdentityScope(type);
        DaoConfig examinationAnswerDaoConfig = daoConfigMap.get(ExaminationAnswerDao.class).clone();
        examinationAnswerDaoConfig.initIdentityScope(type);
        DaoConfig coursewareStudyRecordDaoConfig = daoConfigMap.get(CoursewareStudyRecordDao.class).clone();
        coursewareStudyRecordDaoConfig.initIdentityScope(type);
        DaoConfig userMessageDaoConfig = daoConfigMap.get(UserMessageDao.class).clone();
        userMessageDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        userExaminationInfoDao = new UserExaminationInfoDao(userExaminationInfoDaoConfig, this);
        examinationAnswerDao = new ExaminationAnswerDao(examinationAnswerDaoConfig, this);
        coursewareStudyRecordDao = new CoursewareStudyRecordDao(coursewareStudyRecordDaoConfig, this);
        userMessageDao = new UserMessageDao(userMessageDaoConfig, this);

        // Registering maps each entity class to its DAO, which the inherited generic insert, load
        // and query methods use to pick the DAO by entity type.
        registerDao(User.class, userDao);
        registerDao(UserExaminationInfo.class, userExaminationInfoDao);
        registerDao(ExaminationAnswer.class, examinationAnswerDao);
        registerDao(CoursewareStudyRecord.class, coursewareStudyRecordDao);
        registerDao(UserMessage.class, userMessageDao);
    }
}
