/*
 * Describes one sort option: a value, display text and a default flag exposed as a boolean by
 * isDefault.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

public class ChannelSort {
    private String value;
    private String text;
    private String isDef;//1:是

    public String getIsDef() {
        return isDef;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    /**
     * Only "1" counts as default; nothing here checks that a list holds exactly one default
     * option.
     */
    public boolean isDefault() {
        return TextUtils.equals(isDef, "1");
    }

    public void setIsDef(String isDef) {
        this.isDef = isDef;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
