/*
 * Backs the bookshelf group management screen. It fetches a group's shelf entries, collections and
 * groups, and sends create, insert, remove, delete, pin, unpin and collection-edit requests
 * through the model. Every request is composed with bindToLifecycle and reports to a
 * GroupManageContract view callback. Pin and unpin report nothing on success, and errors from
 * group creation, group listing, pinning and unpinning are dropped. Shelf entries are sorted on
 * the client by a time field chosen from a ThemeManager setting before the view receives them.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.GroupManageModel;

import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.ui.contract.GroupManageContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.state.ThemeManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GroupManagePresenter extends BasePresenter<GroupManageContract.IView, GroupManageContract.IModel> {

    public GroupManagePresenter(GroupManageContract.IView view) {
        this(view, new GroupManageModel());
    }

    public GroupManagePresenter(GroupManageContract.IView view, GroupManageContract.IModel model) {
        super(view, model);
    }

    /**
     * On success, onShelf always receives a list, never null; the list is empty when the response
     * or its rack list is null.
     */
    public void loadGroupDetail(int rackId) {
        getModel().getGroupDetail(rackId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ShellResult>() {
                    @Override
                    public void accept(ShellResult shellResult) throws Throwable {
                        // A new list is filled so that the sort reorders this copy and leaves the
                        // order of the response's own list untouched.
                        ArrayList<Shelf> shelfList = new ArrayList<>();
                        if (shellResult != null && shellResult.getBookRackList() != null) {
                            shelfList.addAll(shellResult.getBookRackList());
                            if (!shelfList.isEmpty()) {
                                // Descending order, by update time or by sort time depending on the setting
                                Collections.sort(shelfList, new Comparator<Shelf>() {
                                    @Override
                                    public int compare(Shelf o1, Shelf o2) {
                                        // The setting is read on every comparison. Subtracting
                                        // o1's int time from o2's is positive when o2 is later, so
                                        // later items sort first. For example, o1 at 100 and o2 at
                                        // 200 give 200 - 100 = 100, and the 200 item leads.
                                        if (ThemeManager.getInstance().isShellUpdate())
                                            return o2.getSortUpdateTime() - o1.getSortUpdateTime();
                                        else
                                            return o2.getSortTime() - o1.getSortTime();
                                    }
                                });
                            }
                        }
                        getView().onShelf(shelfList);
                    }
                }, this::handleShelfError);
    }

    /**
     * Always requests with the argument 1 and passes the data list to onResult as is, including a
     * null one.
     */
    public void loadCollections() {
        getModel().getCollections(1)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<CollectionList>>() {
                    @Override
                    public void accept(ListResult<CollectionList> collectionListListResult) throws Throwable {
                        getView().onResult(collectionListListResult.getData());
                    }
                }, this::handleCollectionError);
    }

    /**
     * onNewGroup fires on success; a failure is ignored, so the view gets no signal when creation
     * fails.
     */
    public void createGroup(String rackName) {
        getModel().newGroup(rackName)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getView().onNewGroup();
                    }
                }, GroupManagePresenter::ignoreCreateError);
    }

    /**
     * The notify flag is not sent with the request; it is handed back to onGroups together with
     * the groups.
     */
    public void loadGroups(boolean notify) {
        getModel().getGroups()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Group>>() {
                    @Override
                    public void accept(ListResult<Group> groupListResult) throws Throwable {
                        getView().onGroups(groupListResult.getData(), notify);
                    }
                }, GroupManagePresenter::ignoreGroupsError);
    }

    /**
     * rackIds is one string while bookIds is a list, and both go to the model unchanged. The
     * outcome is reported with onInsertSucc or onInsertError.
     */
    public void insertToGroup(String rackIds, ArrayList<Integer> bookIds) {
        getModel().insertGroup(rackIds, bookIds)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getView().onInsertSucc();
                    }
                }, this::handleInsertError);
    }

    /**
     * Removal from a group and deleteShelves share onRemoveSucc and onRemoveError, so the view
     * cannot tell which of the two requests finished.
     */
    public void removeFromGroup3(ArrayList<Shelf> removeList) {
        getModel().removeFromGroup(removeList)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getView().onRemoveSucc();
                    }
                }, this::handleRemoveError);
    }

    /**
     * Pinning is fire-and-forget: neither success nor failure reaches the view, so any on-screen
     * reordering is left to the caller.
     */
    public void rankTopShelves(ArrayList<Shelf> topList) {
        getModel().rankTop(topList)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                    }
                }, GroupManagePresenter::ignoreRankTopError);
    }

    /**
     * Works like rankTopShelves but removes the pin; both results and errors are dropped.
     */
    public void cancelTopShelves(ArrayList<Shelf> topList) {
        getModel().cancelTop(topList)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                    }
                }, GroupManagePresenter::ignoreCancelTopError);
    }

    /**
     * Edit failures surface only as the throwable's message through onMessage, and that message
     * may be null.
     */
    public void editCollection4(int collectId, String bookListTitle, String collectDesc, ArrayList<NovelFrame> frameJson) {
        getModel().editCollection(collectId, bookListTitle, collectDesc, frameJson)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getView().onEditSucc();
                    }
                }, this::handleEditError);
    }

    /**
     * Deletion goes through deleteRack with the selected shelves and reports through the same
     * callbacks as removeFromGroup3.
     */
    public void deleteShelves(ArrayList<Shelf> bookIdList) {
        getModel().deleteRack(bookIdList)
                .compose(bindToLifecycle())
                .subscribe(this::handleDeleteSuccess, this::handleDeleteError);
    }

    private void handleDeleteSuccess(NullResult nullResult) throws Throwable {
        getView().onRemoveSucc();
    }

    private void handleDeleteError(Throwable throwable) throws Throwable {
        getView().onRemoveError();
    }

    private void handleEditError(Throwable throwable) throws Throwable {
        getView().onMessage(throwable.getMessage());
    }

    private void handleCollectionError(Throwable throwable) throws Throwable {
        getView().onCollectionError(throwable);
    }

    /**
     * Passes only the message string, unlike handleCollectionError, which passes the whole
     * throwable.
     */
    private void handleShelfError(Throwable throwable) throws Throwable {
        getView().onShelfError(throwable.getMessage());
    }

    private static void ignoreGroupsError(Throwable throwable) throws Throwable {

    }

    private void handleInsertError(Throwable throwable) throws Throwable {
        getView().onInsertError(throwable);
    }

    private void handleRemoveError(Throwable throwable) throws Throwable {
        getView().onRemoveError();
    }

    private static void ignoreRankTopError(Throwable throwable) throws Throwable {
    }

    private static void ignoreCancelTopError(Throwable throwable) throws Throwable {
    }

    private static void ignoreCreateError(Throwable throwable) throws Throwable {

    }
}
