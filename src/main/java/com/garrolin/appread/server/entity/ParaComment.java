/*
 * Holds one comment entry with its poster, content, avatar frame, like count, reply count and
 * timestamp, mostly behind plain getters and setters. The like state is the string flag isThumb.
 * resetThumb flips it and moves thumbNum in the same direction, so the two change together
 * locally. fromAuthor reports whether userRole is "2".
 */
package com.garrolin.appread.server.entity;

import android.text.TextUtils;

/**
 * @Description 段评
 */
public class ParaComment {

    private int commentId;
    private String nickName;
    private String oid;
    private int cmUserId;

    private String userImgUrl;
    private int lastUserId;
    private String lastNickName;

    private String frame;
    private String commentContent;

    private int thumbNum;

    // 2表示作者
    private String userRole;
    private String createTime;
    private int replyNum;
    /**
     * A string flag where only "1" means liked; it has both a raw getter and the boolean isThumb.
     */
    private String isThumb;

    /**
     * Explicit no-argument constructor; every field starts as null or 0 until set.
     */
    public ParaComment() {
    }

    /**
     * Toggles the like. isThumb "1" with thumbNum 5 becomes "0" and 4; any other value, null
     * included, becomes "1" and adds one. thumbNum is changed without any lower or upper bound.
     */
    public void resetThumb() {
        if (TextUtils.equals("1", isThumb)) {
            isThumb = "0";
            thumbNum -= 1;
        } else {
            isThumb = "1";
            thumbNum += 1;
        }
    }

    public boolean fromAuthor() {
         return  TextUtils.equals(userRole, "2");
    }

    public int getCommentId() {
        return commentId;
    }

    /**
     * Decimal text of commentId through String.valueOf, so 42 gives "42".
     */
    public String getCommentIdString() {
        return String.valueOf(commentId);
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

    public int getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public int getLastUserId() {
        return lastUserId;
    }

    public void setLastUserId(int lastUserId) {
        this.lastUserId = lastUserId;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }


    public int getThumbNum() {
        return thumbNum;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
    public String getLastNickName() {
        return lastNickName;
    }

    public void setLastNickName(String lastNickName) {
        this.lastNickName = lastNickName;
    }

    public String getIsThumb() {
        return isThumb;
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    /**
     * Only "1" counts as liked, which is the same test resetThumb uses to choose its direction.
     */
    public boolean isThumb() {
        return TextUtils.equals(this.isThumb, "1");
    }
}
