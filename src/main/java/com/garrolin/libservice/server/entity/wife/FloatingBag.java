/*
 * Holds a notice about a bag: its id, a book name, the notice text, and the sender's id and image
 * URL. The id is stored as a string, and getBagIdInt gives a numeric view of it.
 */
package com.garrolin.libservice.server.entity.wife;

public class FloatingBag {

    private String bagId;
    private String bookName;
    private String noticeContent;
    private int sendUserId;
    private String sendUserImgUrl;

    public String getBagId() {
        return bagId;
    }

    /**
     * Parses bagId as a decimal int and returns 0 when it is null, not a number or out of int
     * range, so a failed parse cannot be told apart from a real id of 0; "42" gives 42, "4a" gives
     * 0.
     */
    public int getBagIdInt() {
        int id = 0;
        try {
            id = Integer.parseInt(bagId);
        } catch (Exception ignored) {
            // not a number: fall back to 0
        }
        return id;
    }

    public String getBookName() {
        return bookName;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public String getSendUserImgUrl() {
        return sendUserImgUrl;
    }

    public void setBagId(String bagId) {
        this.bagId = bagId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSendUserImgUrl(String sendUserImgUrl) {
        this.sendUserImgUrl = sendUserImgUrl;
    }
}
