package cn.galvevex.feiyuexuetang.database.greendao;

import de.greenrobot.dao.Property;

import java.util.Date;

public class UserDao$Properties {
    public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public static final Property phoneNumberProperty = new Property(1, String.class, "phoneNumber", false, "PHONE_NUMBER");
    public static final Property passwordProperty = new Property(2, String.class, "password", false, "PASSWORD");
    public static final Property serialNumberProperty = new Property(3, String.class, "serialNumber", false, "SERIAL_NUMBER");
    public static final Property realNameProperty = new Property(4, String.class, "realName", false, "REAL_NAME");
    public static final Property deviceIdProperty = new Property(5, String.class, "deviceId", false, "DEVICE_ID");
    public static final Property isLoginProperty = new Property(6, Boolean.class, "isLogin", false, "IS_LOGIN");
    public static final Property lastUpdateProperty = new Property(7, Date.class, "lastUpdate", false, "LAST_UPDATE");
}
