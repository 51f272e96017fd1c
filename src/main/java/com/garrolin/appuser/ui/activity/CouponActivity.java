/*
 * Loads coupons in pages through CouponPresenter and shows them with CouponAdapter's load-more
 * module and a pull-to-refresh layout. The page counter is the shared state: refresh resets it,
 * load-more raises it, and onList reads it to choose between replacing the list, appending to it
 * or undoing the raise. Errors show the StateView only when nothing is listed yet.
 */
package com.garrolin.appuser.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.appuser.ui.adapter.CouponAdapter;
import com.garrolin.appuser.ui.contract.CouponContract;
import com.garrolin.appuser.ui.presenter.CouponPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;

/**
 * The coupons of the account passed as "accountId", paged like the order list.
 */
@Route(path = "/user/coupon")
public class CouponActivity extends BasePresenterActivity<CouponPresenter> implements CouponContract.IView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    @BindView(R.id.stateView)
    StateView stateView;

    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    private CouponAdapter adapter;
    /**
     * Taken from the "accountId" extra, 0 when missing, and sent with every page request.
     */
    private int accountId;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_coupon;
    }

    @Override
    protected void initViews() {
        accountId = getIntent().getIntExtra("accountId", 0);
        adapter = new CouponAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The first page goes out with the current page value; onList treats page 1 as a fresh
        // list.
        getPresenter().loadCoupons(page, accountId);
    }

    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::onRefresh);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 so that onList replaces the list rather than appending to it.
        page = 1;
        getPresenter().loadCoupons(page, accountId);
    }

    private void onLoadMore() {
        // Raised before the request; onList lowers it again when that page comes back empty.
        page++;
        getPresenter().loadCoupons(page, accountId);
    }

    @Override
    public void onList(ArrayList<Coupon> coupons) {
        stateView.hide();
        mFreshView.finishRefresh();
        // Example: an empty page 1 shows the empty state, while an empty page 3 sets page back to
        // 2 and adds nothing.
        if (page == 1) {
            adapter.setList(coupons);
            if (coupons.isEmpty()) stateView.showEmpty();
        } else if (coupons.isEmpty()) {
            page--;
        } else {
            adapter.addData(coupons);
        }
        // With 15 or more items, the next scroll asks for another page; a page of 7 items ends
        // loading more.
        if (coupons.size() < 15) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onListError(Throwable e) {
        mFreshView.finishRefresh();
        // With nothing listed, the error state shows; otherwise the list stays and loading more
        // stops.
        if (adapter.getData().isEmpty()) {
            stateView.showError(e);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
