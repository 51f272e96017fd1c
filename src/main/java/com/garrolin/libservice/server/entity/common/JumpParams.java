/*
 * Carries a set of optional string ids and flags, such as book, classification, rank, channel,
 * author, tag and post values, and can move between Android components as a Parcelable. Every
 * field is a nullable String, and three of the flag fields are read as booleans by comparing them
 * with "1". writeToParcel and the Parcel constructor walk the same twenty-four fields in the same
 * order, and CREATOR is how the framework reaches that constructor when unparcelling.
 */
package com.garrolin.libservice.server.entity.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class JumpParams implements Parcelable {
    private String bookId; // 书籍id
    private String classifyId; // 分类id
    private String wordInterval;
    private String endState;
    /**
     * Kept only as text; unlike isAuthor, isMember and isDiscount, no boolean accessor reads this
     * flag.
     */
    private String isFee;
    private String rankType;
    private String rankCode;
    private String countType;
    private String channelId;
    private String channelName;
    private String noticeType;
    private String cmUserId;
    private String authorId;
    private String tagId;
    private String postId;
    /**
     * Flag text; isAuthor() treats only "1" as true, and anything else, including null, as false.
     */
    private String isAuthor;
    private String bagId;
    /**
     * Flag text read by isMember() with the same exact "1" rule.
     */
    private String isMember;
    /**
     * Flag text read by isDiscount() with the same exact "1" rule.
     */
    private String isDiscount;
    private String gameId;
    private String bookType;
    private String listId;
    private String regionId;
    private String title;

    public String getAuthorId() {
        return authorId;
    }

    public String getBagId() {
        return bagId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookType() {
        return bookType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getCmUserId() {
        return cmUserId;
    }

    public String getCountType() {
        return countType;
    }

    public String getEndState() {
        return endState;
    }

    public String getGameId() {
        return gameId;
    }

    public String getIsAuthor() {
        return isAuthor;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getListId() {
        return listId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPostId() {
        return postId;
    }

    public String getRankCode() {
        return rankCode;
    }

    public String getRankType() {
        return rankType;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }

    public String getWordInterval() {
        return wordInterval;
    }

    /**
     * TextUtils.equals handles null, so an unset flag returns false rather than throwing. For
     * example, "1" gives true, while "0", "true" or null give false.
     */
    public boolean isAuthor() {
        return TextUtils.equals(isAuthor, "1");
    }

    /**
     * Same exact "1" comparison as isAuthor, applied to the isDiscount text.
     */
    public boolean isDiscount() {
        return TextUtils.equals(isDiscount, "1");
    }

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setBagId(String bagId) {
        this.bagId = bagId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setIsAuthor(String isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWordInterval(String wordInterval) {
        this.wordInterval = wordInterval;
    }

    /**
     * Builds a debug string from the fields up to bookType. listId, regionId and title are not
     * part of the output, so two instances that differ only in those fields print the same.
     */
    @Override
    public String toString() {
        return "JumpParams{" +
                "bookId='" + bookId + '\'' +
                ", classifyId='" + classifyId + '\'' +
                ", wordInterval='" + wordInterval + '\'' +
                ", endState='" + endState + '\'' +
                ", isFee='" + isFee + '\'' +
                ", rankType='" + rankType + '\'' +
                ", rankCode='" + rankCode + '\'' +
                ", countType='" + countType + '\'' +
                ", channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", noticeType='" + noticeType + '\'' +
                ", cmUserId='" + cmUserId + '\'' +
                ", authorId='" + authorId + '\'' +
                ", tagId='" + tagId + '\'' +
                ", postId='" + postId + '\'' +
                ", isAuthor='" + isAuthor + '\'' +
                ", bagId='" + bagId + '\'' +
                ", isMember='" + isMember + '\'' +
                ", isDiscount='" + isDiscount + '\'' +
                ", gameId='" + gameId + '\'' +
                ", bookType='" + bookType + '\'' +
                '}';
    }

    /**
     * Zero tells the Parcelable framework that the written data holds no file descriptors or other
     * special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty-four strings in declaration order and does not use the flags argument. Any
     * field added, removed or reordered here must be mirrored in JumpParams(Parcel), because
     * Parcel values carry no names and are read back purely by position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel.writeString accepts null, so unset fields come back as null rather than as empty
        // text.
        parcel.writeString(this.bookId);
        parcel.writeString(this.classifyId);
        parcel.writeString(this.wordInterval);
        parcel.writeString(this.endState);
        parcel.writeString(this.isFee);
        parcel.writeString(this.rankType);
        parcel.writeString(this.rankCode);
        parcel.writeString(this.countType);
        parcel.writeString(this.channelId);
        parcel.writeString(this.channelName);
        parcel.writeString(this.noticeType);
        parcel.writeString(this.cmUserId);
        parcel.writeString(this.authorId);
        parcel.writeString(this.tagId);
        parcel.writeString(this.postId);
        parcel.writeString(this.isAuthor);
        parcel.writeString(this.bagId);
        parcel.writeString(this.isMember);
        parcel.writeString(this.isDiscount);
        parcel.writeString(this.gameId);
        parcel.writeString(this.bookType);
        parcel.writeString(this.listId);
        parcel.writeString(this.regionId);
        parcel.writeString(this.title);
    }

    /**
     * Restores the fields by reading strings in exactly the order writeToParcel wrote them. For
     * example, if a field were inserted after bookId only on the write side, classifyId would
     * receive that value and every later field would shift by one. Because this is the only
     * declared constructor, Java provides no no-argument constructor for this class.
     */
    protected JumpParams(Parcel in) {
        this.bookId = in.readString();
        this.classifyId = in.readString();
        this.wordInterval = in.readString();
        this.endState = in.readString();
        this.isFee = in.readString();
        this.rankType = in.readString();
        this.rankCode = in.readString();
        this.countType = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.noticeType = in.readString();
        this.cmUserId = in.readString();
        this.authorId = in.readString();
        this.tagId = in.readString();
        this.postId = in.readString();
        this.isAuthor = in.readString();
        this.bagId = in.readString();
        this.isMember = in.readString();
        this.isDiscount = in.readString();
        this.gameId = in.readString();
        this.bookType = in.readString();
        this.listId = in.readString();
        this.regionId = in.readString();
        this.title = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild JumpParams from a Parcel,
     * so it must stay public, static and named exactly so.
     */
    public static final Parcelable.Creator<JumpParams> CREATOR = new Parcelable.Creator<JumpParams>() {
        @Override
        public JumpParams createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which this anonymous class can call because
            // it is nested inside JumpParams.
            return new JumpParams(source);
        }

        @Override
        public JumpParams[] newArray(int size) {
            // Supplies a typed array of nulls of the requested size for the framework to fill when
            // unparcelling arrays.
            return new JumpParams[size];
        }
    };
}
