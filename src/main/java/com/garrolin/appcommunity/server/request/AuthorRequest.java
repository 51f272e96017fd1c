/*
 * Holds one author id that is fixed at construction and exposed only through a getter.
 */
package com.garrolin.appcommunity.server.request;

/**
 * An author's page, looked up by the author id.
 */
public class AuthorRequest {
    private String authorId;

    public AuthorRequest(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorId() {
        return authorId;
    }
}
