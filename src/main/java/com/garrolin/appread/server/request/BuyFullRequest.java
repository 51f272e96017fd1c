/*
 * Holds four string values: view type, consume type, book id and isAllUnpaid. Each is set once by
 * the constructor and can be replaced through its setter. No field is validated or defaulted, so a
 * null argument stays null.
 */
package com.garrolin.appread.server.request;

public class BuyFullRequest {
    private String viewType;
    private String consumeType;
    private String bookId;
    private String isAllUnpaid;

    /**
     * Unlike BuyRequest it takes no product id or count, and isAllUnpaid is passed through as
     * text.
     */
    public BuyFullRequest(String viewType, String consumeType, String bookId, String isAllUnpaid) {
        this.viewType = viewType;
        this.consumeType = consumeType;
        this.bookId = bookId;
        this.isAllUnpaid = isAllUnpaid;
    }

    public String getBookId() {
        return bookId;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public String getIsAllUnpaid() {
        return isAllUnpaid;
    }

    public String getViewType() {
        return viewType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public void setIsAllUnpaid(String isAllUnpaid) {
        this.isAllUnpaid = isAllUnpaid;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
