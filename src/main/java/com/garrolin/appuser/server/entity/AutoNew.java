/*
 * Holds one string flag, readable raw or as a boolean check.
 */
package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

public class AutoNew {
    private String isAutoSub;

    public String getIsAutoSub() {
        return isAutoSub;
    }

    /**
     * True only for exactly "1"; null gives false.
     */
    public boolean isAutoNew(){
        return TextUtils.equals(isAutoSub,"1");
    }

    public void setIsAutoSub(String autoNew) {
        isAutoSub = autoNew;
    }
}
