/*
 * Holds five string values for a purchase: view type, consume type, book id, product id and buy
 * count. The constructor assigns each argument directly and the setters replace them. buyCount
 * stays a string, so no numeric range is enforced here.
 */
package com.garrolin.appread.server.request;

public class BuyRequest {
    private String viewType;
    private String consumeType;
    private String bookId;
    private String productId;
    private String buyCount;

    /**
     * All arguments share one type, so swapping productId and buyCount compiles; CustomBuyRequest
     * and GiftBagRequest take the same first five arguments in this order.
     */
    public BuyRequest(String viewType, String consumeType, String bookId, String productId, String buyCount) {
        this.viewType = viewType;
        this.consumeType = consumeType;
        this.bookId = bookId;
        this.productId = productId;
        this.buyCount = buyCount;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public String getProductId() {
        return productId;
    }

    public String getViewType() {
        return viewType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
