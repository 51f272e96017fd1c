/*
 * Carries one int list id, fixed at construction, with no setter.
 */
package com.garrolin.appcommunity.server.request;

/**
 * Likes a book list by its id.
 */
public class CollectionLikeRequest {
    private int listId;

    public CollectionLikeRequest(int listId) {
        this.listId = listId;
    }

    public int getListId() {
        return listId;
    }
}
