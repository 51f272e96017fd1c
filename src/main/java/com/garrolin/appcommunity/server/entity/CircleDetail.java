/*
 * Holds a circle's header data, including follow status, book type and fan and post counts.
 * isFollowed and isManga test string codes in a null-safe way. addFollow only moves fansNum and
 * never touches attStatus, so after a follow change callers must also call setAttStatus to keep
 * isFollowed consistent with the count.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

public class CircleDetail {
    //关注状态(2:已关注)
    private String attStatus;
    private int bookId;
    private String bookName;
    //书籍类型(2:漫画)
    private String bookType;
    private int fansNum;
    private String imgUrl;
    private String notes;
    private int postNum;

    /**
     * Adds one for true and subtracts one for false, with no lower bound. Unfollowing at 0 fans
     * leaves -1, unlike BlogDetail.removeThumb, which clamps.
     */
    public void addFollow(boolean isFollow) {
        if (isFollow) {
            fansNum ++;
        } else {
            fansNum --;
        }
    }

    public String getAttStatus() {
        return attStatus;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookType() {
        return bookType;
    }

    public int getFansNum() {
        return fansNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNotes() {
        return notes;
    }

    public int getPostNum() {
        return postNum;
    }

    /**
     * The constant comes first, so a null attStatus yields false.
     */
    public boolean isFollowed() {
        return TextUtils.equals("2", attStatus);
    }

    /**
     * Only "2" counts as manga; null or any other code gives false.
     */
    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }
}
