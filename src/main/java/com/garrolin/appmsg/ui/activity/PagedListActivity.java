/*
 * Subclasses supply the adapter and the request for one page, and the answer must come back
 * through showPage. Load-more and pull-to-refresh both change the shared page counter and then
 * call loadPage, so all requests follow one path. showPage then reads that counter to decide
 * between replacing the list and appending to it.
 */
package com.garrolin.appmsg.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R2;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;

/**
 * A paged list screen of the msg part: asks for page 1 when listeners are set up, the next page on
 * load-more and page 1 again on a pull; {@link #showPage} replaces or appends what came back. Each
 * screen names the presenter in its own {@code extends}, so the presenter is made from its direct
 * superclass's first type argument.
 */
public abstract class PagedListActivity<P extends IBasePresenter, E> extends BasePresenterActivity<P> {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    /**
     * Created by createAdapter in initViews. Its rows and load-more state are then driven by
     * showPage and by subclasses' error handling.
     */
    BaseAdapter<E, ?> adapter;

    protected abstract BaseAdapter<E, ?> createAdapter();

    /**
     * Must request the given page and answer through showPage. Page 1 means a fresh list.
     */
    protected abstract void loadPage(int page);

    @Override
    protected void initViews() {
        adapter = createAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        loadPage(page);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        mFreshView.setOnRefreshListener(this::refreshList);
    }

    private void loadNextPage() {
        // The counter moves before the request, so showPage sees the number of the page it is
        // showing.
        page++;
        loadPage(page);
    }

    private void refreshList(RefreshLayout refreshLayout) {
        // A pull resets the counter to 1 so the answer replaces the rows instead of appending to
        // them.
        page = 1;
        loadPage(page);
    }

    /** Shows a page that came back; fewer than pageSize rows ends the load-more. */
    protected void showPage(ArrayList<E> list, int pageSize) {
        // Every answer first hides the state view and stops any pull spinner.
        stateView.hide();
        mFreshView.stopRefreshing();
        if (page == 1) {
            if (list.isEmpty()) {
                // An empty first page clears the old rows, ends load-more and shows the empty
                // state.
                adapter.setList(new ArrayList<>());
                adapter.getLoadMoreModule().loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                adapter.setList(list);
                // With pageSize 15, a first page of 15 rows allows another load, while 9 rows ends
                // it.
                if (list.size() < pageSize) adapter.getLoadMoreModule().loadMoreEnd();
                else adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page steps the counter back, so after page 3 comes back empty,
                // page is 2 again and points at the last page that had rows.
                page--;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // Later pages are appended below the rows already shown.
                adapter.addData(list);
                if (list.size() < pageSize) adapter.getLoadMoreModule().loadMoreEnd();
                else adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }
}
