/*
 * Groups book and author details: a string book id, a book name, a url, an int author id and a
 * name. All five are set by the sole constructor and can be replaced through setters.
 */
package com.garrolin.libservice.server.entity.read;

public class AuthorInfo{
    private String bookId;
    private String bookName;
    private String url;
    private int authorId;
    private String name;

    /**
     * No no-argument constructor exists, so code that builds instances must pass all five values;
     * null strings are stored as given.
     */
    public AuthorInfo(String bookId, String bookName, String url, int authorId, String name) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.url = url;
        this.authorId = authorId;
        this.name = name;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
