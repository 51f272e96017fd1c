/*
 * Implements ShelfManageActivity's abstract calls with GroupManagePresenter requests for one
 * group. It loads the group's books and the other groups, and turns presenter results into list
 * updates, toasts and the shared changed() step. The group id read in initViews is the state that
 * the loads and the group filter share.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.contract.GroupManageContract;
import com.garrolin.appuser.ui.presenter.GroupManagePresenter;

import java.util.ArrayList;

import app.util2.ToastUtils;

/**
 * Bulk editing of one shelf group ("group_id"), as ShelfManageActivity: its books are picked and
 * changed; tv_add moves them to another group.
 */
@Route(path = "/user/group_manage")
public class GroupManageActivity extends ShelfManageActivity<GroupManagePresenter> implements GroupManageContract.IView {
    /**
     * From the "group_id" extra, 0 when missing; used to load the books and to drop this group
     * from the move-to list.
     */
    private int groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_group_manage;
    }

    @Override
    protected void initViews() {
        groupId = getIntent().getIntExtra("group_id", 0);
        super.initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadGroupDetail(groupId);
        // Fills groups through onGroups so that tv_add can offer target groups.
        getPresenter().loadGroups(false);
    }

    @Override
    void reload(boolean all) {
        // all is ignored: only this group's books are loaded again.
        getPresenter().loadGroupDetail(groupId);
    }

    @Override
    void top(boolean cancel, ArrayList<Shelf> selected) {
        // cancel is true when updateBar found every picked book pinned.
        if (cancel) getPresenter().cancelTopShelves(selected);
        else getPresenter().rankTopShelves(selected);
        changed(null);
    }

    @Override
    void removeFromGroup(ArrayList<Shelf> selected) {
        // The outcome comes back through onRemoveSucc or onRemoveError.
        getPresenter().removeFromGroup3(selected);
    }

    @Override
    void delete(ArrayList<Shelf> selected) {
        getPresenter().deleteShelves(selected);
    }

    @Override
    void createGroup(String name) {
        getPresenter().createGroup(name);
    }

    @Override
    void insertToGroup(String groupId, ArrayList<Integer> rackIds) {
        getPresenter().insertToGroup(groupId, rackIds);
    }

    @Override
    public void onShelf(ArrayList<Shelf> shelves) {
        mFreshView.finishRefresh();
        adapter.setList(shelves);
        // updateBar recounts the picks against the reloaded list.
        llEmpty.setVisibility(shelves.isEmpty() ? View.VISIBLE : View.GONE);
        updateBar();
    }

    @Override
    public void onShelfError(String message) {
        mFreshView.finishRefresh();
        ToastUtils.show(message);
    }

    @Override
    public void onGroups(ArrayList<Group> groups, boolean isRefresh) {
        this.groups = new ArrayList<>();
        for (Group group : groups) {
            // Example: with groupId 7, a group whose rack id is "7" is left out, so books cannot
            // be moved into the group they are already in.
            if (!String.valueOf(groupId).equals(group.getRackId())) this.groups.add(group);
        }
    }

    @Override
    public void onRemoveSucc() {
        changed("操作成功");
    }

    @Override
    public void onRemoveError() {
        ToastUtils.show("操作失败");
    }

    @Override
    public void onInsertSucc() {
        changed("移入分组成功");
    }

    @Override
    public void onNewGroup() {
        ToastUtils.show("创建分组成功");
        // Reloaded so the next tv_add sees the new group.
        getPresenter().loadGroups(false);
    }
}
