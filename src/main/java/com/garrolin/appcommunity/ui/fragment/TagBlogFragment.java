/*
 * Lists one tag's posts on the blog list its base class runs, asking the presenter for the tag as
 * circle type 2 in pages of 15. The sort order is read from the host TagDetailActivity at each
 * load, so the fragment keeps none of its own. Refresh and sort events restart at page 1, and a
 * sort change sets the scroll flag on that request.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.ui.contract.TagBlogContract;
import com.garrolin.appcommunity.ui.presenter.TagBlogPresenter;
import com.garrolin.libservice.server.entity.community.Blog;

import java.util.ArrayList;

import app.codes.CodedValue;

import kotlin.jvm.JvmField;

/**
 * 标签页 - 动态
 */
@Route(path = "/community/tag/blog")
public class TagBlogFragment extends BlogListFragment<TagBlogPresenter> implements TagBlogContract.IView {
    /**
     * Sent to the presenter as it stands and may be null when the route gives no tagId.
     */
    @Autowired(name = "tagId")
    @JvmField
    String tagId;

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_tag_blog;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        // 21: the tag page refreshed; 7: its sort changed
        if (codedValue.getCode() == 21 || codedValue.getCode() == 7) {
            // Reset before loadBlogs, which sends the current page.
            page = 1;
            loadBlogs(codedValue.getCode() == 7);
        }
    }

    @Override
    protected void load() {
        loadBlogs(false);
    }

    /**
     * Tag posts are listed as a circle of type 2; the tag page's sort button picks hot or new.
     */
    private void loadBlogs(boolean scroll) {
        // Hosted anywhere other than TagDetailActivity, the list sorts hot; inside it, isSortAsc()
        // decides.
        boolean sortHot = !(getActivity() instanceof com.garrolin.appcommunity.ui.activity.TagDetailActivity)
                || ((com.garrolin.appcommunity.ui.activity.TagDetailActivity) getActivity()).isSortAsc();
        // The scroll flag is handed to the presenter along with the request.
        getPresenter().loadBlogs(tagId, 2, page, 15, sortHot, scroll);
    }

    @Override
    protected void like(int postId, int position, boolean unlike) {
        // unlike true asks to undo the like.
        if (unlike) getPresenter().unlikeBlog(postId, position);
        else getPresenter().likeBlog(postId, position);
    }

    @Override
    protected void delete(int id, int position) {
        getPresenter().deleteBlog(id, position);
    }

    @Override
    protected void share(int postId, int position) {
        getPresenter().shareBlog(postId, position);
    }

    @Override
    protected void report(int id, int reason) {
        getPresenter().reportBlog(id, 3, 1, reason);
    }

    @Override
    public void onListResult(ArrayList<Blog> data, boolean isLoadMore) {
        // isLoadMore here is the scroll flag: a sort change brings the list back to the top.
        showList(data, isLoadMore);
    }

    @Override
    public void onListError(Throwable e) {
        showListError(e);
    }
}
