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
import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.appcommunity.ui.adapter.FollowTagAdapter;
import com.garrolin.appcommunity.ui.contract.CircleFollowContract;
import com.garrolin.appcommunity.ui.presenter.CircleFollowPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import app.util2.ToastUtils;

import kotlin.jvm.JvmField;

/**
 * 关注 - 圈子（书圈与话题）
 */
@Route(path = "/community/follow/circle")
public class CircleFollowFragment extends BasePresenterFragment<CircleFollowPresenter> implements
        CircleFollowContract.IView, StateView.OnStateListener {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    @Autowired(name = "user_id")
    @JvmField
    int userId;

    private FollowTagAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_circle_follow;
    }

    @Override
    protected void initViews() {
        adapter = new FollowTagAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.view_follow);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        stateView.setOnStateListener(this);
        mFreshView.setOnRefreshListener(this::onRefresh);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        getPresenter().loadFollows(userId, page);
    }

    private void onRefresh(RefreshLayout layout) {
        onStateRetry();
    }

    @Override
    public void onStateRetry() {
        page = 1;
        getPresenter().loadFollows(userId, page);
    }

    private void loadMore() {
        page++;
        getPresenter().loadFollows(userId, page);
    }

    /**
     * A book circle opens the circle page; a topic opens the tag page.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        TagCircle item = adapter.getItem(position);
        if (item.isBook()) {
            ARouter.getInstance().build("/community/tag/circle")
                    .withString("novel_id", String.valueOf(item.getCircleId())).navigation();
        } else {
            ARouter.getInstance().build("/community/tag/detail")
                    .withString("tagId", String.valueOf(item.getCircleId()))
                    .withString("tagName", item.getCircleName()).navigation();
        }
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        if (view.getId() == R.id.view_follow) {
            TagCircle item = adapter.getItem(position);
            if (item.isFollow()) {
                getPresenter().unfollowCircle(item.getCircleId(), position, false);
            } else {
                getPresenter().followCircle(item.getCircleId(), position, true);
            }
        }
    }

    @Override
    public void onResult(ArrayList<TagCircle> list) {
        mFreshView.finishRefresh();
        page = ListPages.show(adapter, stateView, page, list, 15);
    }

    @Override
    public void onError(Throwable e) {
        mFreshView.finishRefresh();
        page = ListPages.fail(adapter, stateView, page, e);
    }

    @Override
    public void onFollowSucc(int position, boolean isFollow, int count) {
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getItem(position).setAttStatus(isFollow ? "2" : "1");
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
