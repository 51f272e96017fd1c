/*
 * Holds one lucky bag's details and derives its unit name, whether it can be clicked and its
 * status label from the string codes bagType, bagStatus and isReceive.
 */
package com.garrolin.appmsg.server.entity;

import android.text.TextUtils;

/**
 * A bag with its sender, book and shares. bagStatus as in MsgBag; isReceive "1" once the user opened it.
 */
public class BagDetail {
    private String bagId;
    private int sendUserId;
    private String sendUserName;
    private String sendUserImgUrl;
    private String noticeContent;
    private String bookId;
    private String bookName;
    private String authorName;
    private String bookImgUrl;
    private String bagType;
    private int totalCount;
    private int shareCount;
    private int receiveCount;
    private String bagStatus;
    private String isReceive;

    public String getBagId() {
        return bagId;
    }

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

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBookImgUrl() {
        return bookImgUrl;
    }

    public String getUnitName() {
        // bagType "2" gives "书币"; any other value, null included, gives "书券".
        return TextUtils.equals(bagType, "2") ? "书币" : "书券";
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public boolean canClick() {
        // The bag can be clicked only while bagStatus is "0" and isReceive is not "1".
        return TextUtils.equals(bagStatus, "0") && !isReceived();
    }

    public boolean isReceived() {
        return TextUtils.equals(isReceive, "1");
    }

    public String getStatusString() {
        // Order matters here: a received bag reads "已领取" whatever its bagStatus. After that, "2"
        // and "3" get their own labels, and every other status ("0", "1" or null) reads "抢福袋".
        if (isReceived()) return "已领取";
        if (TextUtils.equals(bagStatus, "2")) return "已领完";
        if (TextUtils.equals(bagStatus, "3")) return "已过期";
        return "抢福袋";
    }
}
