/*
 * Drives the search page's idle state, which shows a tag list of past search terms and a tabbed
 * list of recommended books. Past terms are kept in YbTokenService as one comma-joined string.
 * initData and saveHistoryClick both rebuild listHistory from that string, newest first, without
 * duplicates and capped at ten. clearHistoryDate and the clear-history dialog empty it. afterViews
 * wires the presenter, builds the three adapters over the shared lists and requests the region
 * tabs; the tabs callback selects the first tab and requests its content. The first tab list and
 * the first content list are also handed to SearchActivity, and item taps go to the activity, the
 * presenter or a book detail route.
 */
package com.garrolin.rb.ui.fragment.child;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.SearchHistoryTagAdapter;
import com.garrolin.rb.adapter.SearchRecomdAdapter;
import com.garrolin.rb.adapter.SearchRecomondTabTabAdapter;
import com.garrolin.rb.iview.SearchSearchIView;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.eventbus.EventBusUtil;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.jd_core.utils.StringUtils;
import com.garrolin.rb.presenter.SearchSearchPresenter;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;
import com.garrolin.rb.ui.activity.SearchActivity;
import com.garrolin.rb.ui.pop.SearchClearHistory_Pop;
import com.garrolin.rb.util.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is the child-click listener for all three adapters, and onItemChildClick tells them
 * apart by the clicked view's id.
 */
public class SearchSearchFragment extends BaseMvpFragment<SearchSearchPresenter> implements SearchSearchIView, OnItemChildClickListener {
    @BindView(R.id.aSearch_Scroll_Search)
    ScrollView aSearch_Scroll_Search;
    @BindView(R.id.aSearch_Layout_SearchHistory)
    RelativeLayout aSearch_Layout_SearchHistory;
    @BindView(R.id.aSearch_Recycle_SearchHistory)
    RecyclerView aSearch_Recycle_SearchHistory;
    @BindView(R.id.aSearchrecomd_Recycle_RecmondTab)
    RecyclerView aSearchrecomd_Recycle_RecmondTab;
    @BindView(R.id.aSearchrecomd_Recycle_Recomond)
    RecyclerView aSearchrecomd_Recycle_Recomond;


    SearchRecomondTabTabAdapter searchRecomondTabTabAdapter;
    SearchRecomdAdapter searchRecomdAdapter;
    /**
     * Recommended books for the selected tab. The list is handed to searchRecomdAdapter at
     * construction and afterwards only cleared and refilled in place, each change followed by
     * notifyDataSetChanged.
     */
    List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> listRecomed;
    SearchHistoryTagAdapter searchHistoryTagAdapter;
    /**
     * Displayed search terms, newest first and at most ten. It is rebuilt from history rather than
     * edited entry by entry.
     */
    List<String> listHistory;
    SearchClearHistory_Pop searchClearHistory_pop;
    /**
     * Region tabs. After a tabs response or a tab tap, at most one entry has click set to true.
     */
    List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> listTabBar;

    /**
     * Paging values for content requests. They are set to 1 and 10 in initData and not changed
     * anywhere else in this class.
     */
    int pageNo, pageSize;
    SearchActivity mActivity;
    /**
     * Turns true after the first content response, and from then on neither tabs nor content are
     * passed to SearchActivity again.
     */
    boolean isRecomendSend_Tag = false;

    public static SearchSearchFragment getInstance() {
        return new SearchSearchFragment();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void afterViews() {
        // The order matters. ybTokenService must exist before initData reads the stored history,
        // and the adapters must exist before the region request, because its callback notifies
        // them.
        mPresenter = new SearchSearchPresenter(getActivity());
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();
        mActivity = (SearchActivity) getActivity();
        initData();
        initHistoryAdapter();
        initRecomdTabAdapter();
        searchRecomdAdapter();
        mPresenter.SearchPageRecommendRegionList("3");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_search_layout;
    }

    @Override
    protected void receiveEvent(Event event) { //监听事件
    }

    @OnClick(R.id.aSearch_Img_SearchHistoryDelete)
    public void aSearch_Img_SearchHistoryDelete() {
        creatSearchClearHistory_Pop();
    }

    /**
     * Replaces any dialog already shown. Any exception while dismissing the old dialog is ignored,
     * so a new dialog is still shown.
     */
    public void creatSearchClearHistory_Pop() {
        try {
            if (null != searchClearHistory_pop) {
                searchClearHistory_pop.dismiss();
                searchClearHistory_pop = null;
            }
        } catch (Exception ex) {

        }
        searchClearHistory_pop = new SearchClearHistory_Pop(this);
        searchClearHistory_pop.setCancelable(true);
        searchClearHistory_pop.show(getFragmentManager(), "pro");
    }

    /**
     * Confirm path of the clear dialog: it closes the dialog, passes null to the stored history,
     * then empties the in-memory list and hides the history section.
     */
    public void clickSearchClearHistory_Pop() {
        dismissSearchClearHistory_Pop();
        ybTokenService.saveSerchHistory(null);
        clearHistoryDate();
    }

    /**
     * Needs a dialog created by creatSearchClearHistory_Pop. The field keeps its reference after
     * dismissal.
     */
    public void dismissSearchClearHistory_Pop() {
        searchClearHistory_pop.dismiss();
    }

    public void initView() {

    }

    YbTokenService ybTokenService;


    /**
     * The lists are created before history is read, because the rebuild below uses tempList.
     */
    private void initData() {
        pageNo = 1;
        pageSize = 10;
        listHistory = new ArrayList<>();
        listRecomed = new ArrayList<>();
        listTabBar = new ArrayList<>();
        tempList = new ArrayList<>();
        tempListCopy = new ArrayList<>();
        this.history = ybTokenService.getSerchHistory();
        if (history != null) {
            // Worked example: the stored "a,b,c,b," splits into a,b,c,b, since split drops the
            // trailing empty piece. Parts for which StringUtils.replaceAll returns false are
            // skipped.
            String[] parts = history.split(",");
            for (int i = 0; i < parts.length; i++) {
                if (StringUtils.replaceAll(parts[i])) {
                    listHistory.add(parts[i]);
                }
            }
            // Reversing puts the newest term first. The loop then keeps each term's first
            // occurrence, so a,b,c,b becomes b,c,b,a and then b,c,a.
            Collections.reverse(listHistory);
            for (int k = 0; k < listHistory.size(); k++) {
                if (!tempList.contains(listHistory.get(k)))
                    tempList.add(listHistory.get(k));
            }
            listHistory.clear();
            // Only the ten newest distinct terms are shown, while the stored string keeps every
            // entry.
            if (tempList.size() >= 10) {
                for (int k = 0; k < 10; k++) {
                    listHistory.add(tempList.get(k));
                }
            } else {
                for (int k = 0; k < tempList.size(); k++) {
                    listHistory.add(tempList.get(k));
                }
            }
            tempList.clear();
        }

        // When the list is empty, only the history block is hidden; the scroll view's visibility
        // is left unchanged.
        if (listHistory.size() > 0) {
            aSearch_Layout_SearchHistory.setVisibility(View.VISIBLE);
            aSearch_Scroll_Search.setVisibility(View.VISIBLE);
        } else {
            aSearch_Layout_SearchHistory.setVisibility(View.GONE);
        }
    }

    String history;


    public void clearHistoryDate() {
        // Nulling history makes the next saveHistoryClick start a new string instead of appending
        // to the cleared one.
        this.history = null;
        listHistory.clear();
        searchHistoryTagAdapter.notifyDataSetChanged();
        if (listHistory.size() > 0) {
            aSearch_Layout_SearchHistory.setVisibility(View.VISIBLE);
            aSearch_Scroll_Search.setVisibility(View.VISIBLE);
        } else {
            aSearch_Layout_SearchHistory.setVisibility(View.GONE);
        }
    }

    List<String> tempList;
    List<String> tempListCopy;

    /**
     * Appends the term with a trailing comma and saves the whole string. It then reads the string
     * back and rebuilds listHistory the way initData does, so a repeated term moves to the front
     * instead of appearing twice. Example: history "a,b," plus "a" is stored as "a,b,a," and shown
     * as a,b.
     */
    public void saveHistoryClick(String content) {
        if (this.history != null) {
            this.history += content + ",";
        } else {
            this.history = content + ",";
        }
        ybTokenService.saveSerchHistory(this.history);
        listHistory.clear();
        tempList.clear();
        // The list is rebuilt from what getSerchHistory returns, not from the local string just
        // built.
        this.history = ybTokenService.getSerchHistory();
        if (history != null) {
            String[] parts = history.split(",");
            for (int i = 0; i < parts.length; i++) {
                if (StringUtils.replaceAll(parts[i])) {
                    Log.e("去除空格后", " 还有内容 ：" + parts[i]);
                    listHistory.add(parts[i]);
                } else {
                    Log.e("去除空格后", " 没有内容 ：" + parts[i]);
                }
            }
            Collections.reverse(listHistory);
            for (int k = 0; k < listHistory.size(); k++) {
                if (!tempList.contains(listHistory.get(k)))
                    tempList.add(listHistory.get(k));
            }
            listHistory.clear();
            if (tempList.size() >= 10) {
                for (int k = 0; k < 10; k++) {
                    listHistory.add(tempList.get(k));
                }
            } else {
                for (int k = 0; k < tempList.size(); k++) {
                    listHistory.add(tempList.get(k));
                }
            }
            tempList.clear();
        }

        // Unlike initData, this branch never changes the scroll view's visibility.
        if (listHistory.size() > 0) {
            aSearch_Layout_SearchHistory.setVisibility(View.VISIBLE);
        } else {
            aSearch_Layout_SearchHistory.setVisibility(View.GONE);
        }
        searchHistoryTagAdapter.notifyDataSetChanged();
    }


    /**
     * 历史记录部分
     */
    public void initHistoryAdapter() {
        // The adapter is built over listHistory itself, so clear and add calls on that list appear
        // after notifyDataSetChanged.
        searchHistoryTagAdapter = new SearchHistoryTagAdapter(R.layout.item_newsearchhistory_layout, listHistory, getContext());
        searchHistoryTagAdapter.setOnItemChildClickListener(this);
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager(getContext(), true);
        AutoLineFeedLayoutManager manager1 = new AutoLineFeedLayoutManager(getContext(), false) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        };
        aSearch_Recycle_SearchHistory.setLayoutManager(manager1);
        aSearch_Recycle_SearchHistory.setAdapter(searchHistoryTagAdapter);
    }

    public void searchRecomdAdapter() {
        searchRecomdAdapter = new SearchRecomdAdapter(R.layout.item_search_layout, listRecomed, getContext());
        searchRecomdAdapter.setOnItemChildClickListener(this);
        // The recommendation RecyclerView never scrolls on its own.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        aSearchrecomd_Recycle_Recomond.setLayoutManager(manager);
        aSearchrecomd_Recycle_Recomond.setAdapter(searchRecomdAdapter);
    }

    private void initRecomdTabAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Region tabs are laid out in a single horizontal row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        aSearchrecomd_Recycle_RecmondTab.setLayoutManager(manager);
        searchRecomondTabTabAdapter = new SearchRecomondTabTabAdapter(R.layout.item_search_tab_layout, listTabBar, getContext());
        searchRecomondTabTabAdapter.setOnItemChildClickListener(this);
        aSearchrecomd_Recycle_RecmondTab.setAdapter(searchRecomondTabTabAdapter);
    }

    public SearchSearchFragment() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tab tap: only the tapped tab is marked as selected, and that region's content is
        // requested with the current pageNo and pageSize.
        if (view.getId() == R.id.iSearchTab_Layout_All) {
            for (int i = 0; i < listTabBar.size(); i++) {
                if (i == position) {
                    listTabBar.get(i).setClick(true);
                } else {
                    listTabBar.get(i).setClick(false);
                }
            }
            searchRecomondTabTabAdapter.notifyDataSetChanged();
            mPresenter.RecommendContentListByRegionId(String.valueOf(listTabBar.get(position).getRegionId()), String.valueOf(pageNo), String.valueOf(pageSize));
        } else if (view.getId() == R.id.iNewSearchHistory_Layout_All) {
            // History tap: logs a SearchButton analytics event carrying the term, then hands the
            // term to SearchActivity to run the search.
            Map<String, Object> map = new HashMap<>();
            map.put("name", "搜索页");
            map.put("title", "开始搜索");
            map.put("content", listHistory.get(position));
            MobclickAgent.onEventObject(getContext(), "SearchButton", map);
            mActivity.clickHistoryItem(listHistory.get(position));
        } else if (view.getId() == R.id.iSearch_Layout_All) {
            // Recommendation tap: only items with a non-null content id open the book detail
            // route, and the item's resource id is passed as bookIds.
            if (listRecomed.get(position).getContentId() != null)
                ARouter.getInstance().build("/home/bookdetail").withString("source_page", "搜索页").withString("bookIds", String.valueOf(listRecomed.get(position).getResourceId())).navigation();
        }

    }

    @Override
    public void SearchPageRecommendRegionListReturn(SearchPageRecommendRegionListBean searchPageRecommendRegionListBean) {
        // Selects the first region by default and loads its content. Nothing is loaded when the
        // returned list is empty.
        listTabBar.clear();
        listTabBar.addAll(searchPageRecommendRegionListBean.getData().getRecommendRegionList());
        for (int j = 0; j < listTabBar.size(); j++) {
            if (j == 0) {
                listTabBar.get(j).setClick(true);
            } else {
                listTabBar.get(j).setClick(false);
            }
        }
        searchRecomondTabTabAdapter.notifyDataSetChanged();

        // Tabs are passed to SearchActivity only while no content response has arrived yet.
        if (!isRecomendSend_Tag)
            mActivity.setSearchEndRecomendTabList(listTabBar);
        if (!listTabBar.isEmpty())
            mPresenter.RecommendContentListByRegionId(String.valueOf(listTabBar.get(0).getRegionId()), String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean recommendContentListByRegionIdBean) {
        // With pageNo at 1 the list is replaced; any other pageNo would append to it.
        if (pageNo == 1) {
            listRecomed.clear();
        }
        listRecomed.addAll(recommendContentListByRegionIdBean.getData().getRecommendContentList());
        searchRecomdAdapter.notifyDataSetChanged();
        // Only the first content list is handed to SearchActivity. Setting the flag then stops
        // later tab and content hand-offs.
        if (!isRecomendSend_Tag) {
            isRecomendSend_Tag = true;
            mActivity.setSearchEndRecomendList(listRecomed);
        }
    }

    /**
     * A failed tabs request leaves the current tabs and content as they were.
     */
    @Override
    public void SearchPageRecommendRegionListOnerrowReturn() {

    }

    /**
     * A failed content request leaves listRecomed unchanged.
     */
    @Override
    public void RecommendContentListByRegionIdOnerrowReturn() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with isRegisterEventBus returning true.
        EventBusUtil.unregister(this);
    }
}
