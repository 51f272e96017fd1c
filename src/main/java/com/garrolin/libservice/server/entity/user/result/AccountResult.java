/*
 * Wrapper holding one UserAccount in accountInfo; it starts null, and the accessors pass it
 * through with no checks.
 */
package com.garrolin.libservice.server.entity.user.result;

import com.garrolin.libservice.server.entity.user.UserAccount;

public class AccountResult {

    private UserAccount accountInfo;

    public UserAccount getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(UserAccount accountInfo) {
        this.accountInfo = accountInfo;
    }
}
