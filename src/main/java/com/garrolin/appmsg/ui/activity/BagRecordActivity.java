package com.garrolin.appmsg.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.BagRecord;
import com.garrolin.appmsg.ui.adapter.BagRecordAdapter;
import com.garrolin.appmsg.ui.contract.BagRecordContract;
import com.garrolin.appmsg.ui.presenter.BagRecordPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;

/**
 * The bags the user opened, twenty a page.
 */
@Route(path = "/msg/bag_record")
public class BagRecordActivity extends BasePresenterActivity<BagRecordPresenter> implements BagRecordContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    private BagRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_bag_record;
    }

    @Override
    protected void initViews() {
        adapter = new BagRecordAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        getPresenter().loadBagRecord(page);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        mFreshView.setOnRefreshListener(this::refreshList);
    }

    private void loadNextPage() {
        page++;
        getPresenter().loadBagRecord(page);
    }

    private void refreshList(RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().loadBagRecord(page);
    }

    @Override
    public void onPageList(ArrayList<BagRecord> list) {
        stateView.hide();
        mFreshView.stopRefreshing();
        if (page == 1) {
            if (list.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                adapter.setList(list);
                if (list.size() < 20) adapter.loadMoreEnd();
                else adapter.loadMoreComplete();
            }
        } else {
            if (list.isEmpty()) {
                page--;
                adapter.loadMoreEnd();
            } else {
                adapter.addData(list);
                if (list.size() < 20) adapter.loadMoreEnd();
                else adapter.loadMoreComplete();
            }
        }
    }
}
