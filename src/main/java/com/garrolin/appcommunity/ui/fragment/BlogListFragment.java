/*
 * Holds what every paged post list shares: subclasses supply load, like, delete, share and report,
 * and their results come back through the public on… methods. page is the request state: retry
 * resets it to 1, and load-more increments it before loading. showList and showListError pass page
 * to ListPages and keep the page it returns. Item taps open post detail, and child taps like,
 * share or open the comments. The option menu offers delete or report.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.ui.adapter.BlogAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.BlogDecoration;
import com.garrolin.appcommunity.ui.dialog.BlogListOptionDialog;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.ui.dialog.ShareBlogDialog;

import java.util.ArrayList;
import java.util.List;

import app.util2.ToastUtils;
import dialog.DialogHelper;

/**
 * A paged list of posts (a tag's and a user's): what both do alike; each subclass names its
 * presenter (the type argument), layout, events and the presenter's calls.
 */
public abstract class BlogListFragment<P extends IBasePresenter> extends BasePresenterFragment<P>
        implements StateView.OnStateListener {
    /** Bound by each subclass's _ViewBinding. */
    MyRecyclerView rvList;
    StateView stateView;

    protected BlogAdapter adapter;
    /**
     * Pages count from 1; onStateRetry resets to 1 for a fresh first page.
     */
    protected int page = 1;
    /**
     * Post ids with a like request in flight; taps on them are ignored until it answers.
     */
    private final List<String> likingIds = new ArrayList<>();

    protected abstract void load();

    protected abstract void like(int postId, int position, boolean unlike);

    protected abstract void delete(int id, int position);

    protected abstract void share(int postId, int position);

    protected abstract void report(int id, int reason);

    @Override
    protected void initViews() {
        adapter = new BlogAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new BlogDecoration());
        adapter.addChildClickViewIds(R.id.rl_like, R.id.tv_share, R.id.tv_comment);
        // Change animations are turned off so the like and share refreshes redraw without a fade.
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        stateView.setOnStateListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        // The dialog receives whether the post is the user's own, the tap's y position and the
        // post id; delete also carries the row position, so the removal can be matched to a row.
        adapter.setOptionClickListener((mine, y, position, postId) ->
                DialogHelper.showOptionDialog(getActivity(), new BlogListOptionDialog(getActivity(), y, postId, mine, new BlogListOptionDialog.OnOptionClickListener() {
                    @Override
                    public void onDelete(int id) {
                        delete(id, position);
                    }

                    @Override
                    public void onReport(int id) {
                        // The reason chosen in the report dialog goes to report together with the
                        // id from the options dialog.
                        DialogHelper.showDialog(getActivity(), new ReportDialog(getActivity(), reason -> report(id, reason)));
                    }
                })));
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        load();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onStateRetry() {
        page = 1;
        load();
    }

    private void loadMore() {
        // The page is raised before loading; ListPages.fail decides which page is kept if the
        // request fails.
        page++;
        load();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        Blog blog = adapter.getItem(position);
        ARouter.getInstance().build("/community/blog/detail").withInt("postId", blog.getPostId()).navigation();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        Blog blog = adapter.getItem(position);
        if (view.getId() == R.id.rl_like) {
            String id = String.valueOf(blog.getPostId());
            // Keyed by the post id as text, e.g. post 57 is "57"; a second tap while "57" is
            // pending is ignored. isThumb is passed as unlike, so a liked post is unliked.
            if (likingIds.contains(id)) return;
            likingIds.add(id);
            like(blog.getPostId(), position, blog.isThumb());
        } else if (view.getId() == R.id.tv_share) {
            DialogHelper.showDialog(getActivity(), new ShareBlogDialog(getActivity(), blog, getActivity(), new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    share(blog.getPostId(), position);
                }
            }));
        } else if (view.getId() == R.id.tv_comment) {
            ARouter.getInstance().build("/community/blog/detail").withInt("postId", blog.getPostId())
                    .withBoolean("scroll", true).navigation();
        }
    }

    /** A page of posts; {@code scroll} brings a fresh first page back to the top. */
    protected void showList(ArrayList<Blog> data, boolean scroll) {
        // Only a first page with scroll set jumps back to the top; later pages keep the scroll
        // position.
        if (scroll && page == 1) rvList.scrollToPosition(0);
        page = ListPages.show(adapter, stateView, page, data, 15);
    }

    protected void showListError(Throwable e) {
        page = ListPages.fail(adapter, stateView, page, e);
    }

    public void onDeleteBlogSucc(int id) {
        // id is used as a data index and checked against the list size, so an index past the end
        // removes nothing.
        if (id >= 0 && id < adapter.getData().size()) adapter.removeAt(id);
    }

    public void onDeleteError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    public void onLikeBlogSucc(int id, String type, boolean isLike) {
        // type must match the key added in onItemChildClick (the post id as text), or that post's
        // like taps stay ignored.
        likingIds.remove(type);
        if (id >= 0 && id < adapter.getData().size()) {
            Blog blog = adapter.getItem(id);
            if (isLike) {
                // The count and flag are changed locally rather than reloaded, so the row matches
                // the server's answer at once.
                blog.addThumb();
                blog.setIsThumb("1");
            } else {
                blog.removeThumb();
                blog.setIsThumb("0");
            }
            // The payload 0 asks for a partial rebind of that row, with the header count added
            // back to reach the adapter position.
            adapter.notifyItemChanged(id + adapter.getHeaderLayoutCount(), 0);
        }
    }

    public void onLikeError(Throwable e, String type) {
        // The key is released on failure too, so the user can tap like again.
        likingIds.remove(type);
        ToastUtils.show(e.getMessage());
    }

    public void onShareSucc(int id) {
        if (id >= 0 && id < adapter.getData().size()) {
            // The share count is raised only after share confirms, and the same bounds check skips
            // a stale index.
            adapter.getItem(id).addShare();
            adapter.notifyItemChanged(id + adapter.getHeaderLayoutCount(), 0);
        }
    }

    public void onReportSucc() {
        ToastUtils.show("举报成功,系统将会核实处理");
    }

    public void onReportError(Throwable e) {
        ToastUtils.show("举报失败，请稍后再试");
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
