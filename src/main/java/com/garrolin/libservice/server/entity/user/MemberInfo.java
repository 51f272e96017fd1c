/*
 * Stores membership details as returned strings plus an int comboId, and turns the isMember text
 * flag into a boolean. Nothing is parsed: expireTime and comboType stay as given.
 */
package com.garrolin.libservice.server.entity.user;

import android.text.TextUtils;

public class MemberInfo {
    private String banner;
    private String bannerJump;
    /**
     * Primitive int, so it reads 0 until setComboId is called.
     */
    private int comboId;
    private String comboType;
    private String expireTime;
    private String isMember;

    public String getBanner() {
        return banner;
    }

    public String getBannerJump() {
        return bannerJump;
    }

    public int getComboId() {
        return comboId;
    }

    public String getComboType() {
        return comboType;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getIsMember() {
        return isMember;
    }

    /**
     * True only for the exact text "1"; null, empty, "0" or "true" all give false, and the raw
     * text stays available through getIsMember.
     */
    public boolean isMember() {
        return TextUtils.equals(isMember,"1");
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBannerJump(String bannerJump) {
        this.bannerJump = bannerJump;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }
}
