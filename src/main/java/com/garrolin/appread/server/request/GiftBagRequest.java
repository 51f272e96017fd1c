/*
 * Holds six string values: the five purchase fields shared with BuyRequest (view type, consume
 * type, book id, product id, buy count) plus bagRewardType. Each is set by the constructor and can
 * be replaced by its setter. Nothing is defaulted, validated or converted.
 */
package com.garrolin.appread.server.request;

public class GiftBagRequest {
    private String viewType;
    private String consumeType;
    private String bookId;
    private String productId;
    private String buyCount;
    private String bagRewardType;

    /**
     * bagRewardType comes last and the first five arguments follow BuyRequest's order, so a
     * BuyRequest call turns into this one by appending one argument.
     */
    public GiftBagRequest(String viewType, String consumeType, String bookId, String productId, String buyCount, String bagRewardType) {
        this.viewType = viewType;
        this.consumeType = consumeType;
        this.bookId = bookId;
        this.productId = productId;
        this.buyCount = buyCount;
        this.bagRewardType = bagRewardType;
    }

    public String getBagRewardType() {
        return bagRewardType;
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

    public void setBagRewardType(String bagRewardType) {
        this.bagRewardType = bagRewardType;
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
