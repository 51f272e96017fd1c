/*
 * Shows a paged list of users loaded for userId, built on FollowListFragment, which supplies the
 * inherited adapter, page counter and click hooks that this class fills in. load asks the
 * presenter for the current page. Tapping a row opens that user's page, and tapping the follow
 * button follows or unfollows through the presenter. The presenter answers with the row position,
 * and setFollow flips that row's isAtt flag in place instead of reloading the list.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.ui.adapter.CommunityFansAdapter;
import com.garrolin.appcommunity.ui.contract.UserFollowContract;
import com.garrolin.appcommunity.ui.presenter.UserFollowPresenter;
import com.garrolin.libservice.server.entity.user.UserPage;

import app.util2.ToastUtils;

import kotlin.jvm.JvmField;

/**
 * 关注 - 用户
 */
@Route(path = "/community/follow/user")
public class UserFollowFragment extends FollowListFragment<UserFollowPresenter, UserPage> implements UserFollowContract.IView {
    /**
     * Filled by ARouter injection from the "user_id" argument and stays 0 when the argument is
     * missing.
     */
    @Autowired(name = "user_id")
    @JvmField
    int userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_user_follow;
    }

    @Override
    protected BaseQuickAdapter<UserPage, ?> newAdapter() {
        return new CommunityFansAdapter(getActivity());
    }

    @Override
    protected void load() {
        getPresenter().loadFollows(page, userId);
    }

    @Override
    protected void onItemClick(UserPage user) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(user.getCmUserId()))
                .navigation();
    }

    @Override
    protected void onFollowClick(UserPage user, int position) {
        // The row's current isFollow state picks the action, so the button toggles. The position
        // travels with the request so that the reply can update the same row.
        if (user.isFollow()) {
            getPresenter().unfollowUser(user.getCmUserId(), position);
        } else {
            getPresenter().followUser(user.getCmUserId(), position);
        }
    }

    @Override
    public void onFollowSucc(int position, String message) {
        // onFollowSucc writes "1" and onRemoveFollow writes "0" into the row's isAtt; the server
        // message is not shown.
        setFollow(position, "1");
    }

    @Override
    public void onRemoveFollow(int position, String message) {
        setFollow(position, "0");
    }

    private void setFollow(int position, String state) {
        // Positions outside the current data, such as -1 or a row past a list that has since
        // shrunk, are ignored instead of indexing past the end.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getItem(position).setIsAtt(state);
            // Adapter positions also count header views, so with one header, data row 3 is redrawn
            // at adapter position 4.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onFollowError(String errorMessage, String errorCode) {
        // A failed follow or unfollow only shows the server's message, and the row keeps its old
        // state.
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onRemoveFollowError(String errorMessage, String errorCode) {
        ToastUtils.show(errorMessage);
    }
}
