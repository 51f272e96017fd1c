/*
 * Shows a paged list of consume records with pull-to-refresh and load-more, and opens a detail
 * screen for records that allow it. initViews creates the adapter and list, initData attaches the
 * refresh, load-more and click listeners to that adapter, and initListeners asks the presenter for
 * the first page. The presenter answers through onList or onListError. The inherited page counter
 * is shared between requests and callbacks: refresh sets it to 1, load-more increments it, and
 * onList reads it to decide whether to replace or append.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.appuser.ui.adapter.ConsumeAdapter;
import com.garrolin.appuser.ui.contract.ConsumeContract;
import com.garrolin.appuser.ui.presenter.ConsumePresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;

/**
 * @Description 消费记录
 */
@Route(path = "/user/consume")
public class ConsumeActivity extends BasePresenterActivity<ConsumePresenter> implements ConsumeContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    private ConsumeAdapter consumeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_consume;
    }

    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::refreshList);
        // Uses consumeAdapter, so initViews must already have created it; otherwise this throws a
        // NullPointerException.
        consumeAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreList);
        consumeAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void initViews() {
        consumeAdapter = new ConsumeAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(consumeAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        getPresenter().loadConsumes(page);
    }

    private void refreshList(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes onList replace the whole list instead of appending to it.
        page = 1;
        getPresenter().loadConsumes(page);
    }

    private void loadMoreList() {
        // The counter is raised before the request; if that page comes back empty, onList rolls it
        // back.
        page++;
        getPresenter().loadConsumes(page);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Consume consume = consumeAdapter.getItem(i);
        // Only records whose showDetail() is true navigate; taps on other records do nothing. The
        // detail route reads the extras as orderId and orderName.
        if (consume.showDetail()) {
            ARouter.getInstance()
                    .build("/user/consume/detail")
                    .withInt("orderId", consume.getOrderId())
                    .withString("orderName", consume.getBookName())
                    .navigation();
        }
    }

    @Override
    public void onList(ArrayList<Consume> consumes) {
        stateView.hide();
        mFreshView.finishRefresh();
        // Page 1 means a first load or a refresh, so the adapter's contents are replaced.
        if (page == 1) {
            if (consumes.isEmpty()) {
                consumeAdapter.setList(new ArrayList<>());
                consumeAdapter.getLoadMoreModule().loadMoreEnd();
                stateView.showEmpty();
            } else {
                consumeAdapter.setList(consumes);
                // Fewer than 15 items marks the last page. For example, 12 items calls loadMoreEnd
                // and stops further load-more, while exactly 15 calls loadMoreComplete and allows
                // another request.
                if (consumes.size() < 15)
                    consumeAdapter.getLoadMoreModule().loadMoreEnd();
                else consumeAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (consumes.isEmpty()) {
                // An empty later page undoes the increment so page matches the last page actually
                // shown; for example, an empty page 3 sets it back to 2.
                page--;
                consumeAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                consumeAdapter.addData(consumes);
                if (consumes.size() < 15)
                    consumeAdapter.getLoadMoreModule().loadMoreEnd();
                else consumeAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onListError(Throwable error) {
        mFreshView.finishRefresh();
        // With nothing on screen the error replaces the list view; with items already shown they
        // are kept and load-more is ended.
        if (consumeAdapter.getData().isEmpty()) {
            stateView.showError(error);
        } else consumeAdapter.getLoadMoreModule().loadMoreEnd();
    }
}
