/*
 * Holds three string values, ticketType, ticketCount and bookId, set by the constructor in that
 * order. Unlike the other request classes with a book id, it takes bookId last, and ticketCount
 * stays text, so no count range is checked.
 */
package com.garrolin.appread.server.request;

public class VoteRequest {
    private String ticketType;
    private String ticketCount;
    private String bookId;

    public VoteRequest(String ticketType, String ticketCount, String bookId) {
        this.ticketType = ticketType;
        this.ticketCount = ticketCount;
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }
}
