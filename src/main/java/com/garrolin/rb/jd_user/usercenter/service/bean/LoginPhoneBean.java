/*
 * A login answer that carries data.userInfo with token and isFirst, both strings; userImpl's
 * LoginPhone, LoginVerify, LoginWechat and LoginQq all return it.
 */
package com.garrolin.rb.jd_user.usercenter.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class LoginPhoneBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoBean implements Serializable {
            /**
             * Null when unset; getData and getUserInfo can be null too, so check each step before
             * reading the token.
             */
            private String token;
            /**
             * A string, not a boolean, so compare its text instead of casting it.
             */
            private String isFirst;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getIsFirst() {
                return isFirst;
            }

            public void setIsFirst(String isFirst) {
                this.isFirst = isFirst;
            }
        }
    }
}
