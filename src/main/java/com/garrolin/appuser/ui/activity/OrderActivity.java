/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. The inherited page
 * counter drives paging: refresh sets it to 1, load-more increments it, and both ask the presenter
 * for that page. Results come back through onList, which replaces the list for page 1 and appends
 * for later pages. A page with fewer than 15 items is treated as the last one. Errors go to
 * onListError.
 */
package com.garrolin.appuser.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Order;
import com.garrolin.appuser.ui.adapter.OrderAdapter;
import com.garrolin.appuser.ui.contract.OrderContract;
import com.garrolin.appuser.ui.presenter.OrderPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;

@Route(path = "/user/order")
public class OrderActivity extends BasePresenterActivity<OrderPresenter>
    implements OrderContract.IView {
  @BindView(R.id.rv_list)
  MyRecyclerView rvList;

  @BindView(R.id.stateView)
  StateView stateView;

  @BindView(R.id.mFreshView)
  MyRefreshLayout mFreshView;

  private OrderAdapter adapter;

  /**
   * Resetting page to 1 makes onList replace the list instead of appending to it.
   */
  private void onRefresh(RefreshLayout refreshLayout) {
    page = 1;
    getPresenter().loadOrders(page);
  }

  private void onLoadMore() {
    page++;
    getPresenter().loadOrders(page);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.user_activity_order;
  }

  @Override
  protected void initViews() {
    adapter = new OrderAdapter(this);
    rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    rvList.setAdapter(adapter);
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    // The first load uses whatever value page holds at this point.
    getPresenter().loadOrders(page);
  }

  @Override
  protected void initData() {
    super.initData();
    mFreshView.setOnRefreshListener(this::onRefresh);
    adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
  }

  @Override
  public void onList(ArrayList<Order> orders) {
    stateView.hide();
    mFreshView.finishRefresh();
    // Example: page 1 with 15 orders shows them and leaves load-more open; page 2 with 7 orders
    // appends them and ends load-more because 7 is less than 15.
    if (page == 1) {
      // An empty first page clears the list, ends load-more and shows the empty state.
      if (orders.isEmpty()) {
        adapter.setList(new ArrayList<>());
        adapter.getLoadMoreModule().loadMoreEnd();
        stateView.showEmpty();
      } else {
        adapter.setList(orders);
        if (orders.size() < 15) {
          adapter.getLoadMoreModule().loadMoreEnd();
        } else {
          adapter.getLoadMoreModule().loadMoreComplete();
        }
      }
    } else {
      if (orders.isEmpty()) {
        // The counter is stepped back so that it keeps matching the last page actually shown.
        page--;
        adapter.getLoadMoreModule().loadMoreEnd();
      } else {
        adapter.addData(orders);
        if (orders.size() < 15) {
          adapter.getLoadMoreModule().loadMoreEnd();
        } else {
          adapter.getLoadMoreModule().loadMoreComplete();
        }
      }
    }
  }

  @Override
  public void onListError(Throwable e) {
    mFreshView.finishRefresh();
    // The error state is shown only when there is nothing to display; otherwise load-more is
    // ended, and page keeps its incremented value.
    if (adapter.getData().isEmpty()) {
      stateView.showError(e);
    } else {
      adapter.getLoadMoreModule().loadMoreEnd();
    }
  }
}
