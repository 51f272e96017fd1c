/*
 * Describes an avatar frame and whether the user has it. Two string flags are read through
 * isForever and isGot, and each is true only for "1". The days field is kept as text and is
 * neither parsed nor checked against effectType here.
 */
package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

/**
 * 用户头像框
 */
public class UserFrame {
    /**
     * 有效天数
     */
    private String days;
    /**
     * 类型（1为永久）
     */
    private String effectType;
    /**
     * 头像框ID
     */
    private int frameId;
    /**
     * 头像框名称
     */
    private String frameName;
    /**
     * 头像框配图
     */
    private String imgUrl;
    /**
     * 是否获得
     */
    private String isGet;

    /**
     * Only frameId is set here. Name, image, duration and flags stay null, so isForever and isGot
     * return false until those fields are filled.
     */
    public UserFrame(int frameId) {
        this.frameId = frameId;
    }

    public String getDays() {
        return days;
    }

    public int getFrameId() {
        return frameId;
    }

    public String getFrameName() {
        return frameName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsGet() {
        return isGet;
    }

    public boolean isForever() {
        return TextUtils.equals("1", effectType);
    }

    public boolean isGot() {
        return TextUtils.equals(isGet, "1");
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public void setFrameName(String frameName) {
        this.frameName = frameName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }
}
