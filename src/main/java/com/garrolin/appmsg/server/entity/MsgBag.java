/*
 * Holds one lucky bag notice and turns its bagStatus and bagType codes into a clickable flag and
 * display labels.
 */
package com.garrolin.appmsg.server.entity;

import android.text.TextUtils;

/**
 * A lucky bag notice. bagStatus: 0 open, 1 received by the user, 2 all taken, 3 expired.
 */
public class MsgBag {
    private int noticeId;
    private int sendUserId;
    private String sendUserName;
    private String sendUserImgUrl;
    private String noticeContent;
    private String beginTime;
    private String jumpParam;
    private String bagType;
    private String bagStatus;

    public int getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getSendUserImgUrl() {
        return sendUserImgUrl;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public boolean canClick() {
        // Only status "0" is clickable; null or any other value is not.
        return TextUtils.equals(bagStatus, "0");
    }

    public String getReceiveString() {
        if (TextUtils.equals(bagStatus, "1")) return "已领取";
        if (TextUtils.equals(bagStatus, "2")) return "已领完";
        if (TextUtils.equals(bagStatus, "3")) return "已过期";
        // Status "0", null or any unknown code falls through to "领取福袋".
        return "领取福袋";
    }

    public String getTypeString() {
        // bagType "2" reads "书币福袋" and every other value reads "书券福袋", the same mapping BagRecord
        // uses.
        return TextUtils.equals(bagType, "2") ? "书币福袋" : "书券福袋";
    }
}
