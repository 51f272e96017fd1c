/*
 * Holds one user's entry in a ranking: rank position, user id, avatar, nickname, sex, fan, reader
 * and VIP level codes and names, a fan value, a frame, a book id and name, and a fans id. It is a
 * plain holder with getters and setters. isVip is the only derived value, and it is computed from
 * isYearVip.
 */
package com.garrolin.appread.server.entity;

import android.text.TextUtils;

public class RankMine {

    private int rank;
    private int cmUserId;
    private String imgUrl;
    private String nickName;
    private String sex;
    private String fansLevelCode;
    private String fansLevelName;
    private int fansValue;
    private String readerLevelCode;
    private String readerLevelName;
    /**
     * Has no accessor of its own; only isVip reads it.
     */
    private String isYearVip;
    private String vipLevelCode;
    private String vipLevelName;
    /**
     * Only a getter is declared, and nothing in this class assigns it.
     */
    private String comboType;
    private String frame;

    /**
     * These accessors sit above the bookId and bookName declarations. Java resolves fields
     * anywhere in the class, so the order has no effect.
     */
    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    private int bookId;
    private String bookName;

    private int fansId;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFansLevelCode() {
        return fansLevelCode;
    }

    public void setFansLevelCode(String fansLevelCode) {
        this.fansLevelCode = fansLevelCode;
    }

    public String getFansLevelName() {
        return fansLevelName;
    }

    public void setFansLevelName(String fansLevelName) {
        this.fansLevelName = fansLevelName;
    }

    public int getFansValue() {
        return fansValue;
    }

    public void setFansValue(int fansValue) {
        this.fansValue = fansValue;
    }

    public String getReaderLevelCode() {
        return readerLevelCode;
    }

    public void setReaderLevelCode(String readerLevelCode) {
        this.readerLevelCode = readerLevelCode;
    }

    public String getReaderLevelName() {
        return readerLevelName;
    }

    public void setReaderLevelName(String readerLevelName) {
        this.readerLevelName = readerLevelName;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getComboType() {
        return comboType;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public int getFansId() {
        return fansId;
    }

    public void setFansId(int fansId) {
        this.fansId = fansId;
    }
    /**
     * True only for isYearVip "1"; null or any other value, including vipLevelCode being set,
     * gives false.
     */
    public boolean isVip(){
        return TextUtils.equals(isYearVip, "1");
    }
}
