/*
 * Plain entity for a user row. AppContext.login matches rows by phoneNumber and sets isLogin and
 * lastUpdate, and AppContext's getters read the flagged row with the newest lastUpdate.
 */
package cn.galvevex.feiyuexuetang.database.greendao;

import java.util.Date;

/**
 * 用户
 */
public class User {

    public Long id;
    public String phoneNumber;
    public String password;
    public String serialNumber;
    public String realName;
    public String deviceId;
    /**
     * Boxed, so a row may hold null; only rows equal to true match the logged-in query.
     */
    public Boolean isLogin;
    public Date lastUpdate;

    public User() {
    }

    public User(Long id, String phoneNumber, String password, String serialNumber, String realName,
                String deviceId, Boolean isLogin, Date lastUpdate) {
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.serialNumber = serialNumber;
        this.realName = realName;
        this.deviceId = deviceId;
        this.isLogin = isLogin;
        this.lastUpdate = lastUpdate;
    }
}
