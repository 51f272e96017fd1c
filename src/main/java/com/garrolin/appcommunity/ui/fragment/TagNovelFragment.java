/*
 * Shows a paged list of works for one tag, under a header whose sort choice changes the book type.
 * onLazyLoad requests page 1 and the load-more listener advances the page. onNovelResult and
 * onError then replace the list, append to it, or roll the counter back, so page names the last
 * page that loaded. Event code 22 and a sort change both restart from page 1 with the current tag
 * and book type.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.header.TagNovelHeader;
import com.garrolin.appcommunity.ui.adapter.WorksAdapter;
import com.garrolin.appcommunity.ui.contract.TagNovelContract;
import com.garrolin.appcommunity.ui.presenter.TagNovelPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import app.codes.CodedValue;
import app.util2.ToastUtils;

import java.util.ArrayList;

import kotlin.jvm.JvmField;

/**
 * 标签页作品
 */
@Route(path = "/community/tag/novel")
public class TagNovelFragment extends BasePresenterFragment<TagNovelPresenter> implements TagNovelContract.IView {
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;

    @Autowired(name = "tagId")
    @JvmField
    String tagId;
    @Autowired(name = "tagName")
    @JvmField
    String tagName;
    @Autowired(name = "book_type")
    @JvmField
    String bookType;

    private WorksAdapter adapter;
    private TagNovelHeader header;

    /**
     * One-based page counter shared by every load; each request sends its current value.
     */
    private int page = 1;

    /**
     * Manga items open the manga detail route and all others open the novel route. The book id is
     * sent as a string, and the tag name is passed as the origin title.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelFrame frame=this.adapter.getItem(position);
        if(frame==null)return;
        ARouter.getInstance().build((frame.isManga())? "/read/manga/detail": "/read/novel")
                .withString("novel_id", this.adapter.getItem(position).getBookId() + "")
                .withString("page_from","标签页")
                .withString("title_from",tagName)
                .navigation();
    }

    private void loadMore() {
        // Incremented before the request; onError or an empty result decrements it again.
        page++;
        getPresenter().loadTagNovel(tagId, page, bookType);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        getPresenter().loadTagNovel(tagId, page, bookType);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        header.setOnTagNovelSortListener(type -> applyBookType(type));
    }

    @Override
    protected void initViews() {
        adapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        // The header starts with the book type that is held when the views are built.
        header = new TagNovelHeader(getActivity(),bookType);
        adapter.addHeaderView(header);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        if (codedValue.getCode() == 22) {
            // Resetting to page 1 makes onNovelResult replace the list instead of appending to it.
            page = 1;
            getPresenter().loadTagNovel(tagId, page, bookType);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A failure on page 1 shows the error view. On later pages the page counter is rolled
        // back and the load-more state is marked as failed.
        if (page == 1) {
            stateView.showError(throwable);
        } else {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onNovelResult(ArrayList<NovelFrame> frames) {
        stateView.hide();
        if (page == 1) {
            // An empty first page clears any earlier list, closes load-more and shows the empty
            // view.
            if (frames.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.getLoadMoreModule().loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                adapter.setList(frames);
                // A short page ends paging. With 15 or more items another page may follow, so 15
                // items allow one more load while 10 items end it.
                if (frames.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (frames.isEmpty()) {
                // An empty later page means no more data, and the counter returns to the last page
                // that had items.
                page--;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.addData(frames);
                if (frames.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_tag_novel;
    }

    /**
     * Called from the header's sort listener. Resetting page makes the reply replace the list.
     */
    private void applyBookType(String type){
        this.bookType=type;
        page=1;
        getPresenter().loadTagNovel(tagId, page, bookType);
    }
}
