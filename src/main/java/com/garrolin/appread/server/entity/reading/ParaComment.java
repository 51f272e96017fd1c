/*
 * Holds one short comment's data as plain fields and derives a few flags from string codes: the
 * thumb state, whether the writer's role marks the author, and whether the level code marks a
 * second-level comment. resetThumb changes the thumb flag and the thumb count together. The two
 * stay in step only when callers change them through it rather than through setIsThumb or
 * setThumbNum alone.
 */
package com.garrolin.appread.server.entity.reading;

import android.text.TextUtils;

/**
 * 短评
 */
public class ParaComment {
    private int cmUserId;
    private String commentContent;
    private int commentId;
    private String createTime;
    /**
     * Thumb state kept as a string code: "1" counts as thumbed, and any other value, including
     * null, counts as not thumbed.
     */
    private String isThumb;
    private String lastNickName;
    private int lastUserId;
    private String nickName;
    private String oid;
    private int replyNum;
    private int thumbNum;
    private String userImgUrl;
    private String frame;
    private String userRole;
    private String levelCode;

    /**
     * Toggles the thumb and moves thumbNum by one in the same direction. For example, isThumb "1"
     * with thumbNum 5 becomes "0" with 4, while null or "0" with 5 becomes "1" with 6. No lower
     * bound is applied, so the count can go below zero.
     */
    public void resetThumb() {
        if (TextUtils.equals("1", isThumb)) {
            isThumb = "0";
            thumbNum--;
        } else {
            isThumb = "1";
            thumbNum++;
        }
    }

    /**
     * True only when userRole equals "2"; TextUtils.equals gives false for null.
     */
    public boolean fromAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    /**
     * Renders the numeric id as decimal text, e.g. 42 becomes "42".
     */
    public String getCommentIdString() {
        return String.valueOf(commentId);
    }

    /**
     * True only when levelCode equals "3"; a null code gives false.
     */
    public boolean isSecondComment() {
        return TextUtils.equals(levelCode, "3");
    }

    public boolean isThumb() {
        return TextUtils.equals(isThumb, "1");
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsThumb() {
        return isThumb;
    }

    public String getLastNickName() {
        return lastNickName;
    }

    public void setLastNickName(String lastNickName) {
        this.lastNickName = lastNickName;
    }

    public int getLastUserId() {
        return lastUserId;
    }

    public void setLastUserId(int lastUserId) {
        this.lastUserId = lastUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }
}
