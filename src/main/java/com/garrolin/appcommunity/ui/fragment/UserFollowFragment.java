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
import com.garrolin.appcommunity.ui.adapter.CommunityFansAdapter;
import com.garrolin.appcommunity.ui.contract.UserFollowContract;
import com.garrolin.appcommunity.ui.presenter.UserFollowPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import app.util2.ToastUtils;

import kotlin.jvm.JvmField;

/**
 * 关注 - 用户
 */
@Route(path = "/community/follow/user")
public class UserFollowFragment extends BasePresenterFragment<UserFollowPresenter> implements UserFollowContract.IView,
        StateView.OnStateListener {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.stateView)
    StateView stateView;

    @Autowired(name = "user_id")
    @JvmField
    int userId;

    private CommunityFansAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_user_follow;
    }

    @Override
    protected void initViews() {
        adapter = new CommunityFansAdapter(getActivity());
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
        getPresenter().loadFollows(page, userId);
    }

    private void onRefresh(RefreshLayout layout) {
        onStateRetry();
    }

    @Override
    public void onStateRetry() {
        page = 1;
        getPresenter().loadFollows(page, userId);
    }

    private void loadMore() {
        page++;
        getPresenter().loadFollows(page, userId);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(adapter.getItem(position).getCmUserId()))
                .navigation();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        if (view.getId() == R.id.view_follow) {
            UserPage user = adapter.getItem(position);
            if (user.isFollow()) {
                getPresenter().unfollowUser(user.getCmUserId(), position);
            } else {
                getPresenter().followUser(user.getCmUserId(), position);
            }
        }
    }

    @Override
    public void onResult(ArrayList<UserPage> data) {
        mFreshView.finishRefresh();
        page = ListPages.show(adapter, stateView, page, data, 15);
    }

    @Override
    public void onError(Throwable e) {
        mFreshView.finishRefresh();
        page = ListPages.fail(adapter, stateView, page, e);
    }

    @Override
    public void onFollowSucc(int position, String message) {
        setFollow(position, "1");
    }

    @Override
    public void onRemoveFollow(int position, String message) {
        setFollow(position, "0");
    }

    private void setFollow(int position, String state) {
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getItem(position).setIsAtt(state);
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onFollowError(String errorMessage, String errorCode) {
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onRemoveFollowError(String errorMessage, String errorCode) {
        ToastUtils.show(errorMessage);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
