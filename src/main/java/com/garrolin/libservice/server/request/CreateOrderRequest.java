/*
 * Gathers the fields for creating an order: view type, gear id, pay channel, book id and a chapter
 * id.
 */
package com.garrolin.libservice.server.request;

public class CreateOrderRequest {
    /**
     * gearId	档位ID
     * bookId	小说id
     * chapterId	【非必填】章节ID
     */
    private String viewType;
    private String gearId;
    private String payChannel;
    private String bookId;
    /**
     * Left null by the four-argument constructor; only the five-argument one or setChapterId fills
     * it, matching its optional role noted above.
     */
    private String chapterId;

    /**
     * Use this form when no chapter is involved; every other field is stored as passed.
     */
    public CreateOrderRequest(String viewType, String gearId, String payChannel, String bookId) {
        this.viewType = viewType;
        this.gearId = gearId;
        this.payChannel = payChannel;
        this.bookId = bookId;
    }

    /**
     * Same as the four-argument form, with the chapter id stored too.
     */
    public CreateOrderRequest(String viewType, String gearId, String payChannel, String bookId, String chapterId) {
        this.viewType = viewType;
        this.gearId = gearId;
        this.payChannel = payChannel;
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getGearId() {
        return gearId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getViewType() {
        return viewType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setGearId(String gearId) {
        this.gearId = gearId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
