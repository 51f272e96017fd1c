/*
 * Holds the record of one opened lucky bag and formats its type and its rewards for display.
 */
package com.garrolin.appmsg.server.entity;

import android.text.TextUtils;

/**
 * A bag the user opened and what it gave.
 */
public class BagRecord {
    private int recordId;
    private String bagId;
    private String bookName;
    private String sendUserName;
    private String receiveTime;
    private String bagType;
    private int couponCount;
    private int currencyCount;

    public String getBookName() {
        return bookName;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getTypeString() {
        return TextUtils.equals(bagType, "2") ? "书币福袋" : "书券福袋";
    }

    /**
     * All the rewards of the bag in one line; "未抢到" when it gave nothing.
     */
    public String allReward() {
        StringBuilder reward = new StringBuilder();
        if (couponCount > 0) reward.append(couponCount).append("书券");
        // A space is added only when coupons were already written: 5 coupons and 10 currency give
        // "5书券 10书币", 0 and 10 give "10书币", and counts of zero or below are skipped.
        if (currencyCount > 0) reward.append(reward.length() > 0 ? " " : "").append(currencyCount).append("书币");
        return reward.length() > 0 ? reward.toString() : "未抢到";
    }
}
