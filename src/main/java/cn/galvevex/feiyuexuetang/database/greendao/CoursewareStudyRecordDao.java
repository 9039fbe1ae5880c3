package cn.galvevex.feiyuexuetang.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

/**
 * 课件学习记录数据访问对象
 */
public class CoursewareStudyRecordDao extends de.a.a.a_2 {

    public static final String TABLENAME = "COURSEWARE_STUDY_RECORD";

    public CoursewareStudyRecordDao(de.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db) {
        String builder = "CREATE TABLE " +
                "'COURSEWARE_STUDY_RECORD' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'COURSEWARE_ID' INTEGER," + // 1: coursewareId
                "'CURRENT_COUNT' INTEGER," + // 2: currentCount
                "'USER_CODE' TEXT NOT NULL ," + // 3: userCode
                "'LAST_UPDATE' INTEGER);";
        db.execSQL(builder);
    }

    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS 'COURSEWARE_STUDY_RECORD'";
        db.execSQL(sql);
    }

    @Override
    public final Object a(Cursor cursor) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Object a(Object entity) {
        CoursewareStudyRecord record = (CoursewareStudyRecord) entity;
        return record != null ? record.id : null;
    }

    @Override
    public final Object b(Cursor cursor) {
        CoursewareStudyRecord entity = new CoursewareStudyRecord(
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getInt(1), // coursewareId
                cursor.isNull(2) ? null : cursor.getInt(2), // currentCount
                cursor.getString(3), // userCode
                cursor.isNull(4) ? null : new Date(cursor.getLong(4)) // lastUpdate
        );
        return entity;
    }

    @Override
    protected final void a(SQLiteStatement statement, Object entity) {
        CoursewareStudyRecord record = (CoursewareStudyRecord) entity;
        statement.clearBindings();

        Long id = record.id;
        if (id != null) {
            statement.bindLong(1, id);
        }

        Integer coursewareId = record.coursewareId;
        if (coursewareId != null) {
            statement.bindLong(2, coursewareId);
        }

        Integer currentCount = record.currentCount;
        if (currentCount != null) {
            statement.bindLong(3, currentCount);
        }

        statement.bindString(4, record.userCode);

        Date lastUpdate = record.lastUpdate;
        if (lastUpdate != null) {
            statement.bindLong(5, lastUpdate.getTime());
        }
    }

    @Override
    protected final Object a(Object entity, long rowId) {
        ((CoursewareStudyRecord) entity).id = rowId;
        return rowId;
    }
}
