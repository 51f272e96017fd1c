/*
 * Runs the search result screen. It shows a paged list of books for a keyword, a row of
 * recommendation tabs, and the content recommended for the chosen tab. The host first calls
 * setStr_Search and the list setters. The presenter then answers through SearchBookListReturn or
 * SearchBookListOnerrowReturn, and through RecommendContentListByRegionIdReturn. pageNoEnd tracks
 * which result page was last requested, and pull-to-refresh or load-more move it. pageNo stays at
 * 1, so each tab answer replaces the recommended list. afterViews must have run before any setter
 * is called, since the setters use the presenter, the lists, the adapters and the bound views.
 */
package com.garrolin.rb.ui.fragment.child;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.SearchEndRecomondTabTabAdapter;
import com.garrolin.rb.adapter.SearchListAdapter;
import com.garrolin.rb.adapter.SearchRecomdAdapter;
import com.garrolin.rb.iview.SearchSearchEndIView;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.eventbus.EventBusUtil;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.SearchSearchEndPresenter;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchSearchEndFragment extends BaseMvpFragment<SearchSearchEndPresenter> implements SearchSearchEndIView, OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.aSearchRefresh)
    SmartRefreshLayout aSearchRefresh;
    @BindView(R.id.aSearchMaterialHeader)
    MaterialHeader aSearchMaterialHeader;
    @BindView(R.id.aSearch_Scroll)
    ScrollView aSearch_Scroll;
    @BindView(R.id.noHaveDate_Layout)
    LinearLayout noHaveDate_Layout;
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;
    @BindView(R.id.fSearchEndrecomd_Recycle_RecmondTab)
    RecyclerView fSearchEndrecomd_Recycle_RecmondTab;
    @BindView(R.id.fSearchEndRecomd_Recycle_Recomond)
    RecyclerView fSearchEndRecomd_Recycle_Recomond;

    @BindView(R.id.aSearch_Recycle_SerchList)
    RecyclerView aSearch_Recycle_SerchList;

    SearchListAdapter searchListAdapter;
    List<SearchBookListBean.DataBean.EsBookListBean> listSerch;
    List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> listTabBar;
    List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> listRecomed;
    SearchRecomdAdapter searchRecomdAdapter;
    SearchEndRecomondTabTabAdapter searchRecomondTabTabAdapter;
    /**
     * The keyword sent with every search request and stamped on every result. It stays a single
     * space until setStr_Search replaces it, so a refresh before that searches with a space.
     */
    String str_Search = " ";
    /**
     * The page requested for recommended content. Only initData sets it, to 1, so every tab
     * request asks for the first page.
     */
    int pageNo;// 当前页

    public static SearchSearchEndFragment getInstance() {
        return new SearchSearchEndFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_end_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    /**
     * Starts a new search: scrolls back to the top and requests page 1. Because pageNoEnd is then
     * 1, the answer clears the old results before adding the new ones.
     */
    public void setStr_Search(String str_Search) {
        this.str_Search = str_Search;
        aSearch_Scroll.scrollTo(0, 0);
        pageNoEnd = 1;
        mPresenter.SearchBookList(str_Search, String.valueOf(pageNoEnd), String.valueOf(pageSize));
    }

    /**
     * clear followed by addAll keeps the same list object the adapter holds, so
     * notifyDataSetChanged shows the new items. Called before afterViews, listTabBar is still null
     * and clear throws.
     */
    public void setListTabBar(List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> listTabBar) {
        this.listTabBar.clear();
        this.listTabBar.addAll(listTabBar);
        searchRecomondTabTabAdapter.notifyDataSetChanged();
    }


    /**
     * Uses the same clear-and-fill pattern as setListTabBar, on the list shared with
     * searchRecomdAdapter.
     */
    public void setListRecomed(List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> listRecomed) {
        this.listRecomed.clear();
        this.listRecomed.addAll(listRecomed);
        searchRecomdAdapter.notifyDataSetChanged();
    }

    @Override
    protected void afterViews() {
        mPresenter = new SearchSearchEndPresenter(getActivity());
        mPresenter.mView = this;
        initData();
        // Gives the pull-to-refresh header a single pink color; the refresh and load-more
        // callbacks are then routed to this fragment.
        int colorHot = Color.parseColor("#EB6EA5");
        aSearchMaterialHeader.setColorSchemeColors(colorHot);
        aSearchRefresh.setOnRefreshListener(this);
        aSearchRefresh.setOnLoadMoreListener(this);
        searchListAdapter();
        initRecomdTabAdapter();
        searchRecomdAdapter();
    }

    /**
     * pageSize is the number of results asked for per request (10). pageNoEnd is the result page
     * last requested, starting at 1.
     */
    int pageSize, pageNoEnd;

    private void initData() {
        listSerch = new ArrayList<>();
        listTabBar = new ArrayList<>();
        listRecomed = new ArrayList<>();
        pageNo = 1;
        pageNoEnd = 1;
        pageSize = 10;
    }

    @OnClick(R.id.noHaveDate_Layout_GoLook)
    public void noHaveDate_Layout_GoLook() {
        // Opens the classification screen with all three filters passed as null.
        ARouter.getInstance().build("/home/classificationnew")
                .withString("classifyId", null)
                .withString("rankCode", null)
                .withString("countType", null)
                .navigation();
    }

    private void initRecomdTabAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The tabs run side by side in one horizontal row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fSearchEndrecomd_Recycle_RecmondTab.setLayoutManager(manager);
        searchRecomondTabTabAdapter = new SearchEndRecomondTabTabAdapter(R.layout.item_search_tab_layout, listTabBar, getContext());
        searchRecomondTabTabAdapter.setOnItemChildClickListener(this);
        fSearchEndrecomd_Recycle_RecmondTab.setAdapter(searchRecomondTabTabAdapter);
    }

    public void searchRecomdAdapter() {
        searchRecomdAdapter = new SearchRecomdAdapter(R.layout.item_search_layout, listRecomed, getContext());
        searchRecomdAdapter.setOnItemChildClickListener(this);
        // Vertical scrolling is switched off for this list, so it never scrolls by itself. Page
        // position is handled through aSearch_Scroll, as setStr_Search shows.
        fSearchEndRecomd_Recycle_Recomond.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        fSearchEndRecomd_Recycle_Recomond.setAdapter(searchRecomdAdapter);
    }

    public void searchListAdapter() {
        searchListAdapter = new SearchListAdapter(R.layout.item_searchend_layout, listSerch, getContext());
        searchListAdapter.setOnItemChildClickListener(this);
        aSearch_Recycle_SerchList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        aSearch_Recycle_SerchList.setAdapter(searchListAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always goes back to page 1, so the answer replaces the whole result list.
        pageNoEnd = 1;
        mPresenter.SearchBookList(str_Search, String.valueOf(pageNoEnd), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number moves forward before the request is made. An error callback rolls it
        // back, so the next load-more asks for the same page again.
        pageNoEnd++;
        mPresenter.SearchBookList(str_Search, String.valueOf(pageNoEnd), String.valueOf(pageSize));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // All three adapters share this listener. The child id tells which list was tapped, so
        // position must be read against that list only.
        if (view.getId() == R.id.iSearchEnd_Layout_All) {
            // A result without a book id opens nothing.
            if (listSerch.get(position).getBookId() != null) {
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page", "搜索结果页")
                        .withString("bookIds", String.valueOf(listSerch.get(position).getBookId()))
                        .navigation();
            }
        } else if (view.getId() == R.id.iSearchTab_Layout_All) {
            // Single selection across the tabs, then the content of the tapped region is requested
            // at page pageNo, which is always 1.
            for (int i = 0; i < listTabBar.size(); i++) {
                if (i == position) {
                    listTabBar.get(i).setClick(true);
                } else {
                    listTabBar.get(i).setClick(false);
                }
            }
            searchRecomondTabTabAdapter.notifyDataSetChanged();
            mPresenter.RecommendContentListByRegionId(String.valueOf(listTabBar.get(position).getRegionId()), String.valueOf(pageNo), String.valueOf(pageSize));
        } else if (view.getId() == R.id.iSearch_Layout_All) {
            // Opens the detail page with the item's resource id, but only when the item has a
            // content id.
            if (listRecomed.get(position).getContentId() != null) {
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page", "搜索页")
                        .withString("bookIds", String.valueOf(listRecomed.get(position).getResourceId()))
                        .navigation();
            }
        }
    }

    @Override
    public void SearchBookListReturn(SearchBookListBean searchBookList) {
        // Page 1 replaces the results and later pages append to them. Page 1 with 10 items, then
        // page 2 with 10 more, leaves 20 items.
        if (pageNoEnd == 1) {
            listSerch.clear();
        }

        listSerch.addAll(searchBookList.getData().getEsBookList());

        // The keyword is written onto every item, including items from earlier pages.
        for (int i = 0; i < listSerch.size(); i++) {
            listSerch.get(i).setKeySearchWord(str_Search);
        }
        // No results at all shows the no-data layout and turns load-more off. Results plus a
        // non-empty latest page keep load-more on. Results plus an empty latest page show the
        // bottom layout and turn load-more off. For example, 20 items loaded and then page 3
        // returning 0 shows that bottom layout.
        if (listSerch.size() != 0) {
            aSearch_Recycle_SerchList.setVisibility(View.VISIBLE);
            noHaveDate_Layout.setVisibility(View.GONE);
            if (searchBookList.getData().getEsBookList().size() != 0) {
                consulant_bottonNo.setVisibility(View.GONE);
                aSearchRefresh.setEnableLoadMore(true);
            } else {
                consulant_bottonNo.setVisibility(View.VISIBLE);
                aSearchRefresh.setEnableLoadMore(false);
            }
        } else {
            aSearch_Recycle_SerchList.setVisibility(View.GONE);
            consulant_bottonNo.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            aSearchRefresh.setEnableLoadMore(false);
        }
        searchListAdapter.notifyDataSetChanged();
        // Both spinners are stopped whichever action started the request.
        aSearchRefresh.finishRefresh();
        aSearchRefresh.finishLoadMore();
    }

    @Override
    public void SearchBookListOnerrowReturn() {
        // Stops the spinners on failure and rolls back a load-more page step; the list is left
        // as it is.
        if (pageNoEnd > 1) {
            pageNoEnd--;
        }
        aSearchRefresh.finishRefresh();
        aSearchRefresh.finishLoadMore();
    }

    @Override
    public void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean recommendContentListByRegionIdBean) {
        // Because pageNo never leaves 1, each answer replaces the recommended list instead of
        // adding to it.
        if (pageNo == 1) {
            listRecomed.clear();
        }
        listRecomed.addAll(recommendContentListByRegionIdBean.getData().getRecommendContentList());
        searchRecomdAdapter.notifyDataSetChanged();
    }

    @Override
    public void RecommendContentListByRegionIdOnerrowReturn() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the fragment from the event bus when it is destroyed; isRegisterEventBus returns
        // true for this fragment.
        EventBusUtil.unregister(this);
    }
}
