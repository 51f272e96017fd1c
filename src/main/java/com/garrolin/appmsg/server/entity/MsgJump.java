/*
 * Holds where a notice leads, as post, list, level and book ids, together with the isJump flag
 * that decides whether they apply.
 */
package com.garrolin.appmsg.server.entity;

import android.text.TextUtils;

/**
 * Where a like or comment notice leads, or why it leads nowhere (msg).
 */
public class MsgJump {
    private String isJump;
    private String msg;
    private int postId;
    private int listId;
    private int levelId;
    private String bookId;

    public boolean canJump() {
        // Only "1" allows the jump; otherwise msg carries the reason why it leads nowhere.
        return TextUtils.equals(isJump, "1");
    }

    public String getMsg() {
        return msg;
    }

    public int getPostId() {
        return postId;
    }

    public int getListId() {
        return listId;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getBookId() {
        return bookId;
    }
}
