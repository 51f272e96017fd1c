/*
 * Shows one user's followers in a paged list. initData loads page 1, pull-to-refresh and the state
 * view's retry reset to page 1, and load-more asks for the next page. The presenter answers
 * through onResult or onError, where ListPages gets the adapter and state view and returns the
 * page to keep. Tapping a row opens that follower's page. Tapping its follow button follows or
 * unfollows according to the row's flag, and the presenter's callbacks then flip that flag and
 * redraw the row.
 */
package com.garrolin.appcommunity.ui.activity;

import android.text.TextUtils;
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
import com.garrolin.appcommunity.ui.fragment.ListPages;
import com.garrolin.appcommunity.ui.contract.CommunityFansContract;
import com.garrolin.appcommunity.ui.presenter.CommunityFansPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import app.util2.ToastUtils;

import kotlin.jvm.JvmField;

/**
 * 粉丝列表：某个用户的粉丝，可关注或取消关注
 */
@Route(path = "/community/fans")
public class CommunityFansActivity extends BasePresenterActivity<CommunityFansPresenter> implements
        CommunityFansContract.IView, StateView.OnStateListener {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.view_state)
    StateView viewState;

    /**
     * Set from the int user_id extra when the ARouter injector runs.
     */
    @Autowired(name = "user_id")
    @JvmField
    int userId;

    private CommunityFansAdapter adapter;
    /**
     * The page last requested; it starts at 1 and is replaced by what ListPages returns after each
     * reply.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_fans;
    }

    @Override
    protected void initViews() {
        // Uses the own-list title when userId as text equals the cm user id held by
        // UserInfoManager, for example 42 and "42"; otherwise it uses the other-user title.
        barView.setTitle(TextUtils.equals(String.valueOf(userId), UserInfoManager.getInstance().getCmUserId()) ? "我的粉丝" : "TA的粉丝");
        barView.setLeftListener(v -> finish());
        adapter = new CommunityFansAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Registers the follow button so that taps on it reach onItemChildClick rather than the
        // row click.
        adapter.addChildClickViewIds(R.id.view_follow);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mFreshView.setOnRefreshListener(this::onRefresh);
        viewState.setOnStateListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadFans(page, userId);
    }

    private void onRefresh(RefreshLayout layout) {
        page = 1;
        getPresenter().loadFans(page, userId);
    }

    private void loadMore() {
        // The page is bumped before the request, and onError lets ListPages.fail decide which page
        // is kept afterwards.
        page++;
        getPresenter().loadFans(page, userId);
    }

    @Override
    public void onStateRetry() {
        page = 1;
        getPresenter().loadFans(page, userId);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        // The user page route receives the id as a string, while this screen reads its own user_id
        // as an int.
        UserPage user = adapter.getItem(position);
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(user.getCmUserId()))
                .navigation();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        if (view.getId() == R.id.view_follow) {
            UserPage user = adapter.getItem(position);
            // Follows or unfollows according to the row's current flag; the position goes along so
            // the callback can update that row.
            if (user.isFollow()) {
                getPresenter().removeFollow3(user.getCmUserId(), position);
            } else {
                getPresenter().follow(user.getCmUserId(), position);
            }
        }
    }

    @Override
    public void onResult(ArrayList<UserPage> users) {
        // Stops the refresh spinner whether the result came from a refresh, the first load or a
        // load-more.
        mFreshView.finishRefresh();
        // A short page (fewer than 15) is the last one.
        page = ListPages.show(adapter, viewState, page, users, 15);
    }

    @Override
    public void onError(Throwable th) {
        mFreshView.finishRefresh();
        // The page is replaced by the value ListPages.fail returns, and the next loadMore
        // increments that value.
        page = ListPages.fail(adapter, viewState, page, th);
    }

    @Override
    public void onFollowSucc(int position) {
        // A position outside the current data, for example after a refresh shrank the list, is
        // ignored instead of throwing.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getItem(position).setIsAtt("1");
            // Adapter positions count header views, so with one header, data item 0 is redrawn at
            // position 1.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onFollowError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onRemoveFollow(int position) {
        // Uses the same range guard as onFollowSucc; "0" clears the flag that "1" set.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getItem(position).setIsAtt("0");
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onRemoveFollowError(String message) {
        ToastUtils.show(message);
    }
}
