/*
 * Maps UserExaminationInfo entities, per-user state for an exam paper including a saved countdown
 * value, to and from the USER_EXAMINATION_INFO table. Properties ordinals decide the createTable
 * column order, the readEntity cursor offsets and the bindValues indexes (ordinal plus one), so
 * they must stay in step. DbManager finds a user's row through the examPaperIdProperty and
 * userCodeProperty columns declared here.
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
 * 用户考试信息数据访问对象
 */
public class UserExaminationInfoDao extends AbstractDao<UserExaminationInfo, Long> {

    public static final String TABLENAME = "USER_EXAMINATION_INFO";

    /**
     * examinationId and examPaperId use Integer.TYPE, meaning primitive int fields.
     * lastCountDownValue is a nullable Long.
     */
    public static class Properties {
        public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public static final Property examinationIdProperty = new Property(1, Integer.TYPE, "examinationId", false, "EXAMINATION_ID");
        public static final Property examPaperIdProperty = new Property(2, Integer.TYPE, "examPaperId", false, "EXAM_PAPER_ID");
        public static final Property userCodeProperty = new Property(3, String.class, "userCode", false, "USER_CODE");
        public static final Property lastCountDownValueProperty = new Property(4, Long.class, "lastCountDownValue", false, "LAST_COUNT_DOWN_VALUE");
        public static final Property lastUpdateProperty = new Property(5, Date.class, "lastUpdate", false, "LAST_UPDATE");
    }

    public UserExaminationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db) {
        // Fails if the table exists. The three NOT NULL columns are exactly the ones bindValues
        // always binds.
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
        // Does nothing when the table is missing.
        String sql = "DROP TABLE IF EXISTS 'USER_EXAMINATION_INFO'";
        db.execSQL(sql);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Returns the id from offset + 0, or null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public final Long getKey(UserExaminationInfo entity) {
        // Null for a null entity and for one that has no rowid yet.
        return entity != null ? entity.id : null;
    }

    @Override
    public final UserExaminationInfo readEntity(Cursor cursor, int offset) {
        // The int columns and USER_CODE are NOT NULL, so they are read without isNull checks.
        // lastCountDownValue and lastUpdate map NULL to null.
        UserExaminationInfo entity = new UserExaminationInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // examinationId
                cursor.getInt(offset + 2), // examPaperId
                cursor.getString(offset + 3), // userCode
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // lastCountDownValue
                cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)) // lastUpdate
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, UserExaminationInfo entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0); // id
        entity.examinationId = cursor.getInt(offset + 1); // examinationId
        entity.examPaperId = cursor.getInt(offset + 2); // examPaperId
        entity.userCode = cursor.getString(offset + 3); // userCode
        entity.lastCountDownValue = cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4); // lastCountDownValue
        entity.lastUpdate = cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)); // lastUpdate
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, UserExaminationInfo entity) {
        // The statement is reused between entities. Clearing makes an absent lastCountDownValue or
        // lastUpdate bind as NULL instead of a leftover value.
        statement.clearBindings();

        Long id = entity.id;
        if (id != null) {
            statement.bindLong(1, id);
        }

        // Primitive ints are always bound. userCode must be non-null, because bindString throws
        // IllegalArgumentException on null.
        statement.bindLong(2, entity.examinationId);
        statement.bindLong(3, entity.examPaperId);
        statement.bindString(4, entity.userCode);

        Long lastCountDownValue = entity.lastCountDownValue;
        if (lastCountDownValue != null) {
            // Left as SQL NULL when no countdown value has been saved.
            statement.bindLong(5, lastCountDownValue);
        }

        Date lastUpdate = entity.lastUpdate;
        if (lastUpdate != null) {
            // Stored as epoch milliseconds from getTime().
            statement.bindLong(6, lastUpdate.getTime());
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(UserExaminationInfo entity, long rowId) {
        // Records the rowid SQLite generated in the entity.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
