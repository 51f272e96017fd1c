/*
 * Pairs a book id with a chapterIds string, both stored as given; the class does not split or
 * check the chapter ids, so their format is set by the caller.
 */
package com.garrolin.libservice.server.request;

/**
 * 下载
 */
public class DownloadRequest {
    private String chapterIds;
    private String bookId;

    public DownloadRequest(String chapterIds, String bookId) {
        this.chapterIds = chapterIds;
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterIds() {
        return chapterIds;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterIds(String chapterIds) {
        this.chapterIds = chapterIds;
    }
}
