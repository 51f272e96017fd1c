/*
 * Holds five string values: the chapter id read through getReadChapterId plus the isFee, isBuy,
 * isBookMember and isUserMember flags. Each is set by the constructor and passed through
 * unchanged. No flag is parsed, so any text, null included, is kept.
 */
package com.garrolin.appread.server.request;

public class ChapterEndRequest {
    private String readChapterId;
    private String isFee;
    private String isBuy;
    private String isBookMember;
    private String isUserMember;

    /**
     * Order is readChapterId, isFee, isBuy, isBookMember, isUserMember; the four flags are all
     * strings, so a swap between them compiles silently.
     */
    public ChapterEndRequest(String readChapterId, String isFee, String isBuy, String isBookMember, String isUserMember) {
        this.readChapterId = readChapterId;
        this.isFee = isFee;
        this.isBuy = isBuy;
        this.isBookMember = isBookMember;
        this.isUserMember = isUserMember;
    }

    public String getIsBookMember() {
        return isBookMember;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsUserMember() {
        return isUserMember;
    }

    public String getReadChapterId() {
        return readChapterId;
    }

    public void setIsBookMember(String isBookMember) {
        this.isBookMember = isBookMember;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsUserMember(String isUserMember) {
        this.isUserMember = isUserMember;
    }

    public void setReadChapterId(String readChapterId) {
        this.readChapterId = readChapterId;
    }
}
