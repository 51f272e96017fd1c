/*
 * Holds the type string passed to the constructor, readable only through its getter.
 */
package com.garrolin.libservice.server.request;

/**
 * Asks by book type (novel or manga).
 */
public class ContentTypeRequest {
    private String bookType;

    public ContentTypeRequest(String bookType) {
        this.bookType = bookType;
    }

    public String getBookType() {
        return bookType;
    }
}
