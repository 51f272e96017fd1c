/*
 * Wraps the isSensitive string; isFoul is true only when it equals exactly "1", so null or any
 * other value counts as not flagged.
 */
package com.garrolin.appcommunity.server.result;

import android.text.TextUtils;

public class PostResult {
    private String isSensitive;

    public String getIsSensitive() {
        return isSensitive;
    }

    public boolean isFoul() {
        return TextUtils.equals(isSensitive, "1");
    }

    public void setIsSensitive(String isSensitive) {
        this.isSensitive = isSensitive;
    }
}
