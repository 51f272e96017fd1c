/*
 * Holds three values, banner, isReceive and minute, with plain getters and setters.
 */
package com.garrolin.appuser.server.entity;

public class ReadTime {
    private String banner;
    /**
     * isReceive stays a raw string; no boolean helper reads it here.
     */
    private String isReceive;
    /**
     * minute defaults to 0 until set.
     */
    private int minute;

    public String getBanner() {
        return banner;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public int getMinute() {
        return minute;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
