/*
 * Drives shelf actions such as deleting, grouping, pinning and loading the shelf. Each public
 * method calls one model method, composes its stream with bindToLifecycle and reports the outcome
 * to the view. Some failures reach the view as error callbacks or messages. Failures in group
 * listing, pinning and unpinning are discarded. Loading the shelf copies the returned racks and
 * sorts them with ShelfComparator before delivering them.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.ShelfModel2;

import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.ui.contract.ShelfRemoveContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.impl.bean.NullResult;

import java.util.ArrayList;
import java.util.Collections;

public class ShelfRemovePresenter extends BasePresenter<ShelfRemoveContract.IView, ShelfRemoveContract.IModel> {

    public ShelfRemovePresenter(ShelfRemoveContract.IView view, ShelfRemoveContract.IModel model) {
        super(view, model);
    }

    public ShelfRemovePresenter(ShelfRemoveContract.IView view) {
        this(view, new ShelfModel2());
    }

    /**
     * Whether the call succeeds or fails, the handler also calls onLoading(false) on the view.
     */
    public void deleteShelf(ArrayList<Shelf> shelves) {
        getModel().deleteRack(shelves)
                  .compose(bindToLifecycle())
                  .subscribe(this::handleRemoveSuccess, this::handleRemoveError);
    }

    public void loadCollections() {
        // A null result produces no view call. Errors go to onCollectionError.
        getModel().getCollections(1)
                  .compose(bindToLifecycle())
                  .subscribe(result -> {
                      if (result != null) {
                          getView().onResult(result.getData());
                      }
                  }, this::handleCollectionError);
    }

    public void createGroup(String name) {
        getModel().newGroup(name)
                  .compose(bindToLifecycle())
                  .subscribe(result -> getView().onNewGroup(), this::handleNewGroupError);
    }

    public void loadGroups() {
        // Failures are swallowed by ignoreGroupsError, so the view gets no callback when groups
        // fail to load.
        getModel().getGroups()
                  .compose(bindToLifecycle())
                  .subscribe(groups -> getView().onGroups(groups.getData()), ShelfRemovePresenter::ignoreGroupsError);
    }

    public void addToGroup(String groupId, ArrayList<Integer> bookIds) {
        getModel().insertGroup(groupId, bookIds)
                  .compose(bindToLifecycle())
                  .subscribe(result -> getView().onInsertSucc(), this::handleInsertError);
    }

    public void setTop(ArrayList<Shelf> shelves) {
        // Only success is reported. On failure the view is not told, because ignoreTopError does
        // nothing.
        getModel().rankTop(shelves)
                  .compose(bindToLifecycle())
                  .subscribe(result -> getView().onTopSucc(), ShelfRemovePresenter::ignoreTopError);
    }

    public void editCollection(int listId, String name, String desc, ArrayList<NovelFrame> novels) {
        getModel().editCollection(listId, name, desc, novels)
                  .compose(bindToLifecycle())
                  .subscribe(result -> getView().onEditSucc(), this::handleEditError);
    }

    /**
     * showLoading only decides whether the indicator is turned on. Both success and error turn it
     * off regardless. justShowMore is passed unchanged to onShelfSucc.
     */
    public void loadShelf(boolean showLoading, boolean justShowMore) {
        if (showLoading) {
            getView().onLoading(true);
        }
        getModel().getShell()
                  .compose(bindToLifecycle())
                  .subscribe(result -> handleShelfSuccess(justShowMore, result), this::handleShelfError);
    }

    public void removeFromGroup(ArrayList<Shelf> shelves) {
        getModel().removeFromGroup(shelves)
                  .compose(bindToLifecycle())
                  .subscribe(result -> getView().onGroupDismiss(), this::handleRemoveGroupError);
    }

    public void cancelTop(ArrayList<Shelf> shelves) {
        // As with setTop, a failure is discarded and only success reaches the view.
        getModel().cancelTop(shelves)
                  .compose(bindToLifecycle())
                  .subscribe(result -> getView().onCancelTopSucc(), ShelfRemovePresenter::ignoreCancelTopError);
    }

    private void handleRemoveSuccess(NullResult result) throws Throwable {
        getView().onRemoveSucc();
        getView().onLoading(false);
    }

    private void handleRemoveError(Throwable e) throws Throwable {
        getView().onRemoveError();
        getView().onLoading(false);
    }

    private void handleCollectionError(Throwable throwable) throws Throwable {
        getView().onCollectionError(throwable);
    }

    private void handleNewGroupError(Throwable throwable) throws Throwable {
        // Throwable.getMessage can return null, so the view may receive a null message.
        getView().onMessage(throwable.getMessage());
    }

    private static void ignoreGroupsError(Throwable throwable) throws Throwable {
    }

    private void handleInsertError(Throwable throwable) throws Throwable {
        getView().onInsertError(throwable);
    }

    private static void ignoreTopError(Throwable throwable) throws Throwable {
    }

    private static void ignoreCancelTopError(Throwable throwable) throws Throwable {
    }

    private void handleRemoveGroupError(Throwable error) throws Throwable {
        getView().onMessage(error.getMessage());
    }

    private void handleEditError(Throwable throwable) throws Throwable {
        getView().onMessage(throwable.getMessage());
    }

    /**
     * The boolean is the justShowMore flag from loadShelf. The racks are copied into a new list,
     * so sorting never reorders the result's own list. A null result or null list yields an empty
     * list, which is still delivered, and loading is then switched off.
     */
    private void handleShelfSuccess(boolean result, ShellResult shellResult) throws Throwable {
        ArrayList<Shelf> bookRacks = new ArrayList<>();
        if (shellResult != null && shellResult.getBookRackList() != null) {
            bookRacks.addAll(shellResult.getBookRackList());
            if (!bookRacks.isEmpty()) {
                // For example, sort times 5, 9 and 7 are delivered in the order 9, 7, 5.
                Collections.sort(bookRacks, new ShelfComparator());
            }
        }
        getView().onShelfSucc(bookRacks, result);
        getView().onLoading(false);
    }

    /**
     * The error itself is not passed on. The view only gets onShelfError, followed by turning
     * loading off.
     */
    private void handleShelfError(Throwable e) throws Throwable {
        getView().onShelfError();
        getView().onLoading(false);
    }
}
