/*
 * Shows a paged list of recommended content for one region, reached through the
 * "/home/bookshopmore" route with a title and a region id as intent extras. afterViews wires the
 * presenter, the refresh header and the listeners, builds the backing list and adapter, and then
 * requests page 1 of 10 items. Pull-to-refresh resets to page 1 and load-more advances the page.
 * The presenter answers either through RecommendContentListByRegionIdReturn, which replaces or
 * appends rows and toggles the empty, end-of-list and load-more states, or through the error
 * callback, which rolls the page back. Tapping an item opens the book detail route for that item's
 * resource id.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.BookShopMoreAdapter;
import com.garrolin.rb.iview.BookShopMoreIView;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.BookShopMorePresenter;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/bookshopmore")
public class BookShopMoreActivity extends BaseMvpActivity<BookShopMorePresenter> implements BookShopMoreIView, OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.aBookShopMore_Txt_Tittle)
    TextView aBookShopMore_Txt_Tittle;
    @BindView(R.id.aBookShopMore_Refresh)
    SmartRefreshLayout aBookShopMore_Refresh;
    @BindView(R.id.aBookShopMore_RecycleBookList)
    RecyclerView aBookShopMore_RecycleBookList;
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;
    @BindView(R.id.aBookShopMoreMaterialHeader)
    MaterialHeader aBookShopMoreMaterialHeader;
    /**
     * Filled from the intent extra by the router's injector. It is null when the caller omitted
     * the extra, and the title then shows empty text.
     */
    @Autowired(name = "tittleName")
    String tittleName;
    @Autowired(name = "RegionId")
    String RegionId;
    /*适配器*/
    BookShopMoreAdapter bookShopMoreAdapter;
    /**
     * Handed to the adapter when it is created. The refresh and load-more paths mutate this same
     * instance in place and then notify the adapter, rather than assigning a new list.
     */
    List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> listBookAll;
    /**
     * 1-based page number of the latest request; onRefresh, onLoadMore and the error callback move
     * it.
     */
    int pageNo;
    int pageSize;//每页条数

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookshopmore;
    }

    @Override
    public void afterViews() {
        mPresenter = new BookShopMorePresenter(this);
        mPresenter.mView = this;
        aBookShopMore_Txt_Tittle.setText(tittleName);
        int defaultRefreshColor = Color.parseColor("#EB6EA5");
        aBookShopMoreMaterialHeader.setColorSchemeColors(defaultRefreshColor);
        aBookShopMore_Refresh.setOnRefreshListener(this);
        aBookShopMore_Refresh.setOnLoadMoreListener(this);
        // initData must run before initAdapter, which passes listBookAll to the adapter. It must
        // also run before the request below, which sends pageNo 1 and pageSize 10 as strings.
        initData();
        initAdapter();
        mPresenter.RecommendContentListByRegionId(String.valueOf(RegionId),String.valueOf(pageNo),String.valueOf(pageSize));
    }
/*
* Description:初始化数据
*  */
    private void initData() {
        listBookAll = new ArrayList<>();
        pageNo=1;
        pageSize=10;
    }


    @OnClick(R.id.aBookShopMore_Img_Back)
    public void aBookShopMore_Img_Back() {
        this.finish();
    }
    /*
* Description:初始化适配器
*  */
    public void initAdapter() {
        //        创建适配器
        bookShopMoreAdapter = new BookShopMoreAdapter(R.layout.item_bookshopmore_layout, listBookAll,BookShopMoreActivity.this);
        bookShopMoreAdapter.setOnItemChildClickListener(this);
        /*样式*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //设置不可上下滚动
                return false;
            }
        };
        aBookShopMore_RecycleBookList.setLayoutManager(layoutManager);
        aBookShopMore_RecycleBookList.setAdapter(bookShopMoreAdapter);
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into listBookAll, the list given to the adapter.
        // The detail route receives that item's resource id as the bookIds string, plus a fixed
        // source label.
        switch (view.getId()) {
            case R.id.iBookShopMore_Layout_All:
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page", "栏目二级页")
                        .withString("bookIds",String.valueOf(listBookAll.get(position).getResourceId()))
                        .navigation();
                break;


        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the return handler clear the list before adding, so a refresh
        // replaces rows instead of appending them.
        pageNo=1;
        mPresenter.RecommendContentListByRegionId(String.valueOf(RegionId),String.valueOf(pageNo),String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo goes up before the request and is put back when the request fails. A retry
        // after an error then asks for the same page again.
        pageNo++;
        mPresenter.RecommendContentListByRegionId(String.valueOf(RegionId),String.valueOf(pageNo),String.valueOf(pageSize));
    }

    @Override
    public void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean bean) {
        // Page 1 means a first load or a refresh, so old rows are dropped; later pages append. For
        // example, after pages 1 and 2 of 10 items each, a refresh that returns 4 items leaves 4
        // rows.
        if (pageNo==1){
            listBookAll.clear();
        }
        listBookAll.addAll(bean.getData().getRecommendContentList());
        // There are three outcomes. With no rows at all, the no-data layout shows. With rows held
        // but an empty page, the end footer shows and load-more is disabled. Otherwise load-more
        // stays on, so a short page of 3 items does not end paging; only an empty page does, as
        // when 20 rows are held and page 3 returns none.
        if (listBookAll.size() != 0) {
            noHaveDate_Layout.setVisibility(View.GONE);
            if (bean.getData().getRecommendContentList().size() != 0) {
                consulant_bottonNo.setVisibility(View.GONE);
                aBookShopMore_Refresh.setEnableLoadMore(true);
            } else {
                consulant_bottonNo.setVisibility(View.VISIBLE);
                aBookShopMore_Refresh.setEnableLoadMore(false);

            }
        } else {
            consulant_bottonNo.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            aBookShopMore_Refresh.setEnableLoadMore(false);
        }
        // Both finish calls run because either gesture may be the one in progress.
        bookShopMoreAdapter.notifyDataSetChanged();
        aBookShopMore_Refresh.finishRefresh();
        aBookShopMore_Refresh.finishLoadMore();
    }

    @Override
    public void RecommendContentListByRegionIdOnerrowReturn() {
        // The guard keeps a failed first load or refresh at page 1 rather than letting it fall to
        // 0.
        if (pageNo > 1) {
            pageNo--;
        }
        aBookShopMore_Refresh.finishRefresh();
        aBookShopMore_Refresh.finishLoadMore();
    }

}
