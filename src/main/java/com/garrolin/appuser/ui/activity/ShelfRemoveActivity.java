/*
 * Shows the shelf as a pickable list for bulk actions. initData loads the shelf and the groups
 * through ShelfRemovePresenter. The base class turns taps on the bar into the top, delete, group
 * and reload hooks overridden here, and each hook hands the work to the presenter. The presenter
 * answers through the IView callbacks below: they refill the adapter, keep the groups for the
 * pickers, and report success through changed(...) or a toast. The book passed as "index" is
 * picked once, on the first shelf result long enough to hold it.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.contract.ShelfRemoveContract;
import com.garrolin.appuser.ui.presenter.ShelfRemovePresenter;

import java.util.ArrayList;

import app.util2.ToastUtils;

/**
 * Bulk editing of the shelf (ShelfManageActivity picks the books and runs the bar): the one passed as
 * "index" starts picked, tv_view switches list and grid, rl_dismiss takes books out of their group.
 */
@Route(path = "/user/shelf_remove")
public class ShelfRemoveActivity extends ShelfManageActivity<ShelfRemovePresenter> implements ShelfRemoveContract.IView {
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.rl_dismiss)
    RelativeLayout rlDismiss;

    /**
     * Current display mode, kept here so a tap on tv_view can flip it.
     */
    private boolean grid;
    /**
     * Position to pick at start, or -1 for none; it is read in initViews, so it is set before the
     * first shelf result arrives.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_shelf_remove;
    }

    @Override
    protected void initViews() {
        index = getIntent().getIntExtra("index", -1);
        super.initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadShelf(true, false);
        getPresenter().loadGroups();
    }

    @Override
    void setGrid(boolean grid) {
        this.grid = grid;
        super.setGrid(grid);
        // The label names the mode a tap switches to: the list label in grid mode, the cover label
        // otherwise.
        tvView.setText(grid ? "列表" : "封面");
    }

    @Override
    View dismissView() {
        return rlDismiss;
    }

    @Override
    void updateBar() {
        super.updateBar();
        boolean anyGroup = false;
        for (Shelf shelf : selected()) {
            // One group among the picked items is enough for the bar to offer dismissing the group
            // instead of moving books out of it.
            anyGroup |= shelf.isGroup();
        }
        tvDismiss.setText(anyGroup ? "解散分组" : "移出分组");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_view) {
            setGrid(!grid);
            return;
        }
        super.onClick(view);
    }

    @Override
    void reload(boolean all) {
        getPresenter().loadShelf(false, false);
        if (all) getPresenter().loadGroups();
    }

    @Override
    void top(boolean cancel, ArrayList<Shelf> selected) {
        if (cancel) getPresenter().cancelTop(selected);
        else getPresenter().setTop(selected);
    }

    @Override
    void removeFromGroup(ArrayList<Shelf> selected) {
        getPresenter().removeFromGroup(selected);
    }

    @Override
    void delete(ArrayList<Shelf> selected) {
        getPresenter().deleteShelf(selected);
    }

    @Override
    void createGroup(String name) {
        getPresenter().createGroup(name);
    }

    @Override
    void insertToGroup(String groupId, ArrayList<Integer> rackIds) {
        getPresenter().addToGroup(groupId, rackIds);
    }

    @Override
    public void onShelfSucc(ArrayList<Shelf> shelves, boolean isLabel) {
        mFreshView.finishRefresh();
        adapter.setList(shelves);
        llEmpty.setVisibility(shelves.isEmpty() ? View.VISIBLE : View.GONE);
        // The index is cleared after one use because toggleSelection would unpick the book again
        // on any later reload.
        if (index >= 0 && index < shelves.size()) {
            adapter.toggleSelection(index);
            index = -1;
        }
        updateBar();
    }

    @Override
    public void onLoading(boolean loading) {
        if (loading) showLoading();
        else dismissLoading();
    }

    @Override
    public void onShelfError() {
        mFreshView.finishRefresh();
        // On failure the old list stays, so the empty view follows whatever the adapter still
        // holds.
        llEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGroups(ArrayList<Group> groups) {
        this.groups = groups;
    }

    @Override
    public void onRemoveSucc() {
        changed("移出书架成功");
    }

    @Override
    public void onRemoveError() {
        ToastUtils.show("移出书架失败");
    }

    @Override
    public void onTopSucc() {
        changed("置顶成功");
    }

    @Override
    public void onCancelTopSucc() {
        changed("取消置顶成功");
    }

    @Override
    public void onInsertSucc() {
        changed("加入分组成功");
    }

    @Override
    public void onGroupDismiss() {
        changed("移出分组成功");
    }

    @Override
    public void onNewGroup() {
        ToastUtils.show("创建分组成功");
        // Groups are reloaded so the new group shows up as a target in later pickers.
        getPresenter().loadGroups();
    }
}
