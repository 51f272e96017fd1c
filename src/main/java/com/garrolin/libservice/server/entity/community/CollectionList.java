/*
 * Models a user-made book list with its books, replies and social counters. addCollection,
 * cancelCollection and addShare adjust the counters and the isCollect flag locally. The getters
 * for the collect, reply and share counts clamp negative values to zero on read. Flags such as
 * isCollect and isThumb use "1" for true, and isCollect() and isLike() check for that text.
 */
package com.garrolin.libservice.server.entity.community;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.ArrayList;

public class CollectionList {
    private int bookCount;
    private ArrayList<NovelFrame> bookList;
    private int cmUserId;
    private int collectCount;
    private String createTime;
    private String frame;
    private int heats;
    private String imgUrl;
    private String isCollect;
    private String isLike;
    private String isThumb;
    private int listId;
    private String listName;
    private String listNotes;
    private String nickName;
    private ArrayList<Comment> replyList;
    private int replyNum;
    private int shareNum;
    private int thumbNum;
    private String updateTime;


    /**
     * Each call adds one and sets the flag to "1" without checking isCollect first, so repeated
     * calls keep counting.
     */
    public void addCollection() {
        collectCount++;
        isCollect = "1";
    }

    public void addShare() {
        shareNum++;
    }

    /**
     * Math.max keeps the count at 0 or above: from 0 it stays 0, and from 3 it becomes 2.
     */
    public void cancelCollection() {
        collectCount = Math.max(collectCount - 1, 0);
        isCollect = "0";
    }

    public int getBookCount() {
        return bookCount;
    }

    public ArrayList<NovelFrame> getBookList() {
        return bookList;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    /**
     * Clamps on read as well, so a negative value stored through setCollectCount comes back as 0.
     */
    public int getCollectCount() {
        return Math.max(collectCount, 0);
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFrame() {
        return frame;
    }

    public int getHeats() {
        return heats;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsLike() {
        return isLike;
    }

    public int getListId() {
        return listId;
    }

    public String getListName() {
        return listName;
    }

    public String getListNotes() {
        return listNotes;
    }

    public String getNickName() {
        return nickName;
    }

    public ArrayList<Comment> getReplyList() {
        return replyList;
    }

    public int getReplyNum() {
        return Math.max(replyNum, 0);
    }

    public int getShareNum() {
        return Math.max(shareNum, 0);
    }

    /**
     * Unlike the collect, reply and share counters, thumbNum is returned as stored, including
     * negative values.
     */
    public int getThumbNum() {
        return thumbNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isCollect() {
        return TextUtils.equals(isCollect, "1");
    }

    /**
     * Reads the isThumb field, not isLike. getIsLike returns the separate isLike field, and
     * isThumb has no getter or setter here.
     */
    public boolean isLike() {
        return TextUtils.equals(isThumb, "1");
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public void setBookList(ArrayList<NovelFrame> bookList) {
        this.bookList = bookList;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setHeats(int heats) {
        this.heats = heats;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setListNotes(String listNotes) {
        this.listNotes = listNotes;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReplyList(ArrayList<Comment> replyList) {
        this.replyList = replyList;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
