/*
 * Carries one UserAccount as accountInfo, whose own helpers parse the discount; this class only
 * stores and returns it.
 */
package com.garrolin.libservice.server.entity.read.result;

import com.garrolin.libservice.server.entity.user.UserAccount;

public class DiscountResult {

    private UserAccount accountInfo;

    public UserAccount getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(UserAccount accountInfo) {
        this.accountInfo = accountInfo;
    }

}
