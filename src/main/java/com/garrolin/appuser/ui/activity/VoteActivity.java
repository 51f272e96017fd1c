/*
 * Shows a paged vote-record list that supports pull-to-refresh. The inherited page counter decides
 * how each presenter reply is used. Page 1 replaces the list and can show the empty or error
 * state; later pages are appended. Pull-to-refresh resets page to 1 and load-more increments it.
 * Each reply then marks the load-more footer as ended or complete according to the batch size.
 */
package com.garrolin.appuser.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.VoteRecord;
import com.garrolin.appuser.ui.adapter.VoteAdapter;
import com.garrolin.appuser.ui.contract.VoteContract;
import com.garrolin.appuser.ui.presenter.VotePresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;

/**
 * @Desc 投票
 */
@Route(path = "/user/vote")
public class VoteActivity extends BasePresenterActivity<VotePresenter> implements VoteContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    private VoteAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_vote;
    }

    @Override
    protected void initViews() {
        adapter = new VoteAdapter(this);
        // The list scrolls vertically and is not reversed.
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Starts the first load with whatever value page holds when the screen opens.
        getPresenter().loadVoteRecords(page);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        mFreshView.setOnRefreshListener(this::refreshList);
    }

    private void loadNextPage() {
        // page is advanced before the request, so onList treats the reply as an append.
        page++;
        getPresenter().loadVoteRecords(page);
    }

    private void refreshList(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply replace the whole list instead of being added to it.
        page = 1;
        getPresenter().loadVoteRecords(page);
    }

    @Override
    public void onList(ArrayList<VoteRecord> list) {
        // Every reply clears the state overlay and the refresh spinner before the rows are
        // handled.
        stateView.hide();
        mFreshView.stopRefreshing();
        if (page == 1) {
            if (list.isEmpty()) {
                adapter.setList(new ArrayList<>());
                // In this load-more module, passing true to loadMoreEnd also hides the footer, so
                // an empty first page shows only the empty state.
                adapter.getLoadMoreModule().loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                adapter.setList(list);
                // fewer than a full page means there is nothing more to load
                if (list.size() < 20) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page rolls the counter back, so page stays at the last page that
                // had data. For example, an empty page 4 leaves page at 3.
                page--;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.addData(list);
                // Same batch-size rule as for page 1: 20 rows means more may follow, while 7 rows
                // ends paging.
                if (list.size() < 20) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        mFreshView.stopRefreshing();
        // A failure on the first page puts the whole area into the error state. On later pages
        // only the footer is ended and hidden, and the loaded rows stay visible.
        if (page == 1) {
            stateView.showError(error);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

}
