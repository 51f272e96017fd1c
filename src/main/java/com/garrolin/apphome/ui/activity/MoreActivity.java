/*
 * Shows a paged list of recommended NovelRec items for one region. regionId, title and page arrive
 * through routing extras, and the lifecycle hooks set up views, track the page, set the title and
 * request a page from the presenter. The presenter answers through onList or onListError, which
 * either replace the list when themeType is 1 or append to it, and which manage the load-more
 * footer and the empty or error states. Pull to refresh, retry and load-more all reuse loadMore,
 * with themeType acting as the page counter.
 */
package com.garrolin.apphome.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.UmengEvents;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.component.footer.LibraryMoreFooter;
import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.apphome.ui.adapter.MoreAdapter;
import com.garrolin.apphome.ui.contract.MoreContract;
import com.garrolin.apphome.ui.presenter.MorePresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.decoration.VerticalDeco;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;

import kotlin.jvm.JvmField;

@Route(path = "/home/more")
public class MoreActivity extends BasePresenterActivity<MorePresenter> implements MoreContract.IView {
    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @Autowired(name = "regionId")
    @JvmField
    int regionId;
    @Autowired(name = "title")
    @JvmField
    String title;
    @Autowired(name = "page")
    @JvmField
    String page;

    private MoreAdapter adapter;
    private LibraryMoreFooter footer;

    @Override
    protected void initCommon() {
        super.initCommon();
        // Reports the page using page and title as received from the extras; both are null if the
        // caller sent neither.
        UmengEvents.trackPageCountWithSecond(page, title);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        barView.setTitle(title);
        // Loads with whatever themeType currently holds; refresh and retry reset it to 1 before
        // loading.
        getPresenter().loadMore(regionId, themeType);
    }

    @Override
    protected void initData() {
        super.initData();
        // Item taps open the manga detail route for manga items and the novel route otherwise,
        // passing the resource id as a string and this screen's title as the origin.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            ARouter.getInstance().build(adapter.getItem(position).isManga()
                    ? "/read/manga/detail"
                    : "/read/novel")
                    .withString("novel_id", String.valueOf(adapter.getItem(position).getResourceId()))
                    .withString("page_from", "书城二级")
                    .withString("title_from", title).navigation();
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // themeType is advanced before the request; onList undoes this step when the returned
            // page is empty.
            themeType++;
            getPresenter().loadMore(regionId, themeType);
        });
        mFreshView.setOnRefreshListener(this::refreshList);
        stateView.setOnStateListener(this::retryLoad);
    }

    /*刷新列表*/
    private void refreshList(RefreshLayout l) {
        // Resetting to 1 makes onList replace the list instead of appending to it.
        themeType = 1;
        getPresenter().loadMore(regionId, themeType);
    }

    /*重新加载*/
    private void retryLoad() {
        themeType = 1;
        getPresenter().loadMore(regionId, themeType);
    }

    @Override
    protected void initViews() {
        // adapter and footer are created here and used by initData and onList, so those must run
        // only after initViews.
        adapter = new MoreAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new VerticalDeco(10, 0));
        footer = new LibraryMoreFooter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_more;
    }

    @Override
    public void onList(ArrayList<NovelRec> moreResult) {
        stateView.hide();
        mFreshView.finishRefresh();
        // The footer is removed first so a short page never adds it a second time.
        adapter.removeAllFooterView();
        // themeType 1 means a first page, so the list is replaced; any other value appends.
        if (themeType == 1) {
            if (moreResult.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.loadMoreEnd();
                stateView.showEmpty();
            } else {
                adapter.setList(moreResult);
                // Fewer than 15 items marks the last page: 9 items ends load-more and shows the
                // footer, while exactly 15 leaves load-more open for the next page.
                if (moreResult.size() < 15) {
                    adapter.loadMoreEnd(true);
                    adapter.addFooterView(footer);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            if (moreResult.isEmpty()) {
                // An empty later page rolls themeType back, so it again names the last page that
                // held data.
                themeType--;
                adapter.loadMoreEnd();
            } else {
                adapter.addData(moreResult);
                if (moreResult.size() < 15) {
                    adapter.loadMoreEnd(true);
                    adapter.addFooterView(footer);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onListError(Throwable error) {
        mFreshView.finishRefresh();
        // With nothing shown yet the error takes over the screen; otherwise the loaded items stay
        // and load-more is ended with the footer shown.
        if (adapter.getData().isEmpty()) {
            stateView.showError(error);
        } else {
            adapter.addFooterView(footer);
            adapter.loadMoreEnd(true);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd here and onPageStart in onResume use the same fixed name, so each resume and
        // pause pair is counted as one visit.
        MobclickAgent.onPageEnd("LibraryMore");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LibraryMore");
    }
}
