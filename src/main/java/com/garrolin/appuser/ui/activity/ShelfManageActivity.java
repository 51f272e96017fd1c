/*
 * Keeps the picks in ShelfAdapter, rebuilds the bottom bar from them after every tap, and routes
 * each bar action through onClick to the abstract method a subclass implements. The shared state
 * is the adapter's selection and the groups list, which a subclass fills. changed() is the common
 * finish of every successful action: it clears the picks before reloading.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.adapter.ShelfAdapter;
import com.garrolin.appuser.ui.dialog.GroupNewDialog;
import com.garrolin.appuser.ui.dialog.ShelfGroupDialog;
import com.garrolin.appuser.ui.dialog.ShellRemoveDialog;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.server.entity.community.CollectionList;

import java.util.ArrayList;

import app.codes.CodedValue;
import app.util2.ToastUtils;
import bus.EventBus2;
import dialog.DialogHelper;

/**
 * What the shelf's and a group's bulk-edit screens share: books are picked by tapping, then pinned
 * or unpinned (ll_top), put in a group (tv_add), taken out of their group (tv_remove or the dismiss
 * view) or removed from the shelf after a confirmation (tv_delete). Every change reloads the list and
 * asks the shelf tab (event 116) to reload too. The screens' presenters differ: the calls go through
 * the abstract methods. P stays each screen's direct superclass's type argument (the presenter is
 * made from it).
 */
public abstract class ShelfManageActivity<P extends IBasePresenter> extends BasePresenterActivity<P> {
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

    /**
     * Created in initViews; it holds the picked positions that selected() and updateBar read.
     */
    ShelfAdapter adapter;
    /**
     * Null until a subclass sets it; null or empty sends tv_add straight to the new-group dialog.
     */
    ArrayList<Group> groups;

    /** Loads the list again; all: after a change (the shelf screen then reloads its groups too). */
    abstract void reload(boolean all);

    abstract void top(boolean cancel, ArrayList<Shelf> selected);

    abstract void removeFromGroup(ArrayList<Shelf> selected);

    abstract void delete(ArrayList<Shelf> selected);

    abstract void createGroup(String name);

    abstract void insertToGroup(String groupId, ArrayList<Integer> rackIds);

    /** The view that takes the picked books out of their group beside tv_remove. */
    View dismissView() {
        // onClick compares ids with this view, so a subclass that returns another view routes that
        // view's clicks to removeFromGroup.
        return tvDismiss;
    }

    @Override
    protected void initViews() {
        adapter = new ShelfAdapter(this, false);
        // Starts in manage mode with the one-column list.
        adapter.setManageMode(true);
        setGrid(false);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        mFreshView.setOnRefreshListener(refreshLayout -> reload(false));
    }

    void setGrid(boolean grid) {
        adapter.setType(grid ? ShelfAdapter.TYPE_GRID : ShelfAdapter.TYPE_VERTICAL);
        // The item type and the layout manager change together: a grid of 3 columns or a single
        // column.
        rvList.setLayoutManager(grid ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
    }

    private void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
        // Each tap flips one pick and refreshes the bar at once.
        adapter.toggleSelection(position);
        updateBar();
    }

    ArrayList<Shelf> selected() {
        ArrayList<Shelf> list = new ArrayList<>();
        for (int position : adapter.getSelectedPositions()) {
            Shelf shelf = adapter.getItem(position);
            // Positions with no item are left out.
            if (shelf != null) list.add(shelf);
        }
        return list;
    }

    void updateBar() {
        ArrayList<Shelf> selected = selected();
        tvSelected.setText("已选择" + selected.size() + "本");
        // The label offers to clear only when everything is picked and at least one book is
        // picked.
        tvAll.setText(adapter.isAllSelected() && !selected.isEmpty() ? "取消全选" : "全选");
        // Example: 3 picks with 2 pinned give false, so the bar offers to pin; all 3 pinned give
        // true, and it offers to unpin. No picks also gives false.
        boolean allTop = !selected.isEmpty();
        for (Shelf shelf : selected) {
            allTop &= shelf.isTop();
        }
        tvTop.setText(allTop ? "取消置顶" : "置顶");
        ivTop.setSelected(allTop);
        // Every action view is disabled while nothing is picked.
        boolean enabled = !selected.isEmpty();
        llTop.setEnabled(enabled);
        tvAdd.setEnabled(enabled);
        tvRemove.setEnabled(enabled);
        dismissView().setEnabled(enabled);
        tvDelete.setEnabled(enabled);
    }

    public void onClick(View view) {
        int id = view.getId();
        // Done and select-all run before the pick check, so they work with nothing picked.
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
            // ivTop's state, set by updateBar, decides between pinning and unpinning.
            top(ivTop.isSelected(), selected);
        } else if (id == R.id.tv_add) {
            showGroups(selected);
        } else if (id == R.id.tv_remove || id == dismissView().getId()) {
            removeFromGroup(selected);
        } else if (id == R.id.tv_delete) {
            // The picks captured at this tap are deleted only when the dialog is confirmed;
            // dismissing it does nothing.
            DialogHelper.showDialog(this, new ShellRemoveDialog(this, new ShellRemoveDialog.OnShelfRemoveListener() {
                @Override
                public void onShelfRemove() {
                    delete(selected);
                }

                @Override
                public void onShelfDismiss() {
                }
            }));
        }
    }

    private void showGroups(ArrayList<Shelf> selected) {
        if (groups == null || groups.isEmpty()) {
            DialogHelper.showDialog(this, new GroupNewDialog(this, this::createGroup));
            return;
        }
        // The dialog picks the target group and returns its id with the rack ids to move; it also
        // offers to create a group.
        DialogHelper.showDialog(this, new ShelfGroupDialog(this, groups, selected, true, new ShelfGroupDialog.OnGroupListener() {
            @Override
            public void onNewGroup() {
                DialogHelper.showDialog(ShelfManageActivity.this, new GroupNewDialog(ShelfManageActivity.this, ShelfManageActivity.this::createGroup));
            }

            @Override
            public void onInsertGroup(String groupId, ArrayList<Integer> rackIds) {
                insertToGroup(groupId, rackIds);
            }
        }));
    }

    void changed(String message) {
        if (message != null) ToastUtils.show(message);
        // Picks are cleared before the reload so that old positions do not mark books in the new
        // list.
        adapter.clearSelection();
        reload(true);
        EventBus2.post(new CodedValue<>(116));
    }

    /**
     * Shared view callbacks: messages and insert errors are toasted, and the last three do nothing
     * unless a subclass overrides them.
     */
    public void onMessage(String message) {
        ToastUtils.show(message);
    }

    public void onInsertError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    public void onResult(ArrayList<CollectionList> collections) {
    }

    public void onCollectionError(Throwable throwable) {
    }

    public void onEditSucc() {
    }
}
