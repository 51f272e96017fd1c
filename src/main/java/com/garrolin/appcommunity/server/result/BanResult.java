/*
 * Wraps the isMute string; isBan is true only for exactly "1", so null or any other value means
 * not banned.
 */
package com.garrolin.appcommunity.server.result;

import android.text.TextUtils;

public class BanResult {
    private String isMute;

    public String getIsMute() {
        return isMute;
    }

    public boolean isBan() {
        return TextUtils.equals(isMute, "1");
    }

    public void setIsMute(String isMute) {
        this.isMute = isMute;
    }
}
