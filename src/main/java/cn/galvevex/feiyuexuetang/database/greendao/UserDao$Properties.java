package cn.galvevex.feiyuexuetang.database.greendao;

import java.util.Date;

public class UserDao$Properties {
    public static final de.a.a.f idProperty = new de.a.a.f(0, Long.class, "id", true, "_id");
    public static final de.a.a.f phoneNumberProperty = new de.a.a.f(1, String.class, "phoneNumber", false, "PHONE_NUMBER");
    public static final de.a.a.f passwordProperty = new de.a.a.f(2, String.class, "password", false, "PASSWORD");
    public static final de.a.a.f serialNumberProperty = new de.a.a.f(3, String.class, "serialNumber", false, "SERIAL_NUMBER");
    public static final de.a.a.f realNameProperty = new de.a.a.f(4, String.class, "realName", false, "REAL_NAME");
    public static final de.a.a.f deviceIdProperty = new de.a.a.f(5, String.class, "deviceId", false, "DEVICE_ID");
    public static final de.a.a.f isLoginProperty = new de.a.a.f(6, Boolean.class, "isLogin", false, "IS_LOGIN");
    public static final de.a.a.f lastUpdateProperty = new de.a.a.f(7, Date.class, "lastUpdate", false, "LAST_UPDATE");
}
