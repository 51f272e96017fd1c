/*
 * Runs a user's follow list. Pull-to-refresh, retry and lazy load reset to page 1 and call load,
 * while load-more advances the page first. Results and errors come back through onResult and
 * onError, which end the refresh and hand the page to ListPages with a page size of 15. Row taps
 * and the follow button reach the subclass with the row's item, and the follow button also passes
 * its position.
 */
package com.garrolin.appcommunity.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import app.util2.ToastUtils;

/**
 * A user's follows (circles or users): a refreshable paged list whose rows carry a follow button;
 * each subclass names its presenter (the type argument), row type, layout and the presenter's calls.
 */
public abstract class FollowListFragment<P extends IBasePresenter, T> extends BasePresenterFragment<P>
        implements StateView.OnStateListener {
    /** Bound by each subclass's _ViewBinding. */
    MyRecyclerView rvList;
    StateView stateView;
    MyRefreshLayout mFreshView;

    /**
     * Made by newAdapter in initViews. Its rows need a view_follow view for the follow button to
     * fire.
     */
    protected BaseQuickAdapter<T, ?> adapter;
    protected int page = 1;

    protected abstract BaseQuickAdapter<T, ?> newAdapter();

    protected abstract void load();

    protected abstract void onItemClick(T item);

    /** The row's follow button: follows the row or, where it is followed, unfollows it. */
    protected abstract void onFollowClick(T item, int position);

    @Override
    protected void initViews() {
        adapter = newAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        // Only view_follow fires child clicks; other tappable views in a row must be added here to
        // be handled.
        adapter.addChildClickViewIds(R.id.view_follow);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        stateView.setOnStateListener(this);
        mFreshView.setOnRefreshListener(this::onRefresh);
        // The item is looked up by position at tap time, so it is the row shown now.
        adapter.setOnItemClickListener((ad, view, position) -> onItemClick(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((ad, view, position) -> {
            if (view.getId() == R.id.view_follow) onFollowClick(adapter.getItem(position), position);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        load();
    }

    private void onRefresh(RefreshLayout layout) {
        // A pull-to-refresh works exactly like a retry: back to page 1.
        onStateRetry();
    }

    @Override
    public void onStateRetry() {
        page = 1;
        load();
    }

    private void loadMore() {
        // Advanced before load, so a failed or empty page has to be stepped back by ListPages.
        page++;
        load();
    }

    public void onResult(ArrayList<T> data) {
        // finishRefresh runs on every result, load-more included, so the pull indicator never
        // stays open.
        mFreshView.finishRefresh();
        // A page shorter than 15 rows ends load-more, so the presenter's page must hold 15 for
        // paging to go on.
        page = ListPages.show(adapter, stateView, page, data, 15);
    }

    public void onError(Throwable e) {
        mFreshView.finishRefresh();
        // A failed later page steps page back, so the next load-more asks for the same page again.
        page = ListPages.fail(adapter, stateView, page, e);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
