/*
 * Holds five string values: book id, chapter id, paragraph index, pageNo and pageSize. Unlike
 * NovelFansRequest, the paging values here are strings, so no numeric type or range is enforced.
 */
package com.garrolin.appread.server.request;

public class SegmentListRequest {
    private String bookId;
    private String chapterId;
    private String paragraphIndex;
    private String pageNo;
    private String pageSize;

    /**
     * Order is bookId, chapterId, paragraphIndex, pageNo, pageSize, matching the first three
     * arguments of AddSegmentRequest and AddSegmentReply.
     */
    public SegmentListRequest(String bookId, String chapterId, String paragraphIndex, String pageNo, String pageSize) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.paragraphIndex = paragraphIndex;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getParagraphIndex() {
        return paragraphIndex;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setParagraphIndex(String paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }
}
