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
import com.garrolin.appcommunity.ui.contract.CommunityCollectionContract;
import com.garrolin.appcommunity.ui.dialog.CollectionOptionDialog;
import com.garrolin.appcommunity.ui.dialog.ShareCollectionDialog;
import com.garrolin.appcommunity.ui.presenter.CommunityCollectionPresenter;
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
 * 社区 - 书单频道
 */
@Route(path = "/community/fragment/community_collection")
public class CommunityCollectionFragment extends BasePresenterFragment<CommunityCollectionPresenter> implements
        CommunityCollectionContract.IView, StateView.OnStateListener {
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.rl_child)
    RelativeLayout rlChild;

    /**
     * The channel's tab index; events 25 and 53 name the tab to refresh.
     */
    @Autowired(name = "index")
    @JvmField
    int channelIndex;
    /**
     * 书单的排序方式
     */
    private int sortType = 1;

    private CollectionAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_collection;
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
        getPresenter().loadCollections(page, sortType);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        // 25 and 53 carry the index of the channel tab to reload; 119: a book list changed
        if (codedValue.getCode() == 119) {
            onStateRetry();
        } else if ((codedValue.getCode() == 25 || codedValue.getCode() == 53)
                && codedValue.getValue() instanceof Integer && (Integer) codedValue.getValue() == channelIndex) {
            if (codedValue.getCode() == 53) rvList.smoothScrollToPosition(0);
            onStateRetry();
        }
    }

    @Override
    public void onStateRetry() {
        page = 1;
        getPresenter().loadCollections(page, sortType);
    }

    private void loadMore() {
        page++;
        getPresenter().loadCollections(page, sortType);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        ARouter.getInstance().build("/community/collection/detail")
                .withInt("collection_id", adapter.getItem(position).getListId()).navigation();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        CollectionList item = adapter.getItem(position);
        if (view.getId() == R.id.tv_star) {
            if (item.isCollect()) {
                getPresenter().cancelCollect4(item.getListId(), position);
            } else {
                getPresenter().collect4(item.getListId(), position);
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
                getPresenter().share2(item.getListId(), position);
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
                DialogHelper.showDialog(getActivity(), new ReportDialog(getActivity(), reason -> getPresenter().report2(id, 3, 1, reason)));
            }

            @Override
            public void onDelete() {
                DialogHelper.showConfirm(getActivity(), "确认删除书单？删除后无法恢复", "", "点错了", "删除", new CommonDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        getPresenter().deleteCollection3(id, position);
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
        if (data.size() < 20) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError(String msg) {
        if (page == 1 && adapter.getData().isEmpty()) {
            stateView.showMessage(msg);
        } else {
            ToastUtils.show(msg);
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onReportError(Throwable th) {
        ToastUtils.show("举报失败，请稍后再试");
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
    public void onCollect(int id, String msg) {
        if (id >= 0 && id < adapter.getData().size()) {
            adapter.getItem(id).addCollection();
            adapter.getItem(id).setIsCollect("1");
            adapter.notifyItemChanged(id + adapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onCancelCollect(int id, String msg) {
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
