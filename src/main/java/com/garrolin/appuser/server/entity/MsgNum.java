/*
 * Wraps one unread count, which stays 0 until setUnreadNum is called.
 */
package com.garrolin.appuser.server.entity;

public class MsgNum {
    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
