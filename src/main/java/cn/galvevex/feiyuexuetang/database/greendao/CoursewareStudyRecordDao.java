/*
 * Maps CoursewareStudyRecord entities to and from the COURSEWARE_STUDY_RECORD SQLite table for
 * greenDAO. Properties fixes each field's ordinal and column name. createTable lays the columns
 * out in that order, both readEntity methods read cursor column offset plus ordinal, and
 * bindValues binds at index ordinal plus one. Changing one of these three without the others
 * shifts every field. Timestamps are stored as epoch milliseconds, and id is the SQLite rowid.
 */
package cn.galvevex.feiyuexuetang.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * 课件学习记录数据访问对象
 */
public class CoursewareStudyRecordDao extends AbstractDao<CoursewareStudyRecord, Long> {

    public static final String TABLENAME = "COURSEWARE_STUDY_RECORD";

    /**
     * The first argument is the column position, the boolean marks the primary key, and the last
     * is the SQL column name that where clauses compare against.
     */
    public static class Properties {
        public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public static final Property coursewareIdProperty = new Property(1, Integer.class, "coursewareId", false, "COURSEWARE_ID");
        public static final Property currentCountProperty = new Property(2, Integer.class, "currentCount", false, "CURRENT_COUNT");
        public static final Property userCodeProperty = new Property(3, String.class, "userCode", false, "USER_CODE");
        public static final Property lastUpdateProperty = new Property(4, Date.class, "lastUpdate", false, "LAST_UPDATE");
    }

    public CoursewareStudyRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Has no IF NOT EXISTS, so it fails when the table is already there. '_id' INTEGER PRIMARY KEY
     * aliases the rowid, so inserting a NULL id gets a fresh number. USER_CODE is the only NOT
     * NULL column.
     */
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
        // IF EXISTS makes this do nothing when the table is absent.
        String sql = "DROP TABLE IF EXISTS 'COURSEWARE_STUDY_RECORD'";
        db.execSQL(sql);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. A NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public final Long getKey(CoursewareStudyRecord entity) {
        // Null both for a null entity and for one that has not been inserted yet.
        return entity != null ? entity.id : null;
    }

    @Override
    public final CoursewareStudyRecord readEntity(Cursor cursor, int offset) {
        // offset lets the row start partway through the cursor. userCode is read without an isNull
        // check because its column is NOT NULL.
        CoursewareStudyRecord entity = new CoursewareStudyRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // coursewareId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // currentCount
                cursor.getString(offset + 3), // userCode
                cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)) // lastUpdate
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, CoursewareStudyRecord entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor path above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0); // id
        entity.coursewareId = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1); // coursewareId
        entity.currentCount = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2); // currentCount
        entity.userCode = cursor.getString(offset + 3); // userCode
        entity.lastUpdate = cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)); // lastUpdate
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, CoursewareStudyRecord entity) {
        // The compiled statement is reused across entities. Clearing first makes every null field
        // skipped below bind as SQL NULL instead of keeping the previous entity's value.
        statement.clearBindings();

        Long id = entity.id;
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the next rowid.
            statement.bindLong(1, id);
        }

        Integer coursewareId = entity.coursewareId;
        if (coursewareId != null) {
            statement.bindLong(2, coursewareId);
        }

        Integer currentCount = entity.currentCount;
        if (currentCount != null) {
            statement.bindLong(3, currentCount);
        }

        // userCode must be non-null, because Android's bindString rejects null with
        // IllegalArgumentException.
        statement.bindString(4, entity.userCode);

        Date lastUpdate = entity.lastUpdate;
        if (lastUpdate != null) {
            // Stored as milliseconds since the epoch, for example a Date of 1500 ms is stored as
            // 1500.
            statement.bindLong(5, lastUpdate.getTime());
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(CoursewareStudyRecord entity, long rowId) {
        // Writes the new rowid back into the entity, so a later update or delete targets the same
        // row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
