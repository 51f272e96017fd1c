/*
 * Holds three string ids, for a book, a channel code and a chapter, with plain getters and setters
 * and no validation or parsing; any of them may be null.
 */
package com.garrolin.libservice.server.entity.common;

public class SpreadParam {
    private String bookId;
    private String channelCode;
    private String chapterId;

    public String getBookId() {
        return bookId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
