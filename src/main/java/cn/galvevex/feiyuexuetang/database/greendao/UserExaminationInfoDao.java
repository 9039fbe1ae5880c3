package cn.galvevex.feiyuexuetang.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

/**
 * 用户考试信息数据访问对象
 */
public class UserExaminationInfoDao extends de.a.a.a_2 {

    public static final String TABLENAME = "USER_EXAMINATION_INFO";

    public UserExaminationInfoDao(de.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db) {
        String builder = "CREATE TABLE " +
                "'USER_EXAMINATION_INFO' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'EXAMINATION_ID' INTEGER NOT NULL ," +
                "'EXAM_PAPER_ID' INTEGER NOT NULL ," +
                "'USER_CODE' TEXT NOT NULL ," +
                "'LAST_COUNT_DOWN_VALUE' INTEGER," +
                "'LAST_UPDATE' INTEGER);";
        db.execSQL(builder);
    }

    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS 'USER_EXAMINATION_INFO'";
        db.execSQL(sql);
    }

    @Override
    public final Object a(Cursor cursor) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Object a(Object entity) {
        UserExaminationInfo info = (UserExaminationInfo) entity;
        return info != null ? info.id : null;
    }

    @Override
    public final Object b(Cursor cursor) {
        UserExaminationInfo entity = new UserExaminationInfo(
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.getInt(1), // examinationId
                cursor.getInt(2), // examPaperId
                cursor.getString(3), // userCode
                cursor.isNull(4) ? null : cursor.getLong(4), // lastCountDownValue
                cursor.isNull(5) ? null : new Date(cursor.getLong(5)) // lastUpdate
        );
        return entity;
    }

    @Override
    protected final void a(SQLiteStatement statement, Object entity) {
        UserExaminationInfo info = (UserExaminationInfo) entity;
        statement.clearBindings();

        Long id = info.id;
        if (id != null) {
            statement.bindLong(1, id);
        }

        statement.bindLong(2, info.examinationId);
        statement.bindLong(3, info.examPaperId);
        statement.bindString(4, info.userCode);

        Long lastCountDownValue = info.lastCountDownValue;
        if (lastCountDownValue != null) {
            statement.bindLong(5, lastCountDownValue);
        }

        Date lastUpdate = info.lastUpdate;
        if (lastUpdate != null) {
            statement.bindLong(6, lastUpdate.getTime());
        }
    }

    @Override
    protected final Object a(Object entity, long rowId) {
        ((UserExaminationInfo) entity).id = rowId;
        return rowId;
    }
}
