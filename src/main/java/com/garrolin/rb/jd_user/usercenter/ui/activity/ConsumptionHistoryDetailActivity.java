/*
 * Shows the line items of one consumption order as a paged list with pull-to-refresh and
 * load-more. afterViews builds the presenter, hooks up the refresh layout, prepares the list state
 * and adapter, then requests page 1 for orderId. Each refresh and load-more sends the same order
 * id with a new page number. The success callback merges the page into listAll and toggles the
 * empty view, while the error callback adjusts pageNo and stops the spinners. pageNo is shared
 * between the request methods and both callbacks.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.R2;
import com.garrolin.rb.jd_user.usercenter.adapter.ConsumptionHistoryDetailAdapter;
import com.garrolin.rb.jd_user.usercenter.iview.ConsumptionHistoryDetailIView;
import com.garrolin.rb.jd_user.usercenter.presenter.ConsumptionHistoryDetailPresenter;
import com.garrolin.rb.jd_user.usercenter.service.bean.ConsumeDetailsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 消费记录详情
 */
@Route(path = "/user/consumptionhistocrydetail")
public class ConsumptionHistoryDetailActivity extends BaseMvpActivity<ConsumptionHistoryDetailPresenter> implements ConsumptionHistoryDetailIView, OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener
{

    @BindView(R2.id.aConsumptionHistoryDetail_Layout_NoHave)
    RelativeLayout aConsumptionHistoryDetail_Layout_NoHave;
    @BindView(R2.id.aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList)
    RelativeLayout aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList;
    @BindView(R2.id.aConsumptionHistoryDetailRefresh)
    SmartRefreshLayout aConsumptionHistoryDetailRefresh;
    @BindView(R2.id.aConsumptionHistoryDetailMaterialHeader)
    MaterialHeader aConsumptionHistoryDetailMaterialHeader;
    @BindView(R2.id.aConsumptionHistoryDetail_Recycler)
    RecyclerView aConsumptionHistoryDetail_Recycler;

    /**
     * Built in initAdapter from listAll and notified after each successful page.
     */
    ConsumptionHistoryDetailAdapter adapter;

    /**
     * Page last requested, starting at 1. ConsumeDetailsListReturn reads it to decide between
     * replacing and appending.
     */
    int pageNo;
    int pageSize;
    List<ConsumeDetailsListBean.DataBean.ListBean> listAll;

    @Autowired
    String orderId;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_consumption_history_detail;
    }

    @Override
    public void afterViews()
    {
        mPresenter = new ConsumptionHistoryDetailPresenter( this );
        mPresenter.mView = this;
        // Tints the header's refresh spinner with one fixed pink.
        int MaterialPinkColor = Color.parseColor( "#EB6EA5" );
        aConsumptionHistoryDetailMaterialHeader.setColorSchemeColors( MaterialPinkColor );
        aConsumptionHistoryDetailRefresh.setOnRefreshListener( this );
        aConsumptionHistoryDetailRefresh.setOnLoadMoreListener( this );
        // initData must run before initAdapter, since it creates listAll, which is passed to the
        // adapter. The request goes last so that a reply finds both set.
        initData();
        initAdapter();
        mPresenter.ConsumeDetailsList( String.valueOf( pageNo ), String.valueOf( pageSize ), orderId );
    }

    private void initData()
    {
        listAll = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
    }

    @OnClick({R2.id.aConsumptionHistoryDetail_Img_Back})
    public void aConsumptionHistoryDetail_Img_Back()
    {
        finish();
    }

    private void initAdapter()
    {
        // canScrollVertically returns false, so this RecyclerView never scrolls vertically on its
        // own.
        LinearLayoutManager layoutManagerIndent = new LinearLayoutManager( this )
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        aConsumptionHistoryDetail_Recycler.setLayoutManager( layoutManagerIndent );
        adapter = new ConsumptionHistoryDetailAdapter( R.layout.item_consumptionhistorydetail_layout, listAll, this );
        adapter.setOnItemChildClickListener( this );
        aConsumptionHistoryDetail_Recycler.setAdapter( adapter );
    }

    @Override
    public void onItemChildClick( BaseQuickAdapter adapter, View view, int position )
    {
        // R.id values are not constant in a library module, so no switch here
        if ( view.getId() == R.id.iConsumptionHistoryDetail_Layout_All )
        {
        }
    }

    @Override
    public void onRefresh( RefreshLayout refreshLayout )
    {
        // Going back to 1 makes the success callback clear the list rather than append to it.
        pageNo = 1;
        mPresenter.ConsumeDetailsList( String.valueOf( pageNo ), String.valueOf( pageSize ), orderId );
    }

    @Override
    public void onLoadMore( RefreshLayout refreshLayout )
    {
        // The page is advanced before the request, and a failed request rolls it back.
        pageNo++;
        // For example, with page 2 shown, this asks for page 3 of the same order.
        mPresenter.ConsumeDetailsList( String.valueOf( pageNo ), String.valueOf( pageSize ), orderId );
    }

    @Override
    public void ConsumeDetailsListReturn( ConsumeDetailsListBean bean )
    {
        // Page 1 replaces the list and later pages are appended. For example, pages of 10, 10 and
        // 3 rows leave 23 rows. getData() and getList() must not be null, because addAll throws on
        // a null collection.
        if ( pageNo == 1 )
        {
            listAll.clear();
        }
        listAll.addAll( bean.getData().getList() );

        // The empty view depends on the merged total, so only an empty first page shows it. An
        // empty later page leaves the list visible.
        if ( listAll.size() == 0 )
        {
            aConsumptionHistoryDetail_Layout_NoHave.setVisibility( View.VISIBLE );
            aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList.setVisibility( View.GONE );
        }
        else
        {
            aConsumptionHistoryDetail_Layout_NoHave.setVisibility( View.GONE );
            aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList.setVisibility( View.VISIBLE );
        }
        adapter.notifyDataSetChanged();
        // Both spinners are stopped because the callback cannot tell whether a refresh or a
        // load-more made the request.
        aConsumptionHistoryDetailRefresh.finishRefresh();
        aConsumptionHistoryDetailRefresh.finishLoadMore();
    }

    @Override
    public void ConsumeDetailsListOnerrowReturn()
    {
        // Stops both spinners, leaves the list unchanged and rolls back a failed load-more's page.
        if ( pageNo > 1 )
        {
            pageNo--;
        }
        aConsumptionHistoryDetailRefresh.finishRefresh();
        aConsumptionHistoryDetailRefresh.finishLoadMore();
    }
}
