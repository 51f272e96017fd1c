/*
 * Holds the answer to opening a bag, with the prize fields read only through getters.
 */
package com.garrolin.appmsg.server.entity;

/**
 * The outcome of opening a bag: status 1 with the prize (icon, name, count), else nothing.
 */
public class ClickResult {
    private int status;
    private String icon;
    private String name;
    private int count;

    /**
     * Any status other than 1, 0 included, counts as no prize.
     */
    public boolean isLucky() {
        return status == 1;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
