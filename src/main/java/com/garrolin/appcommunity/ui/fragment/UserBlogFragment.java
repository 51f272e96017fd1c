/*
 * Lists one user's posts on a profile tab, on the blog list its base class runs. load asks the
 * presenter for that user's current page, and like, delete, share and report go to the presenter's
 * blog calls. Event 34 reloads it, and results always show with the scroll flag off.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.ui.contract.UserBlogContract;
import com.garrolin.appcommunity.ui.presenter.UserBlogPresenter;
import com.garrolin.libservice.server.entity.community.Blog;

import java.util.ArrayList;

import app.codes.CodedValue;

import kotlin.jvm.JvmField;

/**
 * 个人主页 - 帖子
 */
@Route(path = "/community/user/blog")
public class UserBlogFragment extends BlogListFragment<UserBlogPresenter> implements UserBlogContract.IView {
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Stays 0 where the route gives no userId.
     */
    @Autowired(name = "userId")
    @JvmField
    int userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_user_blog;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        // 34: the home page refreshed while this tab was showing
        if (codedValue.getCode() == 34) {
            // Reloads through onStateRetry.
            onStateRetry();
        }
    }

    @Override
    protected void load() {
        getPresenter().loadUserBlog(userId, page);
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
    public void onResult(ArrayList<Blog> data) {
        // false: results on a user's tab never carry the scroll flag.
        showList(data, false);
    }

    @Override
    public void onError(Throwable e) {
        showListError(e);
    }
}
