/*
 * Wrapper holding one LoginInfo in userInfo; it stays null until set, and the accessors do no
 * checks.
 */
package com.garrolin.libservice.server.entity.user.result;

import com.garrolin.libservice.server.entity.user.LoginInfo;

public class LoginResult {

    private LoginInfo userInfo;

    public LoginInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginInfo userInfo) {
        this.userInfo = userInfo;
    }
}
