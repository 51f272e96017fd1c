/*
 * Has the same single int list id as CollectionLikeRequest, set once at construction and read
 * through its getter.
 */
package com.garrolin.appcommunity.server.request;

/**
 * One book list by its id: detail, collect, cancel collect and delete.
 */
public class CollectionRequest {
    private int listId;

    public CollectionRequest(int listId) {
        this.listId = listId;
    }

    public int getListId() {
        return listId;
    }
}
