/*
 * Runs the shared paged list of book lists. It binds the adapter and its click handlers, keeps the
 * page count, and turns list, error and per-row results into row updates. Subclasses supply load,
 * the collect, share, report and delete presenter calls, and the page size given to the
 * constructor. Lazy load, retry and load-more all set page and then call load. The presenter's
 * answers come back through onResult and the on… callbacks, carrying the row position taken at the
 * tap. Share and report each open a dialog before calling the subclass, and delete also asks for
 * confirmation.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.ui.adapter.CollectionAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.BlogDecoration;
import com.garrolin.appcommunity.ui.dialog.CollectionOptionDialog;
import com.garrolin.appcommunity.ui.dialog.ShareCollectionDialog;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import java.util.ArrayList;

import app.util2.ToastUtils;
import dialog.DialogHelper;

/**
 * A paged list of book lists (the community channel's and a user's): what both do alike; each
 * subclass names its presenter (the type argument), layout, page size and the presenter's calls.
 */
public abstract class CollectionListFragment<P extends IBasePresenter> extends BasePresenterFragment<P>
        implements StateView.OnStateListener {
    /** Bound by each subclass's _ViewBinding. */
    MyRecyclerView rvList;
    StateView stateView;

    /**
     * Created in initViews; afterInit and every result callback assume it is already set.
     */
    protected CollectionAdapter adapter;
    /**
     * One-based page last asked for. load reads it, and onResult may step it back by one.
     */
    protected int page = 1;
    /**
     * Rows in a full page; a page with fewer rows ends load-more. This is 20 for the channel and
     * 15 for a user's lists.
     */
    private final int pageSize;

    protected CollectionListFragment(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Asks for the page held in page. The answer must come back through onResult or the subclass's
     * error handler.
     */
    protected abstract void load();

    /**
     * cancel carries the row's current collected state, so true asks to undo the collect.
     */
    protected abstract void collect(int id, int position, boolean cancel);

    /**
     * Within this class it is called only after the share dialog confirms; onShareSucc then bumps
     * the row's count.
     */
    protected abstract void share(int id, int position);

    /**
     * reason is the one picked in ReportDialog.
     */
    protected abstract void report(int id, int reason);

    /**
     * Called only after the confirm dialog; onDelete then removes the row at that position.
     */
    protected abstract void delete(int id, int position);

    @Override
    protected void initViews() {
        adapter = new CollectionAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new BlogDecoration());
        // Only these child views fire onItemChildClick, so any new tappable view in the row must
        // be added here too.
        adapter.addChildClickViewIds(R.id.tv_share, R.id.tv_comment, R.id.tv_star);
        // A zero change duration keeps rows from cross-fading when a count or the star is updated
        // in place.
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        stateView.setOnStateListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Load-more advances page and calls load; ListPages decides when loading more ends.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.setOnOptionClickListener(this::onOptionClick);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        load();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onStateRetry() {
        // Retry starts over at page 1, so the next onResult replaces the list instead of appending
        // to it.
        page = 1;
        load();
    }

    private void loadMore() {
        // The page is advanced before load. If that page comes back empty, onResult steps it back
        // so the next load-more asks for it again.
        page++;
        load();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        ARouter.getInstance().build("/community/collection/detail")
                .withInt("collection_id", adapter.getItem(position).getListId()).navigation();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        CollectionList item = adapter.getItem(position);
        if (view.getId() == R.id.tv_star) {
            // The row's current isCollect() is passed as cancel, so a starred list is unstarred.
            collect(item.getListId(), position, item.isCollect());
        } else if (view.getId() == R.id.tv_share) {
            share(item, position);
        } else if (view.getId() == R.id.tv_comment) {
            ARouter.getInstance().build("/community/collection/detail")
                    .withInt("collection_id", item.getListId()).withBoolean("scroll", true).navigation();
        }
    }

    private void share(CollectionList item, int position) {
        // The dialog takes the whole item, but only its confirm reaches the presenter through
        // share(id, position). A cancelled share is not counted.
        DialogHelper.showDialog(getActivity(), new ShareCollectionDialog(getActivity(), item, getActivity(), new BaseBottomDialog.OnCommonListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                share(item.getListId(), position);
            }
        }));
    }

    /**
     * Report and delete act on the id the adapter passes in, while share uses the row at position;
     * isMy is handed to the dialog.
     */
    private void onOptionClick(boolean isMy, int y, int position, int id) {
        CollectionList item = adapter.getItem(position);
        DialogHelper.showDialog(getActivity(), new CollectionOptionDialog(getActivity(), isMy, new CollectionOptionDialog.OnOptionClickListener() {
            @Override
            public void onShare() {
                share(item, position);
            }

            @Override
            public void onReport() {
                // A report needs a reason picked in ReportDialog first, and that reason goes to
                // report together with the id.
                DialogHelper.showDialog(getActivity(), new ReportDialog(getActivity(), reason -> report(id, reason)));
            }

            @Override
            public void onDelete() {
                // Only onConfirm deletes; cancelling leaves the list as it is.
                DialogHelper.showConfirm(getActivity(), "确认删除书单？删除后无法恢复", "", "点错了", "删除", new CommonDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        delete(id, position);
                    }
                });
            }
        }));
    }

    public void onResult(ArrayList<CollectionList> data) {
        // ListPages returns the page to keep. For example, page 3 coming back empty leaves page at
        // 2, so the next load-more asks for 3 again.
        page = ListPages.show(adapter, stateView, page, data, pageSize);
    }

    /** True where the error belongs on the state view (first page, empty list); else it is toasted here. */
    protected boolean onListError(String toast) {
        // An empty first page has no rows to keep showing, so the caller puts the error on the
        // state view. Otherwise the rows stay, the error is toasted, and loadMoreComplete releases
        // load-more so it can fire again.
        if (page == 1 && adapter.getData().isEmpty()) return true;
        ToastUtils.show(toast);
        adapter.getLoadMoreModule().loadMoreComplete();
        return false;
    }

    public void onReportSucc() {
        ToastUtils.show("举报成功,系统将会核实处理");
    }

    public void onDelete(int id) {
        // id is used here as a row index into the data. Out-of-range values, for instance after a
        // reload, are ignored.
        if (id >= 0 && id < adapter.getData().size()) adapter.removeAt(id);
    }

    public void onCollect(int id, String msg) {
        if (id >= 0 && id < adapter.getData().size()) {
            // Bumps the count and sets the flag to "1" together, so the star and the number stay
            // in step.
            adapter.getItem(id).addCollection();
            adapter.getItem(id).setIsCollect("1");
            // Payload 0 asks RecyclerView for a partial rebind, and the header count shifts the
            // data index to the adapter position.
            adapter.notifyItemChanged(id + adapter.getHeaderLayoutCount(), 0);
        }
    }

    public void onCancelCollect(int id, String msg) {
        if (id >= 0 && id < adapter.getData().size()) {
            adapter.getItem(id).cancelCollection();
            adapter.getItem(id).setIsCollect("0");
            adapter.notifyItemChanged(id + adapter.getHeaderLayoutCount(), 0);
        }
    }

    public void onShareSucc(int id) {
        if (id >= 0 && id < adapter.getData().size()) {
            adapter.getItem(id).addShare();
            // No payload is given here, so the row is fully rebound.
            adapter.notifyItemChanged(id + adapter.getHeaderLayoutCount());
        }
    }
}
