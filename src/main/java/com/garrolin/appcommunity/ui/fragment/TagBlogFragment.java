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
import com.garrolin.appcommunity.ui.adapter.BlogAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.BlogDecoration;
import com.garrolin.appcommunity.ui.contract.TagBlogContract;
import com.garrolin.appcommunity.ui.dialog.BlogListOptionDialog;
import com.garrolin.appcommunity.ui.presenter.TagBlogPresenter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.ui.dialog.ShareBlogDialog;

import java.util.ArrayList;
import java.util.List;

import app.codes.CodedValue;
import app.util2.ToastUtils;
import dialog.DialogHelper;

import kotlin.jvm.JvmField;

/**
 * 标签页 - 动态
 */
@Route(path = "/community/tag/blog")
public class TagBlogFragment extends BasePresenterFragment<TagBlogPresenter> implements TagBlogContract.IView,
        StateView.OnStateListener {
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;

    @Autowired(name = "tagId")
    @JvmField
    String tagId;

    private BlogAdapter adapter;
    private int page = 1;
    /**
     * Post ids with a like request in flight; taps on them are ignored until it answers.
     */
    private final List<String> likingIds = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_tag_blog;
    }

    @Override
    protected void initViews() {
        adapter = new BlogAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new BlogDecoration());
        adapter.addChildClickViewIds(R.id.rl_like, R.id.tv_share, R.id.tv_comment);
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        stateView.setOnStateListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.setOptionClickListener((mine, y, position, postId) ->
                DialogHelper.showOptionDialog(getActivity(), new BlogListOptionDialog(getActivity(), y, postId, mine, new BlogListOptionDialog.OnOptionClickListener() {
                    @Override
                    public void onDelete(int id) {
                        getPresenter().deleteBlog(id, position);
                    }

                    @Override
                    public void onReport(int id) {
                        DialogHelper.showDialog(getActivity(), new ReportDialog(getActivity(), reason -> getPresenter().reportBlog(id, 3, 1, reason)));
                    }
                })));
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadBlogs(false);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        // 21: the tag page refreshed; 7: its sort changed
        if (codedValue.getCode() == 21 || codedValue.getCode() == 7) {
            page = 1;
            loadBlogs(codedValue.getCode() == 7);
        }
    }

    @Override
    public void onStateRetry() {
        page = 1;
        loadBlogs(false);
    }

    /**
     * Tag posts are listed as a circle of type 2; the tag page's sort button picks hot or new.
     */
    private void loadBlogs(boolean scroll) {
        boolean sortHot = !(getActivity() instanceof com.garrolin.appcommunity.ui.activity.TagDetailActivity)
                || ((com.garrolin.appcommunity.ui.activity.TagDetailActivity) getActivity()).isSortAsc();
        getPresenter().loadBlogs(tagId, 2, page, 15, sortHot, scroll);
    }

    private void loadMore() {
        page++;
        loadBlogs(false);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        Blog blog = adapter.getItem(position);
        ARouter.getInstance().build("/community/blog/detail").withInt("postId", blog.getPostId()).navigation();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        Blog blog = adapter.getItem(position);
        if (view.getId() == R.id.rl_like) {
            String id = String.valueOf(blog.getPostId());
            if (likingIds.contains(id)) return;
            likingIds.add(id);
            if (blog.isThumb()) {
                getPresenter().unlikeBlog(blog.getPostId(), position);
            } else {
                getPresenter().likeBlog(blog.getPostId(), position);
            }
        } else if (view.getId() == R.id.tv_share) {
            DialogHelper.showDialog(getActivity(), new ShareBlogDialog(getActivity(), blog, getActivity(), new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    getPresenter().shareBlog(blog.getPostId(), position);
                }
            }));
        } else if (view.getId() == R.id.tv_comment) {
            ARouter.getInstance().build("/community/blog/detail").withInt("postId", blog.getPostId())
                    .withBoolean("scroll", true).navigation();
        }
    }

    @Override
    public void onListResult(ArrayList<Blog> data, boolean isLoadMore) {
        stateView.hide();
        if (page == 1) {
            adapter.setList(data);
            // isLoadMore here is the scroll flag: a sort change brings the list back to the top.
            if (isLoadMore) rvList.scrollToPosition(0);
            if (data.isEmpty()) stateView.showEmpty();
        } else if (data.isEmpty()) {
            page--;
        } else {
            adapter.addData(data);
        }
        if (data.size() < 15) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onListError(Throwable e) {
        if (page == 1) {
            stateView.showError(e);
        } else {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onDeleteBlogSucc(int id) {
        if (id >= 0 && id < adapter.getData().size()) adapter.removeAt(id);
    }

    @Override
    public void onDeleteError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onLikeBlogSucc(int id, String type, boolean isLike) {
        likingIds.remove(type);
        if (id >= 0 && id < adapter.getData().size()) {
            Blog blog = adapter.getItem(id);
            if (isLike) {
                blog.addThumb();
                blog.setIsThumb("1");
            } else {
                blog.removeThumb();
                blog.setIsThumb("0");
            }
            adapter.notifyItemChanged(id + adapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onLikeError(Throwable e, String type) {
        likingIds.remove(type);
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onShareSucc(int id) {
        if (id >= 0 && id < adapter.getData().size()) {
            adapter.getItem(id).addShare();
            adapter.notifyItemChanged(id + adapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onReportSucc() {
        ToastUtils.show("举报成功,系统将会核实处理");
    }

    @Override
    public void onReportError(Throwable e) {
        ToastUtils.show("举报失败，请稍后再试");
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
