/*
 * Wrapper holding one ThirdInfo in otherAccount; it is null until set and is read and written
 * through plain accessors with no checks.
 */
package com.garrolin.libservice.server.entity.user.result;

import com.garrolin.libservice.server.entity.user.ThirdInfo;

public class ThirdResult {

    private ThirdInfo otherAccount;

    public ThirdInfo getOtherAccount() {
        return otherAccount;
    }

    public void setOtherAccount(ThirdInfo otherAccount) {
        this.otherAccount = otherAccount;
    }
}
