/*
 * Holds the same purchase values as BuyRequest, plus an isCustom flag that the constructor sets to
 * "1" on every instance. The product value is stored in a field named productIds and read back
 * through getProductIds.
 */
package com.garrolin.appread.server.request;

public class CustomBuyRequest {
    private String viewType;
    private String consumeType;
    private String bookId;
    private String productIds;
    private String buyCount;
    private String isCustom;

    /**
     * The fourth argument, named productId, is stored in productIds; the argument order matches
     * BuyRequest, so callers pass the same five values.
     */
    public CustomBuyRequest(String viewType, String consumeType, String bookId, String productId, String buyCount) {
        this.viewType = viewType;
        this.consumeType = consumeType;
        this.bookId = bookId;
        this.productIds = productId;
        this.buyCount = buyCount;
        // isCustom is the only field not taken from the caller; setIsCustom can change it after
        // construction.
        isCustom = "1";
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

    public String getIsCustom() {
        return isCustom;
    }

    public String getProductIds() {
        return productIds;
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

    public void setIsCustom(String isCustom) {
        this.isCustom = isCustom;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
