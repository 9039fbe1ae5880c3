/*
 * Maps User entities to and from the USER SQLite table for greenDAO. Each field's position in
 * Properties is also its column position in createTable, its cursor offset in readEntity, and its
 * bind index minus one in bindValues, so the four places must change together. Booleans are stored
 * as integers 1 and 0, and dates as epoch milliseconds. The id column aliases the SQLite rowid and
 * is filled back into the entity after an insert.
 */
package cn.galvevex.feiyuexuetang.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Column order is id, phoneNumber, password, serialNumber, realName, deviceId, isLogin,
     * lastUpdate. The names given here are what query conditions compare against.
     */
    public static class Properties {
        public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public static final Property phoneNumberProperty = new Property(1, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public static final Property passwordProperty = new Property(2, String.class, "password", false, "PASSWORD");
        public static final Property serialNumberProperty = new Property(3, String.class, "serialNumber", false, "SERIAL_NUMBER");
        public static final Property realNameProperty = new Property(4, String.class, "realName", false, "REAL_NAME");
        public static final Property deviceIdProperty = new Property(5, String.class, "deviceId", false, "DEVICE_ID");
        public static final Property isLoginProperty = new Property(6, Boolean.class, "isLogin", false, "IS_LOGIN");
        public static final Property lastUpdateProperty = new Property(7, Date.class, "lastUpdate", false, "LAST_UPDATE");
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Throws if USER already exists. PHONE_NUMBER and PASSWORD are NOT NULL, matching their
     * unconditional binds below. IS_LOGIN is an INTEGER column holding 1 or 0.
     */
    public static void createTable(SQLiteDatabase db) {
        String builder = "CREATE TABLE " +
                "'USER' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PHONE_NUMBER' TEXT NOT NULL ," + // 1: phoneNumber
                "'PASSWORD' TEXT NOT NULL ," + // 2: password
                "'SERIAL_NUMBER' TEXT," + // 3: serialNumber
                "'REAL_NAME' TEXT," + // 4: realName
                "'DEVICE_ID' TEXT," + // 5: deviceId
                "'IS_LOGIN' INTEGER," + // 6: isLogin
                "'LAST_UPDATE' INTEGER);";
        db.execSQL(builder);
    }

    public static void dropTable(SQLiteDatabase db) {
        // IF EXISTS keeps this from failing when the table was never created.
        String sql = "DROP TABLE IF EXISTS 'USER'";
        db.execSQL(sql);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads the rowid from offset + 0, returning null for SQL NULL rather than 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public final Long getKey(User entity) {
        // Null for a null user and for one that has never been inserted.
        return entity != null ? entity.id : null;
    }

    @Override
    public final User readEntity(Cursor cursor, int offset) {
        // phoneNumber and password skip the isNull check because their columns are NOT NULL.
        User entity = new User(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // phoneNumber
                cursor.getString(offset + 2), // password
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // serialNumber
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // realName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceId
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isLogin
                cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)) // lastUpdate
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, User entity, int offset) {
        // Rewrites all fields of an existing instance with the same conversions as the constructor
        // path, including the three-state isLogin.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0); // id
        entity.phoneNumber = cursor.getString(offset + 1); // phoneNumber
        entity.password = cursor.getString(offset + 2); // password
        entity.serialNumber = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3); // serialNumber
        entity.realName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4); // realName
        entity.deviceId = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5); // deviceId
        entity.isLogin = cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0; // isLogin
        entity.lastUpdate = cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)); // lastUpdate
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, User entity) {
        // The statement is reused between users. Without clearing, an optional field that is null
        // here would keep the previous user's bound value.
        statement.clearBindings();

        Long id = entity.id;
        if (id != null) {
            statement.bindLong(1, id);
        }
        // Both must be non-null, because Android's bindString rejects null with
        // IllegalArgumentException.
        statement.bindString(2, entity.phoneNumber);
        statement.bindString(3, entity.password);

        // Each optional string is bound only when present, so an unset value is stored as SQL
        // NULL.
        String serialNumber = entity.serialNumber;
        if (serialNumber != null) {
            statement.bindString(4, serialNumber);
        }

        String realName = entity.realName;
        if (realName != null) {
            statement.bindString(5, realName);
        }

        String deviceId = entity.deviceId;
        if (deviceId != null) {
            statement.bindString(6, deviceId);
        }

        Boolean isLogin = entity.isLogin;
        if (isLogin != null) {
            // true is stored as 1 and false as 0, which readEntity turns back into a Boolean with
            // getShort != 0.
            statement.bindLong(7, isLogin ? 1L : 0L);
        }

        Date lastUpdate = entity.lastUpdate;
        if (lastUpdate != null) {
            // Epoch milliseconds, for example a Date of 2000 ms is stored as 2000.
            statement.bindLong(8, lastUpdate.getTime());
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Stores the rowid SQLite generated, so later updates and deletes find this row by id.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
