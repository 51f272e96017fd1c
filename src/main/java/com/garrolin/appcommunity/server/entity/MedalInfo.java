/*
 * Holds one medal's name, id, earned flag, earned time, image and remark. The fields are public
 * and also exposed through getters and setters, so both paths read and write the same values.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

public class MedalInfo {
    public String medalName;
    public String medalId;
    public String isGet;//1:已获得
    /**
     * The field itself is named getTime, which is why its getter is getGetTime.
     */
    public String getTime;
    public String imgUrl;
    public String remark;

    public String getGetTime() {
        return getTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsGet() {
        return isGet;
    }

    public String getMedalId() {
        return medalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Only the exact string "1" marks the medal as earned; null and any other value count as not
     * earned.
     */
    public boolean isGot() {
        return TextUtils.equals(isGet, "1");
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

    public void setMedalId(String medalId) {
        this.medalId = medalId;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
