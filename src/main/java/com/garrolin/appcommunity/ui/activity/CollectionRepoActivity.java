/*
 * Shows a paged list of book collections in an order chosen in the list header. Every reload,
 * whether from first start, a pull-down, a scroll to the end or a new sort choice, calls
 * loadCollections with the shared page and sortType fields. The presenter answers through onResult
 * or onError; onCollect, onCancelCollect and onShareSucc update a single row's counts in place.
 * Tapping one of a row's four covers opens that book's reading page, and tapping the row opens the
 * collection detail.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.header.CollectionRepoHeader;
import com.garrolin.appcommunity.ui.adapter.CollectionRepoAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.BlogDecoration;
import com.garrolin.appcommunity.ui.contract.CollectionRepoContract;
import com.garrolin.appcommunity.ui.presenter.CollectionPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import app.util2.ToastUtils;

/**
 * 书单中心
 */
@Route(path = "/community/collection/repo")
public class CollectionRepoActivity extends BasePresenterActivity<CollectionPresenter> implements
        CollectionRepoContract.IView {
    /**
     * 当前页码，从1开始
     */
    private int page = 1;

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    private CollectionRepoAdapter adapter;
    private CollectionRepoHeader header;

    /**
     * Each collect or cancel reply removes its id from this list.
     */
    private List<String> pendingIds = new ArrayList<>();

    /**
     * 书单的排序方式
     */
    private int sortType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_collection_repo;
    }

    /**
     * The status bar colour and font follow the current night mode, with dark text on the light
     * background.
     */
    @Override
    protected void initCommon() {
        super.initCommon();
        ImmersionBar.with(this).statusBarColor(ThemeManager.getInstance().isNightMode() ? R.color.color_white_night : R.color.color_bg)
                .statusBarDarkFont(!ThemeManager.getInstance().isNightMode()).fitsSystemWindows(true).init();
    }

    /**
     * The first page is requested with the default sort here; later loads reuse page and sortType.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        getPresenter().loadCollections(page, sortType);
    }

    /**
     * Uses header and adapter, so initViews must have run first.
     */
    @Override
    protected void initData() {
        super.initData();
        header.setOnSortListener(this::onSortChanged);
        mFreshView.setOnRefreshListener(this::onRefreshRepos);
        adapter.setOnItemChildClickListener(this::onBookChildClick);
        adapter.setOnItemClickListener(this::onCollectionItemClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreRepos);
    }

    /**
     * Building the views wires the header into the adapter and registers the four cover ids that
     * onBookChildClick tells apart.
     */
    @Override
    protected void initViews() {
        header = new CollectionRepoHeader(this);
        adapter = new CollectionRepoAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new BlogDecoration());
        // A zero change duration makes the notifyItemChanged calls below redraw rows without a
        // fade.
        if (rvList.getItemAnimator() != null)
            rvList.getItemAnimator().setChangeDuration(0);
        adapter.setHeaderView(header);
        adapter.addChildClickViewIds(R.id.iv_list_1, R.id.iv_list_2, R.id.iv_list_3, R.id.iv_list_4);
    }

    /**
     * Only a later page steps page back and marks load-more failed, so the next scroll asks for
     * the same page again; a failed first page leaves the list as it was.
     */
    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
        mFreshView.stopRefreshing();
        if (page > 1) {
            page -= 1;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Page 1 replaces the list and scrolls back to the top; later pages append their rows.
     */
    @Override
    public void onResult(ArrayList<CollectionList> list) {
        mFreshView.stopRefreshing();
        if (page == 1) {
            if (list.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.setList(list);
                // On page 1, fewer than 15 rows end paging; on later pages, checked below, the
                // limit is 20, so a 17-row second page ends paging.
                if (list.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page lowers page again, so it keeps naming the last page that had
                // rows.
                page -= 1;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.addData(list);
                if (list.size() < 20) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    /**
     * index counts data rows only, and the header rows are added to it to get the adapter
     * position; with one header, index 2 refreshes position 3.
     */
    @Override
    public void onCollect(int index, String id) {
        pendingIds.remove(id);
        // The range check ignores replies whose row is no longer in the list, for example after a
        // reload.
        if (index >= 0 && index < adapter.getData().size()) {
            adapter.getItem(index).addCollection();
            adapter.getItem(index).setIsCollect("1");
            // The payload 0 goes with the change notice here, while onShareSucc sends none.
            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount(), 0);
        }
    }

    /**
     * Mirrors onCollect: it lowers the count, marks the row "0" and redraws it at index plus the
     * header count.
     */
    @Override
    public void onCancelCollect(int index, String id) {
        pendingIds.remove(id);
        if (index >= 0 && index < adapter.getData().size()) {
            adapter.getItem(index).cancelCollection();
            adapter.getItem(index).setIsCollect("0");
            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount(), 0);
        }
    }

    /**
     * Raises the share count of one row and redraws it at index plus the header count; an index
     * outside the data is ignored.
     */
    @Override
    public void onShareSucc(int index) {
        if (index >= 0 && index < adapter.getData().size()) {
            adapter.getItem(index).addShare();
            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
        }
    }

    /**
     * 点击列表item的子控件
     */
    private void onBookChildClick(BaseQuickAdapter ad, View v, int i) {
        // Covers 1 to 4 map to books 0 to 3; a cover whose book is absent does nothing, e.g.
        // iv_list_3 on a two-book list.
        List<NovelFrame> books = adapter.getItem(i).getBookList();
        if (v.getId() == R.id.iv_list_1) {
            if (books == null || books.size() <= 0) {
            } else {
                // The book id is passed as a string together with fixed source labels for the
                // reading page.
                ARouter.getInstance().build("/read/novel")
                        .withString("novel_id", String.valueOf(books.get(0).getBookId()))
                        .withString("page_from", "主页书单")
                        .withString("title_from", "主页书单")
                        .navigation();
            }
        } else if (v.getId() == R.id.iv_list_2) {
            if (books == null || books.size() <= 1) {
            } else {
                ARouter.getInstance().build("/read/novel")
                        .withString("novel_id", String.valueOf(books.get(1).getBookId()))
                        .withString("page_from", "主页书单")
                        .withString("title_from", "主页书单")
                        .navigation();
            }
        } else if (v.getId() == R.id.iv_list_3) {
            if (books == null || books.size() <= 2) {
            } else {
                ARouter.getInstance().build("/read/novel")
                        .withString("novel_id", String.valueOf(books.get(2).getBookId()))
                        .withString("page_from", "主页书单")
                        .withString("title_from", "主页书单")
                        .navigation();
            }
        } else if (v.getId() == R.id.iv_list_4) {
            if (books == null || books.size() <= 3) {
            } else {
                ARouter.getInstance().build("/read/novel")
                        .withString("novel_id", String.valueOf(books.get(3).getBookId()))
                        .withString("page_from", "主页书单")
                        .withString("title_from", "主页书单")
                        .navigation();
            }
        }
    }

    /**
     * 点击查看书单详情
     */
    private void onCollectionItemClick(BaseQuickAdapter ad, View v, int i) {
        // The detail page takes the collection id as an int extra.
        CollectionList bean = adapter.getItem(i);
        ARouter.getInstance().build("/community/collection/detail")
                .withInt("collection_id", bean.getListId())
                .navigation();
    }

    /**
     * 下拉刷新，重新加载第一页
     */
    private void onRefreshRepos(RefreshLayout layout) {
        // Keeps the current sortType, so a refresh reloads the same ordering from page 1.
        page = 1;
        getPresenter().loadCollections(page, sortType);
    }

    /**
     * 加载更多
     */
    private void loadMoreRepos() {
        // page is raised before the request; onError or an empty onResult lowers it again when
        // that page brings nothing.
        page += 1;
        getPresenter().loadCollections(page, sortType);
    }

    /**
     * 排序方式改变
     */
    private void onSortChanged(int sort) {
        // A new sort restarts from page 1, and onResult then replaces the list and scrolls to the
        // top.
        this.sortType = sort;
        page = 1;
        getPresenter().loadCollections(page, sortType);
    }
}
