/*
 * Shows the tags of one book type in a two-column grid, loaded page by page from TagPresenter.
 * reload starts again at page 1, and load-more raises page before asking again; both send page and
 * bookType through loadTags. Replies arrive in onTags or onTagsError, which finish the
 * pull-to-refresh, choose between replacing and appending by page, and roll page back when a later
 * page fails or is empty.
 */
package com.garrolin.apphome.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.adapter.TagAdapter;
import com.garrolin.apphome.ui.contract.TagContract;
import com.garrolin.apphome.ui.presenter.TagPresenter;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.ArrayList;

import app.util2.ToastUtils;

/**
 * 分类页的标签列表：按作品类型（小说、女频、漫画、听书）分页加载标签，点击进入标签详情
 */
@Route(path = "/home/fragment/tag")
public class TagFragment extends BookTypeFragment<TagPresenter> implements TagContract.IView {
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
    }

    @Override
    void reload() {
        page = 1;
        loadTags();
    }

    /**
     * bookType must be a decimal integer string, since it is parsed with Integer.parseInt here and
     * again in onTags.
     */
    private void loadTags() {
        getPresenter().loadTags(page, Integer.parseInt(bookType));
    }

    /**
     * The presenter hands back the type it was asked for, not a page; paging is kept here.
     */
    @Override
    public void onTags(ArrayList<TagItem> tags, int type) {
        // A reply for another type is dropped before it touches the refresh or state views, so an
        // older request cannot fill the grid once bookType has changed.
        if (type != Integer.parseInt(bookType)) {
            return;
        }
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
        // A full page is 20 tags: 20 keeps load-more on, while 12 or 0 ends it.
        if (tags.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onTagsError(Throwable error) {
        mFreshView.finishRefresh();
        // A failed first page empties the grid and shows the error; a failed later page keeps the
        // grid, steps page back and toasts the error message.
        if (page == 1) {
            adapter.setList(new ArrayList<>());
            stateView.showError(error);
        } else {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
            ToastUtils.show(error.getMessage());
        }
    }
}
