/*
 * Response object for login whose data gives a real name and a serial number, both null until
 * filled.
 */
package cn.galvevex.feiyuexuetang.models;

public class LoginModel extends BaseModel {
    LoginData data;

    public LoginData getData() {
        return data;
    }

    public static class LoginData {
        String realName;
        String serialNumber;

        public String getRealName() {
            return realName;
        }

        public String getSerialNumber() {
            return serialNumber;
        }
    }
}
