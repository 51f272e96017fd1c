/*
 * Holds eight string values for a chapter seen by a user: user id, book id and name, chapter id
 * and name, content text, and the isBuy and isFee flags. The constructor sets all eight in that
 * order and setters can overwrite them. The flags are kept as raw text, without the checks that
 * ReadResult applies to its own isFee and isBuy.
 */
package com.garrolin.appread.server.request;

public class CaptureRequest {
    private String cmUserId;
    private String bookId;
    private String bookName;
    private String chapterId;
    private String chapterName;
    private String content;
    private String isBuy;
    private String isFee;

    /**
     * All eight parameters are strings, so a swapped pair such as isBuy and isFee still compiles;
     * here isBuy comes before isFee, the reverse of their field order in ReadResult.
     */
    public CaptureRequest(String cmUserId, String bookId, String bookName, String chapterId, String chapterName, String content, String isBuy, String isFee) {
        this.cmUserId = cmUserId;
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.content = content;
        this.isBuy = isBuy;
        this.isFee = isFee;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getCmUserId() {
        return cmUserId;
    }

    public String getContent() {
        return content;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsFee() {
        return isFee;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }
}
