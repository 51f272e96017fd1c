/*
 * Wraps a single text flag, isOpen, and turns it into a boolean that is true only when the flag
 * equals "1".
 */
package com.garrolin.libservice.server.entity.read.result;

import android.text.TextUtils;

public class AutoResult {
    private String isOpen;

    public String getIsOpen() {
        return isOpen;
    }

    public boolean isAutoSubscribe() {
        return TextUtils.equals(isOpen, "1");
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
