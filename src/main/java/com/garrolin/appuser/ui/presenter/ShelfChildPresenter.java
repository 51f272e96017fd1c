/*
 * Exposes the shelf presenter's actions under the method names the shelf tab calls. Each one
 * forwards its arguments unchanged to a single inherited method and returns nothing. It keeps no
 * state of its own, so loading, grouping, ordering and download behaviour all live in
 * ShelfPresenter, and changes there show here directly.
 */
package com.garrolin.appuser.ui.presenter;

import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.contract.ShelfChildContract;

import java.util.ArrayList;

/**
 * The shelf tab's presenter: the shelf presenter's work under the names the shelf tab calls.
 */
public class ShelfChildPresenter extends ShelfPresenter {

    public ShelfChildPresenter(ShelfChildContract.IView view) {
        // The tab's view is handed to ShelfPresenter, which reports results back to it.
        super(view);
    }

    public void getShelf(boolean showLoading) {
        loadShell(showLoading);
    }

    public void getGroups(boolean showDialog) {
        loadGroups(showDialog);
    }

    public void newGroup(String name) {
        addGroup(name);
    }

    public void updateGroup(int id, String name) {
        // The mapping to inherited methods is one to one, so keep the arguments in the same order
        // when editing any of these wrappers.
        updateGroup2(id, name);
    }

    public void deleteGroup(int id) {
        deleteGroup3(id);
    }

    public void insertGroup(String groupId, ArrayList<Integer> rackIds) {
        insertToGroup(groupId, rackIds);
    }

    public void removeShelf(ArrayList<Shelf> shelves) {
        removeRack(shelves);
    }

    public void setTop(ArrayList<Shelf> shelves) {
        rankTop(shelves);
    }

    public void cancelTop(ArrayList<Shelf> shelves) {
        cancelTop4(shelves);
    }

    public void setShelfOption(String type, String bookId, String open) {
        // The three strings go through to setAutoOrder in the same order, type first.
        setAutoOrder(type, bookId, open);
    }

    public void getChapters(String order, String bookId) {
        loadChapters(order, bookId);
    }

    public void downloadChapters(String chapterIds, String bookId, boolean isPay) {
        downloadChapterBatches(chapterIds, bookId, isPay);
    }
}
