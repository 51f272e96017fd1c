/*
 * Holds the string values for a new paragraph comment, with replyType and levelCode fixed by the
 * constructor rather than passed in. All five constructor arguments are strings, so the compiler
 * does not check their order. Setters can later change any field, including the two fixed ones.
 */
package com.garrolin.appread.server.request;

public class AddSegmentRequest {
    private String bookId;
    private String chapterId;
    private String paragraphIndex;
    private String replyContent;
    private String replyType;
    private String paragraphContent;
    private String levelCode;

    /**
     * Order is bookId, chapterId, paragraphIndex, replyContent, paragraphContent; only these five
     * come from the caller.
     */
    public AddSegmentRequest(String bookId, String chapterId, String paragraphIndex, String replyContent, String paragraphContent) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.paragraphIndex = paragraphIndex;
        this.replyContent = replyContent;
        this.paragraphContent = paragraphContent;
        // replyType and levelCode start as "2" and "1" on every instance; setReplyType and
        // setLevelCode are the only way to send other values.
        replyType = "2";
        levelCode = "1";
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getParagraphContent() {
        return paragraphContent;
    }

    public String getParagraphIndex() {
        return paragraphIndex;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setParagraphContent(String paragraphContent) {
        this.paragraphContent = paragraphContent;
    }

    public void setParagraphIndex(String paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }
}
