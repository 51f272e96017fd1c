/*
 * Read-only holder for one count-type option parsed from the server; isDef is kept as the raw
 * string.
 */
package com.garrolin.apphome.server.entity;

/**
 * One count type of a rank tab (SortTab.countTypeList): value is sent as countType, text is shown.
 */
public class SortValue {
    private String value;
    private String text;
    private String isDef;

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public String getIsDef() {
        return isDef;
    }
}
