package cn.galvevex.feiyuexuetang.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

public class UserDao extends de.a.a.a_2 {

    public static final String TABLENAME = "USER";

    public UserDao(de.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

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
        String sql = "DROP TABLE IF EXISTS 'USER'";
        db.execSQL(sql);
    }

    @Override
    public final Object a(Cursor cursor) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Object a(Object entity) {
        User user = (User) entity;
        return user != null ? user.id : null;
    }

    @Override
    public final Object b(Cursor cursor) {
        User entity = new User(
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.getString(1), // phoneNumber
                cursor.getString(2), // password
                cursor.isNull(3) ? null : cursor.getString(3), // serialNumber
                cursor.isNull(4) ? null : cursor.getString(4), // realName
                cursor.isNull(5) ? null : cursor.getString(5), // deviceId
                cursor.isNull(6) ? null : cursor.getShort(6) != 0, // isLogin
                cursor.isNull(7) ? null : new Date(cursor.getLong(7)) // lastUpdate
        );
        return entity;
    }

    @Override
    protected final void a(SQLiteStatement statement, Object entity) {
        User user = (User) entity;
        statement.clearBindings();

        Long id = user.id;
        if (id != null) {
            statement.bindLong(1, id);
        }
        statement.bindString(2, user.phoneNumber);
        statement.bindString(3, user.password);

        String serialNumber = user.serialNumber;
        if (serialNumber != null) {
            statement.bindString(4, serialNumber);
        }

        String realName = user.realName;
        if (realName != null) {
            statement.bindString(5, realName);
        }

        String deviceId = user.deviceId;
        if (deviceId != null) {
            statement.bindString(6, deviceId);
        }

        Boolean isLogin = user.isLogin;
        if (isLogin != null) {
            statement.bindLong(7, isLogin ? 1L : 0L);
        }

        Date lastUpdate = user.lastUpdate;
        if (lastUpdate != null) {
            statement.bindLong(8, lastUpdate.getTime());
        }
    }

    @Override
    protected final Object a(Object entity, long rowId) {
        ((User) entity).id = rowId;
        return rowId;
    }
}
