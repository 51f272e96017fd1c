package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.adapter.ShelfAdapter;
import com.garrolin.appuser.ui.contract.ShelfRemoveContract;
import com.garrolin.appuser.ui.dialog.GroupNewDialog;
import com.garrolin.appuser.ui.dialog.ShelfGroupDialog;
import com.garrolin.appuser.ui.dialog.ShellRemoveDialog;
import com.garrolin.appuser.ui.presenter.ShelfRemovePresenter;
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
 * Bulk editing of the shelf: books are picked by tapping (the one passed as "index" starts picked),
 * then pinned or unpinned (ll_top), put in a group (tv_add), taken out of their group (tv_remove,
 * rl_dismiss) or removed from the shelf after a confirmation (tv_delete); tv_view switches list and
 * grid. Every change reloads the list and asks the shelf tab (event 116) to reload too.
 */
@Route(path = "/user/shelf_remove")
public class ShelfRemoveActivity extends BasePresenterActivity<ShelfRemovePresenter> implements ShelfRemoveContract.IView {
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
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.rl_dismiss)
    RelativeLayout rlDismiss;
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
    private boolean grid;
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_shelf_remove;
    }

    @Override
    protected void initViews() {
        index = getIntent().getIntExtra("index", -1);
        adapter = new ShelfAdapter(this, false);
        adapter.setManageMode(true);
        setGrid(false);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        mFreshView.setOnRefreshListener(refreshLayout -> getPresenter().loadShelf(false, false));
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadShelf(true, false);
        getPresenter().loadGroups();
    }

    private void setGrid(boolean grid) {
        this.grid = grid;
        adapter.setType(grid ? ShelfAdapter.TYPE_GRID : ShelfAdapter.TYPE_VERTICAL);
        rvList.setLayoutManager(grid ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
        tvView.setText(grid ? "列表" : "封面");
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
        boolean anyGroup = false;
        for (Shelf shelf : selected) {
            allTop &= shelf.isTop();
            anyGroup |= shelf.isGroup();
        }
        tvTop.setText(allTop ? "取消置顶" : "置顶");
        ivTop.setSelected(allTop);
        tvDismiss.setText(anyGroup ? "解散分组" : "移出分组");
        boolean enabled = !selected.isEmpty();
        llTop.setEnabled(enabled);
        tvAdd.setEnabled(enabled);
        tvRemove.setEnabled(enabled);
        rlDismiss.setEnabled(enabled);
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
        if (id == R.id.tv_view) {
            setGrid(!grid);
            return;
        }
        ArrayList<Shelf> selected = selected();
        if (selected.isEmpty()) {
            ToastUtils.show("请选择书籍");
            return;
        }
        if (id == R.id.ll_top) {
            if (ivTop.isSelected()) getPresenter().cancelTop(selected);
            else getPresenter().setTop(selected);
        } else if (id == R.id.tv_add) {
            showGroups(selected);
        } else if (id == R.id.tv_remove || id == R.id.rl_dismiss) {
            getPresenter().removeFromGroup(selected);
        } else if (id == R.id.tv_delete) {
            DialogHelper.showDialog(this, new ShellRemoveDialog(this, new ShellRemoveDialog.OnShelfRemoveListener() {
                @Override
                public void onShelfRemove() {
                    getPresenter().deleteShelf(selected);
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
                DialogHelper.showDialog(ShelfRemoveActivity.this, new GroupNewDialog(ShelfRemoveActivity.this, name -> getPresenter().createGroup(name)));
            }

            @Override
            public void onInsertGroup(String groupId, ArrayList<Integer> rackIds) {
                getPresenter().addToGroup(groupId, rackIds);
            }
        }));
    }

    private void changed(String message) {
        if (message != null) ToastUtils.show(message);
        adapter.clearSelection();
        getPresenter().loadShelf(false, false);
        getPresenter().loadGroups();
        EventBus2.post(new CodedValue<>(116));
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onShelfSucc(ArrayList<Shelf> shelves, boolean isLabel) {
        mFreshView.finishRefresh();
        adapter.setList(shelves);
        llEmpty.setVisibility(shelves.isEmpty() ? View.VISIBLE : View.GONE);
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
    public void onGroupDismiss() {
        changed("移出分组成功");
    }

    @Override
    public void onNewGroup() {
        ToastUtils.show("创建分组成功");
        getPresenter().loadGroups();
    }

    @Override
    public void onEditSucc() {
    }
}
