/*
 * Lists the user's auto-purchase entries in pages with pull-to-refresh and load-more, and lets the
 * user switch one off with its tv_close button. The inherited page counter drives every loadAuto
 * request. onList replaces the list when page is 1 and appends otherwise, and any page shorter
 * than 15 rows ends load-more. Switching an entry off sends setAuto with the row position, and
 * onRemove drops that row and reloads page 1 once the list is empty. Errors show the state view
 * only while nothing is listed.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.UmengEvents;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.entity.Purchase;
import com.garrolin.appread.ui.adapter.AutoPurchaseAdapter;
import com.garrolin.appread.ui.contract.PurchaseContract;
import com.garrolin.appread.ui.presenter.AutoPurchasePresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;

/**
 * @Description 订阅管理页
 */
@Route(path = "/read/purchase")
public class PurchaseActivity extends BasePresenterActivity<AutoPurchasePresenter> implements PurchaseContract.IView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    private AutoPurchaseAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_purchase;
    }

    @Override
    protected void initViews() {
        listAdapter = new AutoPurchaseAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(listAdapter);
        // Registers tv_close for child clicks; without it onItemChildClick never receives that
        // view.
        listAdapter.addChildClickViewIds(R.id.tv_close);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The first request uses the inherited page. Refresh, retry and empty-list reload all
        // reset it to 1.
        getPresenter().loadAuto(page);
    }

    @Override
    protected void initData() {
        super.initData();
        listAdapter.setOnItemChildClickListener(this::onItemChildClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
        stateView.setOnStateListener(this::reloadFirstPage);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
    }

    @Override
    public void onList(ArrayList<Purchase> list) {
        stateView.hide();
        mFreshView.finishRefresh();
        // Page 1 replaces the whole list, so a refresh or reload never duplicates rows.
        if (page == 1) {
            if (list.isEmpty()) {
                listAdapter.setList(new ArrayList<>());
                listAdapter.getLoadMoreModule().loadMoreEnd();
                stateView.showEmpty();
            } else {
                listAdapter.setList(list);
                // 15 acts as the page size: a first page of, say, 9 rows means no further pages,
                // so load-more is ended.
                if (list.size() < 15) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page did not really exist, so page is stepped back. The next
                // load-more then asks for the same page again.
                page--;
                listAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                listAdapter.addData(list);
                if (list.size() < 15) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onListError(Throwable throwable) {
        mFreshView.finishRefresh();
        // With rows already on screen, an error only ends load-more and keeps the list visible.
        if (listAdapter.getData().isEmpty()) {
            stateView.showError(throwable);
        } else {
            listAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onRemove(int position) {
        // A position outside 0..size-1 is ignored, but the empty-list check below still runs.
        if (position >= 0 && position < listAdapter.getData().size()) {
            listAdapter.removeAt(position);
        }
        // Once the last row is removed, page 1 is requested again so the empty state comes from a
        // fresh reply.
        if (listAdapter.getData().isEmpty()) {
            page = 1;
            getPresenter().loadAuto(page);
        }
    }

    private void reloadFirstPage() {
        page = 1;
        getPresenter().loadAuto(page);
    }

    private void loadNextPage() {
        // Incremented before the request, so onList sees the new number and appends rather than
        // replaces.
        page++;
        getPresenter().loadAuto(page);
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Purchase purchase = listAdapter.getItem(position);
        if (view.getId() == R.id.tv_close) {
            // The row position is sent along with the resource id; onRemove later removes a row by
            // position.
            getPresenter().setAuto(String.valueOf(purchase.getResourceId()), position);
            UmengEvents.trackAutoSubscribe(String.valueOf(purchase.getResourceId()), purchase.getResourceName(), "0");
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().loadAuto(page);
    }
}
