/*
 * Lists the circles a user follows, book circles and topics alike, on the paged, refreshable
 * follow list its base class runs. The base class calls load with its current page, and load asks
 * the presenter for that user's follows. Row taps route by the row's kind. The follow button asks
 * the presenter to follow or unfollow, and the presenter reports back through onFollowSucc with
 * the position captured at the tap, which then marks that row.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.appcommunity.ui.adapter.FollowTagAdapter;
import com.garrolin.appcommunity.ui.contract.CircleFollowContract;
import com.garrolin.appcommunity.ui.presenter.CircleFollowPresenter;

import kotlin.jvm.JvmField;

/**
 * 关注 - 圈子（书圈与话题）
 */
@Route(path = "/community/follow/circle")
public class CircleFollowFragment extends FollowListFragment<CircleFollowPresenter, TagCircle> implements
        CircleFollowContract.IView {
    /**
     * Whose follows to list. It comes from the "user_id" route argument and stays 0 where none is
     * given.
     */
    @Autowired(name = "user_id")
    @JvmField
    int userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_circle_follow;
    }

    @Override
    protected BaseQuickAdapter<TagCircle, ?> newAdapter() {
        return new FollowTagAdapter(getActivity());
    }

    @Override
    protected void load() {
        getPresenter().loadFollows(userId, page);
    }

    /**
     * A book circle opens the circle page; a topic opens the tag page.
     */
    @Override
    protected void onItemClick(TagCircle item) {
        if (item.isBook()) {
            ARouter.getInstance().build("/community/tag/circle")
                    .withString("novel_id", String.valueOf(item.getCircleId())).navigation();
        } else {
            ARouter.getInstance().build("/community/tag/detail")
                    .withString("tagId", String.valueOf(item.getCircleId()))
                    .withString("tagName", item.getCircleName()).navigation();
        }
    }

    @Override
    protected void onFollowClick(TagCircle item, int position) {
        if (item.isFollow()) {
            getPresenter().unfollowCircle(item.getCircleId(), position, false);
        } else {
            getPresenter().followCircle(item.getCircleId(), position, true);
        }
    }

    @Override
    public void onFollowSucc(int position, boolean isFollow, int count) {
        // The position was captured when the button was tapped, and the list may have been
        // reloaded since, so positions outside the current data are ignored.
        if (position >= 0 && position < adapter.getData().size()) {
            // Status "2" is written on a follow and "1" on an unfollow, the same values the row
            // reads back through isFollow.
            adapter.getItem(position).setAttStatus(isFollow ? "2" : "1");
            // Adapter positions count header views first, so the data index is shifted by the
            // header count; with one header, data row 3 is adapter item 4.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }
}
