/*
 * One item in a reading-recommendation list held by UserRecList: a content id and name, plus link,
 * image and jump fields kept as raw strings. Only isUnread is interpreted, through showDot.
 * connType, isJump and jumpParam are returned unchanged, so any navigation based on them happens
 * outside this class.
 */
package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

/**
 * 阅读推荐
 */
public class UserRec {
    /**
     * 类型
     */
    private String connType;
    /**
     * 链接
     */
    private String connUrl;
    /**
     * 内容id
     */
    private int contentId;
    /**
     * 内容名称
     */
    private String contentName;
    /**
     * 内容类别
     */
    private String contentType;
    /**
     * 配图
     */
    private String imgUrl;
    /**
     * 是否有跳转
     */
    private String isJump;
    /**
     * 未读
     */
    private String isUnread;
    /**
     * 跳转参数
     */
    private String jumpParam;

    /**
     * Sets just the id and name. Every other field, including isUnread, stays null, so showDot
     * returns false for an item built this way until its flags are set.
     */
    public UserRec(int contentId, String contentName) {
        this.contentId = contentId;
        this.contentName = contentName;
    }

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsJump() {
        return isJump;
    }

    public String getIsUnread() {
        return isUnread;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setIsUnread(String isUnread) {
        this.isUnread = isUnread;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    /**
     * Only the string "1" shows the unread dot; null, empty or "0" all hide it.
     */
    public boolean showDot() {
        return TextUtils.equals(isUnread, "1");
    }
}
