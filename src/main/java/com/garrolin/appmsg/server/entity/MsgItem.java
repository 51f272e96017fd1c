/*
 * Holds one channel notice as plain fields behind getters; canJump is the only derived value. The
 * link fields connType, jumpParam and connUrl feed ConnectionJumper in ActionsActivity. The reply
 * fields replyType, commentId, commentType and levelCode correspond to the arguments of
 * MsgJumpRequest.
 */
package com.garrolin.appmsg.server.entity;

import android.text.TextUtils;

/**
 * One notice of a channel: a like, a comment, an activity, a recommended book or a CC notice.
 */
public class MsgItem {
    private int noticeId;
    private String noticeName;
    private String noticeContent;
    private String createTime;
    private String icon;
    private String imgUrl;
    private String showType;
    private String highlightWord;
    /**
     * isJump has no getter of its own and is read only through canJump.
     */
    private String isJump;
    private String connType;
    private String connUrl;
    private String jumpParam;
    private String statusTag;
    private String actionBeginTime;
    private String actionEndTime;
    /**
     * replyType is a String here, but MsgJumpRequest takes it as an int, so building that request
     * from this item needs a conversion.
     */
    private String replyType;
    private String commentId;
    private String commentType;
    private String levelCode;
    private String commentContent;
    private String lastCommentContent;
    /**
     * cmUserId is an int and reads 0 when it was never set, while the other ids in this class are
     * strings that read null.
     */
    private int cmUserId;
    private String nickName;
    private String userImgUrl;
    private String resourceId;
    private String resourceName;
    private String authorName;

    public int getNoticeId() {
        return noticeId;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShowType() {
        return showType;
    }

    public String getHighlightWord() {
        return highlightWord;
    }

    public boolean canJump() {
        // Only "1" means the notice is a link; null or any other value, "0" included, means it is
        // not.
        return TextUtils.equals(isJump, "1");
    }

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public String getStatusTag() {
        return statusTag;
    }

    public String getActionBeginTime() {
        return actionBeginTime;
    }

    public String getActionEndTime() {
        return actionEndTime;
    }

    public String getReplyType() {
        return replyType;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getLastCommentContent() {
        return lastCommentContent;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getAuthorName() {
        return authorName;
    }
}
