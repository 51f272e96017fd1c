/*
 * Shows the user's consumption records as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen for some rows. afterViews builds the presenter, hooks up the refresh
 * layout, prepares the list state and adapter, then requests page 1. Refresh and load-more send
 * requests through the presenter. Its success callback merges the page into listAll and switches
 * between the empty view and the list, while its error callback only adjusts pageNo and stops the
 * spinners. pageNo is the state shared by the request methods and both callbacks.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.garrolin.rb.jd_user.usercenter.adapter.ConsumptionHistoryAdapter;
import com.garrolin.rb.jd_user.usercenter.iview.ConsumptionHistoryIView;
import com.garrolin.rb.jd_user.usercenter.presenter.ConsumptionHistoryPresenter;
import com.garrolin.rb.jd_user.usercenter.service.bean.ConSumeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 消费记录
 */
@Route(path = "/user/consumptionhistory")
public class ConsumptionHistoryActivity extends BaseMvpActivity<ConsumptionHistoryPresenter> implements ConsumptionHistoryIView, OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener
{

    @BindView(R2.id.aConsumptionHistory_Layout_NoHave)
    RelativeLayout aConsumptionHistory_Layout_NoHave;
    @BindView(R2.id.aConsumptionHistory_Layout_ConsumptionHistoryList)
    RelativeLayout aConsumptionHistory_Layout_ConsumptionHistoryList;
    @BindView(R2.id.aConsumptionHistoryRefresh)
    SmartRefreshLayout aConsumptionHistoryRefresh;
    @BindView(R2.id.aConsumptionHistoryMaterialHeader)
    MaterialHeader aConsumptionHistoryMaterialHeader;
    @BindView(R2.id.aConsumptionHistory_Recycler)
    RecyclerView aConsumptionHistory_Recycler;

    /**
     * Created in initAdapter from listAll and notified after each successful page.
     */
    ConsumptionHistoryAdapter adapter;

    /**
     * Page last requested, starting at 1. ConsumeListReturn reads it to choose between replacing
     * and appending.
     */
    int pageNo;
    int pageSize;
    List<ConSumeListBean.DataBean.ListBean> listAll;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_consumption_history;
    }

    @Override
    public void afterViews()
    {
        mPresenter = new ConsumptionHistoryPresenter( this );
        mPresenter.mView = this;
        // Tints the header's refresh spinner with one fixed pink.
        int MaterialPinkColor = Color.parseColor( "#EB6EA5" );
        aConsumptionHistoryMaterialHeader.setColorSchemeColors( MaterialPinkColor );
        aConsumptionHistoryRefresh.setOnRefreshListener( this );
        aConsumptionHistoryRefresh.setOnLoadMoreListener( this );
        // initData must come first because it creates listAll, which initAdapter hands to the
        // adapter. The request comes last so that a reply finds both already set.
        initData();
        initAdapter();
        mPresenter.ConsumeList( String.valueOf( pageNo ), String.valueOf( pageSize ) );
    }

    private void initData()
    {
        listAll = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
    }

    @OnClick({R2.id.aConsumptionHistory_Img_Back})
    public void aConsumptionHistory_Img_Back()
    {
        finish();
    }

    private void initAdapter()
    {
        // canScrollVertically returns false, so this RecyclerView never scrolls vertically by
        // itself.
        LinearLayoutManager layoutManagerIndent = new LinearLayoutManager( this )
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        aConsumptionHistory_Recycler.setLayoutManager( layoutManagerIndent );
        adapter = new ConsumptionHistoryAdapter( R.layout.item_consumptionhistory_layout, listAll, this );
        adapter.setOnItemChildClickListener( this );
        aConsumptionHistory_Recycler.setAdapter( adapter );
    }

    @Override
    public void onItemChildClick( BaseQuickAdapter adapter, View view, int position )
    {
        // R.id values are not constant in a library module, so no switch here
        if ( view.getId() == R.id.iConsumptionHistory_Layout_All )
        {
            // Only a row whose consume type is "1" and whose buy count is above 1 opens the detail
            // screen. For example, type "1" with a count of 1 does nothing.
            if ( listAll.get( position ).getConsumeType().equals( "1" ) && listAll.get( position ).getBuyCount() > 1 )
            {
                // The path matches the detail activity's route, and the order id goes as a string
                // extra named "orderId", which that screen reads back.
                ARouter.getInstance().build( "/user/consumptionhistocrydetail" ).withString( "orderId", String.valueOf( listAll.get( position ).getOrderId() ) ).navigation();
            }
        }
    }

    @Override
    public void onRefresh( RefreshLayout refreshLayout )
    {
        // Resetting to 1 makes the success callback clear the list instead of appending to it.
        pageNo = 1;
        mPresenter.ConsumeList( String.valueOf( pageNo ), String.valueOf( pageSize ) );
    }

    @Override
    public void onLoadMore( RefreshLayout refreshLayout )
    {
        // The page is advanced before the request, and a failed request rolls it back.
        pageNo++;
        mPresenter.ConsumeList( String.valueOf( pageNo ), String.valueOf( pageSize ) );
    }

    @Override
    public void ConsumeListReturn( ConSumeListBean bean )
    {
        // Page 1 replaces the list and any later page is added to the end. For example, two pages
        // of 10 rows plus a third page of 4 give 24 rows. getData() and getList() must not be
        // null, because addAll throws on a null collection.
        if ( pageNo == 1 )
        {
            listAll.clear();
        }
        listAll.addAll( bean.getData().getList() );

        // The check runs on the merged total, so the empty view appears only when page 1 brings no
        // rows. An empty later page keeps the list shown.
        if ( listAll.size() == 0 )
        {
            aConsumptionHistory_Layout_NoHave.setVisibility( View.VISIBLE );
            aConsumptionHistory_Layout_ConsumptionHistoryList.setVisibility( View.GONE );
        }
        else
        {
            aConsumptionHistory_Layout_NoHave.setVisibility( View.GONE );
            aConsumptionHistory_Layout_ConsumptionHistoryList.setVisibility( View.VISIBLE );
        }
        adapter.notifyDataSetChanged();
        // Both spinners are stopped because the callback does not know whether a refresh or a
        // load-more started the request.
        aConsumptionHistoryRefresh.finishRefresh();
        aConsumptionHistoryRefresh.finishLoadMore();
    }

    @Override
    public void ConsumeListOnerrowReturn()
    {
        // Stops both spinners, leaves the list unchanged and rolls back a failed load-more's page.
        if ( pageNo > 1 )
        {
            pageNo--;
        }
        aConsumptionHistoryRefresh.finishRefresh();
        aConsumptionHistoryRefresh.finishLoadMore();
    }
}
