/*
 * Shows a ranking screen made of a vertical list of ranking tabs, a horizontal row of classify
 * filters, a count-type sort header and a paged book list. The first lazy load starts a chain: the
 * presenter loads params, onParams selects the routed classifyId and requests tabs, and onSortTab
 * selects the routed rankCode and countType and then loads page 1. After that, each tab, param,
 * sort, refresh or retry action resets the shared page counter to 1 and calls loadNovels, while
 * load-more increments it. Results come back to onSortNovel or onSortNovelError, which read the
 * same counter to decide whether to replace the list or append to it.
 */
package com.garrolin.apphome.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.UmengEvents;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.component.header.SortHeader;
import com.garrolin.apphome.server.entity.SortNovel;
import com.garrolin.apphome.server.entity.SortTab;
import com.garrolin.apphome.server.entity.SortValue;
import com.garrolin.apphome.ui.adapter.SortNovelAdapter;
import com.garrolin.apphome.ui.adapter.SortParamAdapter;
import com.garrolin.apphome.ui.adapter.SortTabAdapter;
import com.garrolin.apphome.ui.contract.RankContract;
import com.garrolin.apphome.ui.presenter.RankPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.home.SortParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import app.util2.ToastUtils;

/**
 * 排行榜列表页面
 */
@Route(path = "/home/rank/novel")
public class RankNovelFragment extends BasePresenterFragment<RankPresenter> implements RankContract.IView {
    /**
     * 分类参数
     */
    @BindView(R2.id.rv_params)
    MyRecyclerView rvParams;
    /**
     * 榜单标签
     */
    @BindView(R2.id.rv_tab)
    MyRecyclerView rvTab;
    /**
     * 头部排序
     */
    @BindView(R2.id.headerSort)
    SortHeader headerSort;
    /**
     * 列表
     */
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    /**
     * 页面状态
     */
    @BindView(R2.id.stateView)
    StateView stateView;
    /**
     * 刷新
     */
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    /**
     * 排行榜分类code
     */
    @Autowired(name = "rankCode")
    @JvmField
    String rankCode;
    /**
     * 榜单数据分类
     */
    @Autowired(name = "countType")
    @JvmField
    String countType;
    /**
     * 排行榜分类Id
     */
    @Autowired(name = "classifyId")
    @JvmField
    String classifyId;
    /**
     * 漫画/小说
     */
    @Autowired(name = "bookType")
    @JvmField
    String bookType;

    /**
     * Rebuilt on every onParams call, with allParams always at index 0 and the server's entries
     * after it.
     */
    private List<SortParams> paramsList;
    private SortTabAdapter tabAdapter;
    private SortParamAdapter paramAdapter;
    private SortNovelAdapter novelAdapter;
    private LinearLayoutManager paramLayoutManager;

    /**
     * allParams is created in onLazyLoad, and selectedParams starts as that entry so loadNovels
     * has a classify filter before any param is clicked.
     */
    private SortParams allParams, selectedParams;
    /**
     * Stays null until onSortTab receives a non-empty list, and the retry listener uses that null
     * to restart from params rather than reload books.
     */
    private SortTab currentTab;
    /**
     * The count type sent with each book request; it is null when the current tab has no count
     * types, and then loadNovels sends nothing.
     */
    private SortValue selectedValue;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_rank;
    }

    /**
     * Resets the filter state and starts the params, then tabs, then books chain; novelAdapter
     * must already exist from initViews because it is used here.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        paramsList = new ArrayList<>();
        allParams = new SortParams("全部");
        selectedParams = allParams;
        novelAdapter.setClassifyId(allParams.getClassifyId());
        getPresenter().loadRankParams(0, bookType);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // On a tab click, the first count type of the tab becomes the default sort and the header
        // is redrawn with index 0 selected.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            tabAdapter.setSelectIndex(position);
            currentTab = tabAdapter.getItem(position);
            if (currentTab != null && currentTab.getCountTypeList() != null && !currentTab.getCountTypeList().isEmpty()) {
                selectedValue = currentTab.getCountTypeList().get(0);
                if (currentTab != null) {
                    headerSort.setData(currentTab.getCountTypeList(), currentTab.getRemark(), 0);
                }
            } else {
                // When the clicked tab has no count types, selectedValue becomes null, so the
                // loadNovels call below sends no request and the old list stays on screen.
                selectedValue = null;
            }
            page = 1;
            loadNovels(page);
            UmengEvents.trackPageCountWithSecond("排行榜", currentTab.getRankName());
        });
        // Changes only the classify filter; the current tab and sort value are kept and the list
        // restarts at page 1.
        paramAdapter.setOnItemClickListener((adapter, view, position) -> {
            paramAdapter.setSelectIndex(position);
            selectedParams = paramAdapter.getItem(position);
            page = 1;
            loadNovels(page);
        });
        // The page is incremented before the request, and onSortNovel decrements it again if that
        // page comes back empty.
        novelAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            loadNovels(page);
        });
        novelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // bookType "2" opens the manga detail page
            ARouter.getInstance().build(TextUtils.equals(bookType, "2") ? "/read/manga/detail" : "/read/novel")
                    .withString("novel_id", novelAdapter.getItem(position).getBookId())
                    .withString("page_from", "排行榜")
                    .withString("title_from", currentTab.getRankName())
                    .navigation();
        });
        headerSort.setOnSortChangeListener(value -> {
            selectedValue = value;
            page = 1;
            loadNovels(page);
        });
        mFreshView.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadNovels(page);
        });
        // A retry with no tab chosen yet restarts the whole chain from params, because loadNovels
        // would do nothing while currentTab is null.
        stateView.setOnStateListener(() -> {
            if (currentTab == null) {
                getPresenter().loadRankParams(0, bookType);
                return;
            }
            page = 1;
            loadNovels(page);
        });
    }

    /**
     * Builds the three lists: tabs and books scroll vertically and params scroll horizontally.
     */
    @Override
    protected void initViews() {
        tabAdapter = new SortTabAdapter(getActivity());
        rvTab.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvTab.setAdapter(tabAdapter);
        // A zero change duration removes the cross-fade when an item is redrawn, for example when
        // setSelectIndex re-renders the old and new selection.
        if (rvTab.getItemAnimator() != null) {
            rvTab.getItemAnimator().setChangeDuration(0);
        }
        paramAdapter = new SortParamAdapter(getActivity());
        paramLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rvParams.setLayoutManager(paramLayoutManager);
        rvParams.setAdapter(paramAdapter);
        novelAdapter = new SortNovelAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(novelAdapter);
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    /**
     * Builds the param list as "all" followed by the server list, so a server list [A, B] becomes
     * [all, A, B] with indexes 0 to 2.
     */
    @Override
    public void onParams(ArrayList<SortParams> list) {
        paramsList.clear();
        paramsList.add(allParams);
        paramsList.addAll(list);
        paramAdapter.setList(paramsList);
        // Selects the entry whose classifyId matches the routed one. The loop does not break, so
        // the last match wins, and with no match the previous selectedParams is kept.
        if (!TextUtils.isEmpty(classifyId)) {
            for (int i = 0; i < paramsList.size(); i++) {
                if (TextUtils.equals(paramsList.get(i).getClassifyId(), classifyId)) {
                    paramAdapter.setSelectIndex(i);
                    selectedParams = paramAdapter.getItem(i);
                    novelAdapter.setClassifyId(selectedParams.getClassifyId());
                }
            }
        }
        // Tabs are requested only after params arrive, so onSortTab always sees the param
        // selection already settled.
        getPresenter().loadSortTab(bookType);
    }

    /**
     * An empty tab list changes nothing, so no books are loaded and the state view stays as it
     * was.
     */
    @Override
    public void onSortTab(ArrayList<SortTab> list) {
        if (!list.isEmpty()) {
            tabAdapter.setList(list);
            // Defaults to the first tab, then overrides it with the last tab whose rankCode equals
            // the routed rankCode.
            currentTab = list.get(0);
            if (!TextUtils.isEmpty(rankCode)) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getRankCode(), rankCode)) {
                        currentTab = list.get(i);
                        tabAdapter.setSelectIndex(i);
                    }
                }
            }
            // The sort defaults to count type 0. If the values are [a, b, c] and countType equals
            // b, selectedValue becomes b and the header is given index 1.
            if (currentTab.getCountTypeList() != null && !currentTab.getCountTypeList().isEmpty()) {
                selectedValue = currentTab.getCountTypeList().get(0);
                headerSort.setData(currentTab.getCountTypeList(), currentTab.getRemark(), 0);
                if (!TextUtils.isEmpty(countType)) {
                    for (int i = 0; i < currentTab.getCountTypeList().size(); i++) {
                        if (TextUtils.equals(countType, currentTab.getCountTypeList().get(i).getValue())) {
                            selectedValue = currentTab.getCountTypeList().get(i);
                            headerSort.setData(currentTab.getCountTypeList(), currentTab.getRemark(), i);
                        }
                    }
                }
            } else {
                // The routed rankCode, countType and classifyId are never cleared, so they apply
                // again whenever params or tabs are reloaded.
                selectedValue = null;
            }
            page = 1;
            loadNovels(page);
        }
    }

    @Override
    public void onSortError(Throwable throwable) {
        mFreshView.stopRefreshing();
        stateView.showError(throwable);
    }

    @Override
    public void onSortNovel(ArrayList<SortNovel> list) {
        mFreshView.stopRefreshing();
        headerSort.setVisibility(View.VISIBLE);
        stateView.hide();
        if (page == 1) {
            if (list.isEmpty()) {
                novelAdapter.setList(new ArrayList<>());
                novelAdapter.loadMoreEnd();
                stateView.showEmpty();
            } else {
                novelAdapter.setList(list);
                // A page with fewer than 10 items is treated as the last one. For example, 7 items
                // ends load-more, while 10 items lets the next page load.
                if (list.size() < 10) {
                    novelAdapter.loadMoreEnd();
                } else {
                    novelAdapter.loadMoreComplete();
                }
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page moves page back by one, so the counter again names the last
                // page that actually had data.
                page--;
                novelAdapter.loadMoreEnd();
            } else {
                novelAdapter.addData(list);
                if (list.size() < 10) {
                    novelAdapter.loadMoreEnd();
                } else {
                    novelAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onSortNovelError(Throwable throwable) {
        mFreshView.stopRefreshing();
        if (page == 1) {
            novelAdapter.setList(new ArrayList<>());
            stateView.showError(throwable);
        } else {
            ToastUtils.show(throwable.getMessage());
            novelAdapter.loadMoreEnd();
        }
    }

    /**
     * Sends a request only when tab, params and sort value are all set. Otherwise the call does
     * nothing, which the tab-click and retry paths rely on.
     */
    private void loadNovels(int page) {
        if (currentTab != null && selectedParams != null && selectedValue != null) {
            // Keeps the adapter's classify id in step with the filter that the request uses.
            novelAdapter.setClassifyId(selectedParams.getClassifyId());
            getPresenter().loadNovelRank(currentTab.getRankCode(), selectedValue.getValue(), selectedParams.getClassifyId(), bookType, page);
        }
    }
}
