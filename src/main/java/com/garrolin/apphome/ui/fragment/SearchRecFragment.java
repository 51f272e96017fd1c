/*
 * Shows one ranking list vertically, loaded page by page from SearchRecPresenter for the region
 * id. onLazyLoad and the state view's retry ask for page 1, load-more asks for the next page, and
 * replies come back through onRec or onRecError. All of these share the page field, which is
 * raised before a follow-up request and lowered again when that page fails or comes back empty. A
 * tap opens the item's detail page, passing regionName as the source title.
 */
package com.garrolin.apphome.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.apphome.ui.adapter.SearchRecAdapter;
import com.garrolin.apphome.ui.contract.SearchRecContract;
import com.garrolin.apphome.ui.presenter.SearchRecPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;

import kotlin.jvm.JvmField;

/**
 * 搜索页的一个推荐榜单：按榜单 id 分页加载内容，点击打开书籍详情
 */
@Route(path = "/home/fragment/rec")
public class SearchRecFragment extends BasePresenterFragment<SearchRecPresenter> implements SearchRecContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;

    /** 榜单 id */
    @Autowired(name = "region")
    @JvmField
    int region;
    /** 榜单名称 */
    @Autowired(name = "region_name")
    @JvmField
    String regionName;

    private SearchRecAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_search_rec;
    }

    @Override
    protected void initViews() {
        adapter = new SearchRecAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            NovelRec item = adapter.getItem(position);
            // Manga items go to the manga detail route and anything else goes to the novel route;
            // the resource id is sent as a string.
            ARouter.getInstance().build(item.isManga() ? "/read/manga/detail" : "/read/novel")
                    .withString("novel_id", String.valueOf(item.getResourceId()))
                    .withString("page_from", "搜索")
                    .withString("title_from", regionName)
                    .navigation();
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            getPresenter().loadRegionRec(region, page);
        });
        stateView.setOnStateListener(() -> {
            page = 1;
            getPresenter().loadRegionRec(region, page);
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        page = 1;
        getPresenter().loadRegionRec(region, page);
    }

    @Override
    public void onRec(ArrayList<NovelRec> list) {
        stateView.hide();
        if (page == 1) {
            adapter.setList(list);
            if (list.isEmpty()) {
                stateView.showEmpty();
            }
        } else if (list.isEmpty()) {
            // An empty later page is not counted: a reply for page 3 with no items puts page back
            // to 2, and the size check below then ends load-more.
            page--;
        } else {
            adapter.addData(list);
        }
        // A full page is 15 items: 15 keeps load-more on, while 7 or 0 marks the last page.
        if (list.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRecError(Throwable error) {
        // A failed first page shows the error in the state view; a failed later page keeps the
        // list, rolls page back and marks load-more as failed.
        if (page == 1) {
            stateView.showError(error);
        } else {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
