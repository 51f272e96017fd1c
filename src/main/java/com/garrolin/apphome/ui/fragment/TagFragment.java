package com.garrolin.apphome.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapter.TagAdapter;
import com.garrolin.apphome.ui.contract.TagContract;
import com.garrolin.apphome.ui.presenter.TagPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;
import app.util2.ToastUtils;

/**
 * 分类页的标签列表：按作品类型（小说、女频、漫画、听书）分页加载标签，点击进入标签详情
 */
@Route(path = "/home/fragment/tag")
public class TagFragment extends BasePresenterFragment<TagPresenter> implements TagContract.IView {
    /** mTypes 的顺序（小说、女频、漫画、听书）对应的作品类型 */
    public static final String[] TYPES = {"1", "4", "2", "3"};

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindViews({R2.id.tv_novel, R2.id.tv_girl, R2.id.tv_manga, R2.id.tv_listen})
    List<TextView> mTypes;

    @Autowired(name = "bookType")
    @JvmField
    String bookType = "1";

    private TagAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_tag;
    }

    @Override
    protected void initViews() {
        adapter = new TagAdapter(getActivity());
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvList.setAdapter(adapter);
        showType();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            TagItem item = adapter.getItem(position);
            ARouter.getInstance().build("/community/tag/detail")
                    .withString("tagId", item.getTagId())
                    .withString("tagName", item.getTagName())
                    .withString("book_type", bookType)
                    .navigation();
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            loadTags();
        });
        mFreshView.setOnRefreshListener(refreshLayout -> reload());
        stateView.setOnStateListener(this::reload);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        reload();
    }

    @OnClick({R2.id.tv_novel, R2.id.tv_girl, R2.id.tv_manga, R2.id.tv_listen})
    void onClick(View view) {
        int index = mTypes.indexOf(view);
        if (index >= 0 && !TYPES[index].equals(bookType)) {
            bookType = TYPES[index];
            showType();
            reload();
        }
    }

    private void showType() {
        for (int i = 0; i < mTypes.size(); i++) {
            mTypes.get(i).setSelected(TYPES[i].equals(bookType));
        }
    }

    private void reload() {
        page = 1;
        loadTags();
    }

    private void loadTags() {
        getPresenter().loadTags(page, Integer.parseInt(bookType));
    }

    /**
     * The presenter hands back the type it was asked for, not a page; paging is kept here.
     */
    @Override
    public void onTags(ArrayList<TagItem> tags, int type) {
        mFreshView.finishRefresh();
        stateView.hide();
        if (page == 1) {
            adapter.setList(tags);
            if (tags.isEmpty()) {
                stateView.showEmpty();
            }
        } else if (tags.isEmpty()) {
            page--;
        } else {
            adapter.addData(tags);
        }
        if (tags.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onTagsError(Throwable error) {
        mFreshView.finishRefresh();
        if (page == 1) {
            adapter.setList(new ArrayList<>());
            stateView.showError(error);
        } else {
            page--;
            adapter.loadMoreEnd();
            ToastUtils.show(error.getMessage());
        }
    }
}
