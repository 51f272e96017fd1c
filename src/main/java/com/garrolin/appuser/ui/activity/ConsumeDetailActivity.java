/*
 * Shows the paged line items of one order with pull-to-refresh and load-more. orderId and
 * orderName arrive as route extras. orderName becomes the bar title when it is non-empty, and
 * every request sends the current page together with orderId. The page counter is handled as in
 * the consume list: refresh sets it to 1, load-more raises it, and onDetail replaces or appends
 * depending on it. Ending load-more on success passes true, which in this adapter library hides
 * the end-of-list footer.
 */
package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.ConsumeDetail;
import com.garrolin.appuser.ui.adapter.ConsumeDetailAdapter;
import com.garrolin.appuser.ui.contract.ConsumeDetailContract;
import com.garrolin.appuser.ui.presenter.ConsumeDetailPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;

/**
 * @Description 消费明细
 */
@Route(path = "/user/consume/detail")
public class ConsumeDetailActivity extends BasePresenterActivity<ConsumeDetailPresenter> implements ConsumeDetailContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.barView)
    BarView barView;
    private ConsumeDetailAdapter detailAdapter;
    /**
     * Filled from the "orderId" extra; it stays 0 when the extra is missing, and that 0 is still
     * sent with each request.
     */
    @Autowired(name = "orderId")
    int orderId;
    @Autowired(name = "orderName")
    String orderName;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_consume_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses detailAdapter, so it depends on initViews having created it first.
        detailAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreDetail);
        mFreshView.setOnRefreshListener(this::refreshDetail);
    }

    @Override
    protected void initViews() {
        detailAdapter = new ConsumeDetailAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(detailAdapter);
        // Needs orderName to be injected before initViews; if it is empty, the bar keeps the title
        // set in the layout.
        if (!TextUtils.isEmpty(orderName)) {
            barView.setTitle(orderName);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        getPresenter().loadDetail(page, orderId);
    }

    private void loadMoreDetail() {
        // Raised before the request; an empty reply in onDetail rolls it back.
        page++;
        getPresenter().loadDetail(page, orderId);
    }

    private void refreshDetail(RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().loadDetail(page, orderId);
    }

    @Override
    public void onDetail(ArrayList<ConsumeDetail> consumeDetails) {
        stateView.hide();
        mFreshView.finishRefresh();
        // Page 1 replaces the list; an empty first page shows the empty state and stops load-more.
        if (page == 1) {
            if (consumeDetails.isEmpty()) {
                detailAdapter.setList(new ArrayList<>());
                detailAdapter.getLoadMoreModule().loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                detailAdapter.setList(consumeDetails);
                // Under 15 items ends paging; for example, 9 items hides the footer and stops
                // requests, while 15 allows another load.
                if (consumeDetails.size() < 15)
                    detailAdapter.getLoadMoreModule().loadMoreEnd(true);
                else detailAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (consumeDetails.isEmpty()) {
                // An empty later page restores the counter, so a failed page 4 leaves page at 3.
                page--;
                detailAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                detailAdapter.addData(consumeDetails);
                if (consumeDetails.size() < 15)
                    detailAdapter.getLoadMoreModule().loadMoreEnd(true);
                else detailAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onDetailError(Throwable error) {
        mFreshView.finishRefresh();
        // The error state is shown only when no items are displayed; otherwise the shown items
        // stay and load-more ends, here without the true argument.
        if (detailAdapter.getData().isEmpty())
            stateView.showError(error);
        else detailAdapter.getLoadMoreModule().loadMoreEnd();
    }

}
