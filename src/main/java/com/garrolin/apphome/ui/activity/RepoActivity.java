/*
 * Shows a paged, filterable book list. A RepoHeader at the top of the RecyclerView holds the
 * filter options and reports changes through applyParams and a summary line through
 * showParamsText. Every load goes through RepoPresenter.loadRepo with the current filters and
 * page, and results come back to onRepo or onRepoError. Filter options for book types "1", "2" and
 * "4" arrive in onParams. page is shared: refresh and filter changes reset it to 1, load-more
 * increments it, and an empty later page rolls it back. A collapsed filter bar appears once the
 * header scrolls away.
 */
package com.garrolin.apphome.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.component.header.RepoHeader;
import com.garrolin.apphome.server.entity.RepoParam;
import com.garrolin.apphome.ui.adapter.RepoAdapter;
import com.garrolin.apphome.ui.contract.RepoContract;
import com.garrolin.apphome.ui.presenter.RepoPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.ArrayList;

import kotlin.jvm.JvmField;

import app.util2.ToastUtils;

/**
 * 分类查询列表
 */
@Route(path = "/home/repo")
public class RepoActivity extends BasePresenterActivity<RepoPresenter> implements RepoContract.IView {
    @BindView(5110)
    BarView barView;
    @BindView(5625)
    MyRecyclerView rvList;
    @BindView(5422)
    MyRefreshLayout mFreshView;
    @BindView(5840)
    TextView tvParams;
    @BindView(5609)
    RelativeLayout rlParams;
    @BindView(5352)
    ImageView ivSearch;
    @Autowired(name = "type")
    @JvmField
    String type;
    @Autowired(name = "type_name")
    @JvmField
    String typeName;
    @Autowired(name = "word")
    @JvmField
    String word;
    @Autowired(name = "state")
    @JvmField
    String state;
    @Autowired(name = "free")
    @JvmField
    String free;
    @Autowired(name = "rank")
    @JvmField
    String rank;
    @Autowired(name = "isMember")
    @JvmField
    boolean isMember;
    @Autowired(name = "book_type")
    @JvmField
    String bookType = "1";

    private RepoHeader header;
    private RepoAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Not routed; it stays null until the header reports a selection through applyParams.
     */
    String classifyId;
    private String filterCategory;
    private String filterOrder;

    /**
     * A pull-to-refresh always restarts at page 1 with the current filters.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().loadRepo(bookType, type, classifyId, filterCategory, filterOrder, state, free, rank, page);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Manga items open the manga detail route and others open the novel route; the book id is
        // sent as a string and type as the source title.
        ARouter.getInstance().build(this.adapter.getItem(position).isManga()?"/read/manga/detail":"/read/novel")
                .withString("novel_id", String.valueOf(this.adapter.getItem(position).getBookId()))
                .withString("page_from", "书库")
                .withString("title_from", type)
                .navigation();
    }


    private void onLoadMore() {
        // Incremented before the request; onRepo decrements it again if this page comes back
        // empty.
        page++;
        getPresenter().loadRepo(bookType, type, classifyId, filterCategory, filterOrder, state, free, rank, page);
    }


    /**
     * Overwrites every filter field with the header's selection and restarts paging at page 1, so
     * onRepo replaces the list instead of appending.
     */
    private void applyParams(String bookType, String type, String classifyId, String filterCategory, String filterOrder, String state, String free, String rank) {
        this.bookType = bookType;
        this.type = type;
        this.classifyId = classifyId;
        this.filterCategory = filterCategory;
        this.filterOrder = filterOrder;
        this.state = state;
        this.free = free;
        this.rank = rank;
        page = 1;
        getPresenter().loadRepo(this.bookType, this.type, classifyId, this.filterCategory, this.filterOrder, this.state, this.free, this.rank, page);
    }

    private void showParamsText(String text) {
        tvParams.setText(text);
    }

    @OnClick({5840, 5352})
    public void onClick(View view) {
        int id = view.getId();
        // Scrolls back to the header so the full filters are visible and hides the collapsed bar;
        // onScrolled would also hide it once position 0 is shown.
        if (id == R.id.tv_params) {
            LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
            // The cast holds because initViews installs a LinearLayoutManager.
            manager.scrollToPositionWithOffset(0, 0);
            rlParams.setVisibility(View.GONE);
        } else if (id == R.id.iv_search) {
            ARouter.getInstance().build("/home/search")
                    .withString("from", "书库")
                    .navigation();
        }
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        if (nightMode) {
            ivSearch.setImageResource(R.drawable.icon_tag_search_night);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Requests filter options for the three book types; each answer arrives separately in
        // onParams or onParamsError.
        getPresenter().loadParams("1");
        getPresenter().loadParams("2");
        getPresenter().loadParams("4");
    }

    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::onRefresh);
        // adapter is created in initViews, so that must have run before these listeners are set.
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        // Show the collapsed filter bar once the header has scrolled out of view.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the header added in initViews, so any other first position means
                // the header is off screen.
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstPosition != 0) {
                    if (rlParams.getVisibility() == View.GONE) {
                        rlParams.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rlParams.getVisibility() == View.VISIBLE) {
                        rlParams.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void initViews() {
        // Members always get free set to "2" before the header is built, overriding any routed
        // "free" value.
        if(isMember){
            free = "2";
        }
        // The header receives the routed filters as its starting selection plus the two callbacks
        // it uses to report changes.
        header = new RepoHeader(this, bookType, type, word, state, free, rank, this::applyParams, this::showParamsText);
        adapter = new RepoAdapter(this);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        adapter.addHeaderView(header);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_label;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Repo");
    }

    @Override
    public void onRepo(ArrayList<NovelFrame> frames) {
        mFreshView.finishRefresh();
        header.showContent();
        // Page 1 replaces the list and later pages append to it; a page with fewer than 15 items
        // ends loading, for example 12 items ends it while 15 allows another load-more.
        if (page == 1) {
            if (frames.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.loadMoreEnd();
                // An empty first page clears old results and lets the header show its empty state.
                header.showEmpty();
            } else {
                adapter.setList(frames);
                if (frames.size() < 15) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            if (frames.isEmpty()) {
                // Rolling back means the next load-more asks for the same page again instead of
                // skipping one.
                page--;
                adapter.loadMoreEnd();
            } else {
                adapter.addData(frames);
                if (frames.size() < 15) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onRepoError(Throwable throwable) {
        mFreshView.finishRefresh();
        ToastUtils.show(throwable.getMessage());
        header.showContent();
        // With nothing loaded yet the header shows the error; otherwise existing items stay and
        // load-more stops.
        if (adapter.getData().isEmpty()) {
            if (header != null) {
                header.showError(throwable);
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onParams(ArrayList<RepoParam> params, String bookType) {
        if (header != null) {
            header.addParams(params, bookType);
        }
        // This runs once for each of the three parameter responses; when bookType is empty, only
        // the "1" response sets it to "1" and selects that type in the header.
        if (TextUtils.isEmpty(this.bookType)) {
            if (TextUtils.equals(bookType, "1")) {
                this.bookType = "1";
                header.setTypeParam("1");
            }
        } else {
            header.setTypeParam(this.bookType);
        }
    }

    @Override
    public void onParamsError(Throwable throwable) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the "Repo" page time is counted only while visible.
        MobclickAgent.onPageStart("Repo");
    }
}
