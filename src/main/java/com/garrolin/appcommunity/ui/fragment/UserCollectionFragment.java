package com.garrolin.appcommunity.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.ui.adapter.CollectionAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.BlogDecoration;
import com.garrolin.appcommunity.ui.contract.UserCollectionContract;
import com.garrolin.appcommunity.ui.dialog.CollectionOptionDialog;
import com.garrolin.appcommunity.ui.dialog.ShareCollectionDialog;
import com.garrolin.appcommunity.ui.presenter.UserCollectionPresenter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import java.util.ArrayList;

import app.codes.CodedValue;
import app.util2.ToastUtils;
import dialog.DialogHelper;

import kotlin.jvm.JvmField;

/**
 * 个人主页 - 书单
 */
@Route(path = "/community/user/collection")
public class UserCollectionFragment extends BasePresenterFragment<UserCollectionPresenter> implements
        UserCollectionContract.IView, StateView.OnStateListener {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;

    @Autowired(name = "userId")
    @JvmField
    int userId;

    private CollectionAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_user_collection;
    }

    @Override
    protected void initViews() {
        adapter = new CollectionAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new BlogDecoration());
        adapter.addChildClickViewIds(R.id.tv_share, R.id.tv_comment, R.id.tv_star);
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        stateView.setOnStateListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.setOnOptionClickListener(this::onOptionClick);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        getPresenter().loadCollections(userId, page);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        // 112: the home page refreshed while this tab was showing; 119: a book list changed
        if (codedValue.getCode() == 112 || codedValue.getCode() == 119) {
            onStateRetry();
        }
    }

    @Override
    public void onStateRetry() {
        page = 1;
        getPresenter().loadCollections(userId, page);
    }

    private void loadMore() {
        page++;
        getPresenter().loadCollections(userId, page);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        ARouter.getInstance().build("/community/collection/detail")
                .withInt("collection_id", adapter.getItem(position).getListId()).navigation();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        CollectionList item = adapter.getItem(position);
        if (view.getId() == R.id.tv_star) {
            if (item.isCollect()) {
                getPresenter().cancelCollect3(item.getListId(), position);
            } else {
                getPresenter().collect3(item.getListId(), position);
            }
        } else if (view.getId() == R.id.tv_share) {
            share(item, position);
        } else if (view.getId() == R.id.tv_comment) {
            ARouter.getInstance().build("/community/collection/detail")
                    .withInt("collection_id", item.getListId()).withBoolean("scroll", true).navigation();
        }
    }

    private void share(CollectionList item, int position) {
        DialogHelper.showDialog(getActivity(), new ShareCollectionDialog(getActivity(), item, getActivity(), new BaseBottomDialog.OnCommonListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                getPresenter().shareCollection(item.getListId(), position);
            }
        }));
    }

    private void onOptionClick(boolean isMy, int y, int position, int id) {
        CollectionList item = adapter.getItem(position);
        DialogHelper.showDialog(getActivity(), new CollectionOptionDialog(getActivity(), isMy, new CollectionOptionDialog.OnOptionClickListener() {
            @Override
            public void onShare() {
                share(item, position);
            }

            @Override
            public void onReport() {
                DialogHelper.showDialog(getActivity(), new ReportDialog(getActivity(), reason -> getPresenter().reportCollection2(id, 3, 1, reason)));
            }

            @Override
            public void onDelete() {
                DialogHelper.showConfirm(getActivity(), "确认删除书单？删除后无法恢复", "", "点错了", "删除", new CommonDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        getPresenter().deleteCollection2(id, position);
                    }
                });
            }
        }));
    }

    @Override
    public void onResult(ArrayList<CollectionList> data) {
        stateView.hide();
        if (page == 1) {
            adapter.setList(data);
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
    public void onError(Throwable e) {
        if (page == 1 && adapter.getData().isEmpty()) {
            stateView.showError(e);
        } else {
            ToastUtils.show(e.getMessage());
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onReportSucc() {
        ToastUtils.show("举报成功,系统将会核实处理");
    }

    @Override
    public void onDelete(int id) {
        if (id >= 0 && id < adapter.getData().size()) adapter.removeAt(id);
    }

    @Override
    public void onCollect(int id, String type) {
        if (id >= 0 && id < adapter.getData().size()) {
            adapter.getItem(id).addCollection();
            adapter.getItem(id).setIsCollect("1");
            adapter.notifyItemChanged(id + adapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onCancelCollect(int id, String type) {
        if (id >= 0 && id < adapter.getData().size()) {
            adapter.getItem(id).cancelCollection();
            adapter.getItem(id).setIsCollect("0");
            adapter.notifyItemChanged(id + adapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onShareSucc(int id) {
        if (id >= 0 && id < adapter.getData().size()) {
            adapter.getItem(id).addShare();
            adapter.notifyItemChanged(id + adapter.getHeaderLayoutCount());
        }
    }
}
