package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.adapter.ShelfAdapter;
import com.garrolin.appuser.ui.contract.GroupManageContract;
import com.garrolin.appuser.ui.dialog.GroupNewDialog;
import com.garrolin.appuser.ui.dialog.ShelfGroupDialog;
import com.garrolin.appuser.ui.dialog.ShellRemoveDialog;
import com.garrolin.appuser.ui.presenter.GroupManagePresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.server.entity.community.CollectionList;

import java.util.ArrayList;

import app.codes.CodedValue;
import app.util2.ToastUtils;
import bus.EventBus2;
import dialog.DialogHelper;

/**
 * Bulk editing of one shelf group ("group_id"): its books are picked by tapping, then pinned or
 * unpinned (ll_top), moved to another group (tv_add), taken out of the group (tv_remove, tv_dismiss)
 * or removed from the shelf after a confirmation (tv_delete). Every change reloads the group and
 * asks the shelf tab (event 116) to reload too.
 */
@Route(path = "/user/group_manage")
public class GroupManageActivity extends BasePresenterActivity<GroupManagePresenter> implements GroupManageContract.IView {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    private ShelfAdapter adapter;
    private ArrayList<Group> groups;
    private int groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_group_manage;
    }

    @Override
    protected void initViews() {
        groupId = getIntent().getIntExtra("group_id", 0);
        adapter = new ShelfAdapter(this, false);
        adapter.setManageMode(true);
        adapter.setType(ShelfAdapter.TYPE_VERTICAL);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        mFreshView.setOnRefreshListener(refreshLayout -> getPresenter().loadGroupDetail(groupId));
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadGroupDetail(groupId);
        getPresenter().loadGroups(false);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
        adapter.toggleSelection(position);
        updateBar();
    }

    private ArrayList<Shelf> selected() {
        ArrayList<Shelf> list = new ArrayList<>();
        for (int position : adapter.getSelectedPositions()) {
            Shelf shelf = adapter.getItem(position);
            if (shelf != null) list.add(shelf);
        }
        return list;
    }

    private void updateBar() {
        ArrayList<Shelf> selected = selected();
        tvSelected.setText("已选择" + selected.size() + "本");
        tvAll.setText(adapter.isAllSelected() && !selected.isEmpty() ? "取消全选" : "全选");
        boolean allTop = !selected.isEmpty();
        for (Shelf shelf : selected) {
            allTop &= shelf.isTop();
        }
        tvTop.setText(allTop ? "取消置顶" : "置顶");
        ivTop.setSelected(allTop);
        boolean enabled = !selected.isEmpty();
        llTop.setEnabled(enabled);
        tvAdd.setEnabled(enabled);
        tvRemove.setEnabled(enabled);
        tvDismiss.setEnabled(enabled);
        tvDelete.setEnabled(enabled);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_done) {
            finish();
            return;
        }
        if (id == R.id.tv_all) {
            adapter.selectAll(!adapter.isAllSelected());
            updateBar();
            return;
        }
        ArrayList<Shelf> selected = selected();
        if (selected.isEmpty()) {
            ToastUtils.show("请选择书籍");
            return;
        }
        if (id == R.id.ll_top) {
            if (ivTop.isSelected()) getPresenter().cancelTopShelves(selected);
            else getPresenter().rankTopShelves(selected);
            changed(null);
        } else if (id == R.id.tv_add) {
            showGroups(selected);
        } else if (id == R.id.tv_remove || id == R.id.tv_dismiss) {
            getPresenter().removeFromGroup3(selected);
        } else if (id == R.id.tv_delete) {
            DialogHelper.showDialog(this, new ShellRemoveDialog(this, new ShellRemoveDialog.OnShelfRemoveListener() {
                @Override
                public void onShelfRemove() {
                    getPresenter().deleteShelves(selected);
                }

                @Override
                public void onShelfDismiss() {
                }
            }));
        }
    }

    private void showGroups(ArrayList<Shelf> selected) {
        if (groups == null || groups.isEmpty()) {
            DialogHelper.showDialog(this, new GroupNewDialog(this, name -> getPresenter().createGroup(name)));
            return;
        }
        DialogHelper.showDialog(this, new ShelfGroupDialog(this, groups, selected, true, new ShelfGroupDialog.OnGroupListener() {
            @Override
            public void onNewGroup() {
                DialogHelper.showDialog(GroupManageActivity.this, new GroupNewDialog(GroupManageActivity.this, name -> getPresenter().createGroup(name)));
            }

            @Override
            public void onInsertGroup(String groupId, ArrayList<Integer> rackIds) {
                getPresenter().insertToGroup(groupId, rackIds);
            }
        }));
    }

    private void changed(String message) {
        if (message != null) ToastUtils.show(message);
        adapter.clearSelection();
        getPresenter().loadGroupDetail(groupId);
        EventBus2.post(new CodedValue<>(116));
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onShelf(ArrayList<Shelf> shelves) {
        mFreshView.finishRefresh();
        adapter.setList(shelves);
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
    public void onInsertError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onResult(ArrayList<CollectionList> collections) {
    }

    @Override
    public void onCollectionError(Throwable throwable) {
    }

    @Override
    public void onNewGroup() {
        ToastUtils.show("创建分组成功");
        getPresenter().loadGroups(false);
    }

    @Override
    public void onEditSucc() {
    }
}
