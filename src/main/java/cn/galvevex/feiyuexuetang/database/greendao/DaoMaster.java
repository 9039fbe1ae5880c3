/*
 * Defines the schema of five tables and gives access to them. createAllTables and dropAllTables
 * run each table's DDL. OpenHelper applies them when the database file is created or its version
 * changes. The constructor registers each data access class, so newSession can hand the shared
 * config map to a DaoSession.
 */
package cn.galvevex.feiyuexuetang.database.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * 数据库入口:建表、删表、开启会话
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to SQLiteOpenHelper; raising it makes existing databases go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db) {
        UserDao.createTable(db);
        UserExaminationInfoDao.createTable(db);
        ExaminationAnswerDao.createTable(db);
        CoursewareStudyRecordDao.createTable(db);
        UserMessageDao.createTable(db);
    }

    public static void dropAllTables(SQLiteDatabase db) {
        UserDao.dropTable(db);
        UserExaminationInfoDao.dropTable(db);
        ExaminationAnswerDao.dropTable(db);
        CoursewareStudyRecordDao.dropTable(db);
        UserMessageDao.dropTable(db);
    }

    /**
     * 建表;版本升级时删掉所有表再重建
     */
    public static class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every table is dropped before being recreated, so all stored rows, including the
            // logged-in user, are lost on a version change.
            dropAllTables(db);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up each of these five classes in daoConfigMap, so a class left out here
        // makes that lookup return null there.
        registerDaoClass(UserDao.class);
        registerDaoClass(UserExaminationInfoDao.class);
        registerDaoClass(ExaminationAnswerDao.class);
        registerDaoClass(CoursewareStudyRecordDao.class);
        registerDaoClass(UserMessageDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form uses a session identity scope, so an entity loaded twice within one
        // session comes back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
