/*
 * Holds a numeric user id and a string flag, and isFirst turns that flag into a boolean.
 */
package com.garrolin.libservice.server.entity;

import android.text.TextUtils;

public class LoginActive {
    private int cmUserId;
    private String isFirst;

    public int getCmUserId() {
        return cmUserId;
    }

    public String getIsFirst() {
        return isFirst;
    }

    /**
     * True only when isFirst is exactly "1"; null or any other text gives false.
     */
    public boolean isFirst() {
        return TextUtils.equals(isFirst, "1");
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
