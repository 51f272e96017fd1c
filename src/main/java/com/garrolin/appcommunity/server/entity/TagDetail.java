/*
 * Extends TagItem with fan and post counts and a follow status; most accessors read and write the
 * inherited fields directly. getFormatName puts a # before non-empty names. addFollow moves
 * fansNum locally without touching attStatus, so callers must also call setAttStatus to keep
 * isFollowed in step with the count.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.read.TagItem;

public class TagDetail extends TagItem {
    private int fansNum;
    private int postNum;
    private String attStatus;

    public TagDetail(String tagId, String tagName, String attType) {
        super(tagId, tagName, attType);
    }

    /**
     * Adds one for true and subtracts one for false, with no lower bound, so unfollowing at 0 fans
     * gives -1.
     */
    public void addFollow(boolean isAdd) {
        if (isAdd) {
            fansNum ++;
        } else {
            fansNum --;
        }
    }

    /**
     * For example, "fantasy" becomes "#fantasy". A null or empty name is returned unchanged, so
     * callers can still receive null.
     */
    @Override
    public String getFormatName() {
        if (!TextUtils.isEmpty(tagName)) {
            return "#" + tagName;
        }
        return tagName;
    }

    public String getAttStatus() {
        return attStatus;
    }

    @Override
    public String getColor() {
        return color;
    }

    public int getFansNum() {
        return fansNum;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String getNote() {
        return note;
    }

    public int getPostNum() {
        return postNum;
    }

    @Override
    public String getTagId() {
        return tagId;
    }

    /**
     * The constant comes first, so a null attStatus yields false instead of throwing.
     */
    public boolean isFollowed() {
        return TextUtils.equals("2", attStatus);
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    @Override
    public void setColor(String color) {
        this.color = color;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    @Override
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public void setNote(String note) {
        this.note = note;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    @Override
    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
