/*
 * Maps UserMessage objects to rows of the USER_MESSAGE table for greenDAO. createTable and
 * dropTable manage the table, and Properties gives each field's column index and name for queries.
 * The read and bind methods convert between cursor or statement columns and entity fields in the
 * same zero-based order. Dates are stored as epoch milliseconds in INTEGER columns, and the row id
 * doubles as the entity key.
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
 * 用户消息数据访问对象
 */
public class UserMessageDao extends AbstractDao<UserMessage, Long> {

    public static final String TABLENAME = "USER_MESSAGE";

    public static class Properties {
        /**
         * Each Property ordinal is the cursor offset used by readEntity, and plus one it is the
         * bind index in bindValues; changing one without the others misaligns the fields.
         */
        public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public static final Property typeProperty = new Property(1, Integer.class, "type", false, "TYPE");
        public static final Property titleProperty = new Property(2, String.class, "title", false, "TITLE");
        public static final Property messageProperty = new Property(3, String.class, "message", false, "MESSAGE");
        public static final Property pushDateProperty = new Property(4, Date.class, "pushDate", false, "PUSH_DATE");
        public static final Property userCodeProperty = new Property(5, String.class, "userCode", false, "USER_CODE");
    }

    public UserMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db) {
        // Columns follow Property order; declaring _id INTEGER PRIMARY KEY makes it the SQLite
        // rowid, so an insert with no id gets a fresh one.
        String builder = "CREATE TABLE " +
                "'USER_MESSAGE' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TYPE' INTEGER," + // 1: type
                "'TITLE' TEXT," + // 2: title
                "'MESSAGE' TEXT," + // 3: message
                "'PUSH_DATE' INTEGER," + // 4: pushDate
                "'USER_CODE' TEXT NOT NULL );"; // 5: userCode
        db.execSQL(builder);
    }

    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS 'USER_MESSAGE'";
        db.execSQL(sql);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so one cursor row can hold
        // several entities one after another.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public final Long getKey(UserMessage entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public final UserMessage readEntity(Cursor cursor, int offset) {
        // Every column except userCode is null-checked; userCode is read directly because the
        // table declares it NOT NULL.
        UserMessage entity = new UserMessage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
                cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // pushDate
                cursor.getString(offset + 5) // userCode
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, UserMessage entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0); // id
        entity.type = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1); // type
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2); // title
        entity.message = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3); // message
        // A stored 3600000 becomes new Date(3600000), one hour after the epoch; SQL NULL stays a
        // null field.
        entity.pushDate = cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)); // pushDate
        entity.userCode = cursor.getString(offset + 5); // userCode
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, UserMessage entity) {
        // The statement is reused, so old bindings are cleared first; a null field then leaves its
        // slot unbound, which SQLite reads as NULL, instead of keeping the previous entity's
        // value.
        statement.clearBindings();

        Long id = entity.id;
        if (id != null) {
            // With a null id nothing is bound here, so the insert lets SQLite assign the row id.
            statement.bindLong(1, id);
        }

        Integer type = entity.type;
        if (type != null) {
            // The Integer is widened into bindLong, and readEntity reads it back with getInt.
            statement.bindLong(2, type);
        }

        String title = entity.title;
        if (title != null) {
            statement.bindString(3, title);
        }

        String message = entity.message;
        if (message != null) {
            statement.bindString(4, message);
        }

        Date pushDate = entity.pushDate;
        if (pushDate != null) {
            statement.bindLong(5, pushDate.getTime());
        }

        // Bound without a null check, so a null userCode makes bindString throw before the
        // statement runs.
        statement.bindString(6, entity.userCode);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserMessage entity, long rowId) {
        // Writes the new rowid back into the entity; an insert that got rowid 7 leaves entity.id
        // equal to 7.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update existing rows of this entity, not only insert
        // them.
        return true;
    }
}
