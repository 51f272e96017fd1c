/*
 * Holds one ranked user of a lucky bag (id, nickname, image URL, count and name); the fields have
 * no setters and are read only through getters.
 */
package com.garrolin.appmsg.server.entity;

/**
 * A user on the rank of a bag, with what they received.
 */
public class BonusUser {
    private int cmUserId;
    private String nickName;
    private String imgUrl;
    private int count;
    private String name;

    public int getCmUserId() {
        return cmUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
