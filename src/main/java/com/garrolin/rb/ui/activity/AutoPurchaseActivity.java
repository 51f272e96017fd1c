/*
 * Shows a paged, pull-to-refresh list of switch entries fetched through AutoPurchasePresenter, and
 * lets the user close an entry from its row. afterViews wires up the presenter, the refresh
 * callbacks and the adapter, then requests page 1. Refresh, load-more and a successful close each
 * call SwitchGetSwitchList, and the presenter answers through SwitchGetSwitchListReturn or
 * SwitchGetSwitchListOnerrowReturn. The pageNo field is shared state: it decides whether a result
 * replaces or extends listAll, and it is moved forward or back around each request. listAll is
 * passed to the adapter, and each result is merged into it before notifyDataSetChanged.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.AutoPurchaseAdapter;
import com.garrolin.rb.iview.AUtoPurchaseIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.presenter.AutoPurchasePresenter;
import com.garrolin.rb.service.bean.SwitchGetSwitchBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/autopurchase")
public class AutoPurchaseActivity extends BaseMvpActivity<AutoPurchasePresenter> implements AUtoPurchaseIView, OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    YbTokenService ybTokenService;
    @BindView(R.id.aAutoPurchaseRefresh)
    SmartRefreshLayout aAutoPurchaseRefresh;
    @BindView(R.id.aAutoPurchaseMaterialHeader)
    MaterialHeader aAutoPurchaseMaterialHeader;
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;
    @BindView(R.id.aAutoPurchase_recycleView)
    RecyclerView aAutoPurchase_recycleView;
    /**
     * Holds every page loaded since page 1 was last fetched; closing an entry indexes it by the
     * adapter position.
     */
    List<SwitchGetSwitchBean.DataBean.SwitchListBean> listAll;
    AutoPurchaseAdapter autoPurchaseAdapter;
    /**
     * This is the 1-based page number of the latest request; pageSize stays at 10 after initData.
     */
    int pageNo;
    int pageSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_purchase;
    }

    @Override
    public void afterViews() {
        // mView is set by hand right after construction so the presenter's callbacks reach this
        // activity.
        mPresenter = new AutoPurchasePresenter(this);
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();
        String colorStr = "#EB6EA5";
        int color = Color.parseColor(colorStr);
        aAutoPurchaseMaterialHeader.setColorSchemeColors(color);
        aAutoPurchaseRefresh.setOnRefreshListener(this);
        aAutoPurchaseRefresh.setOnLoadMoreListener(this);
        // initData has to run before initAdapter, because the adapter is built with listAll, which
        // is still null until then.
        initData();
        initAdapter();
        // The first load asks for page "1" with size "10", since paging values are passed to the
        // presenter as strings.
        mPresenter.SwitchGetSwitchList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    private void initData() {
        listAll = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
    }

    @OnClick(R.id.aAutoPurchase_Img_Back)
    public void aAutoPurchase_Img_Back() {
        finish();
    }

    public void initAdapter() {
        autoPurchaseAdapter = new AutoPurchaseAdapter(R.layout.item_autopurchase_layout, listAll, this);
        autoPurchaseAdapter.setOnItemChildClickListener(this);
        // the list itself does not scroll vertically
        aAutoPurchase_recycleView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        aAutoPurchase_recycleView.setAdapter(autoPurchaseAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The close request is keyed by the row's resourceId, and on success
            // SwitchAddOrCancelSwitchReturn reloads from page 1 instead of removing the row
            // locally.
            case R.id.iAutoPurchase_Layout_Close:
                mPresenter.SwitchAddOrCancelSwitch("1", String.valueOf(listAll.get(position).getResourceId()), "0");
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the result clear listAll instead of appending to it.
        pageNo = 1;
        mPresenter.SwitchGetSwitchList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before the request and is rolled back on failure, so after an error
        // the next load-more asks for the failed page again.
        pageNo++;
        mPresenter.SwitchGetSwitchList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void SwitchGetSwitchListReturn(SwitchGetSwitchBean switchGetSwitchBean) {
        // A page-1 result replaces the list, and any later page is appended.
        if (pageNo == 1) {
            listAll.clear();
        }
        listAll.addAll(switchGetSwitchBean.getData().getSwitchList());
        // There are three outcomes: an empty list shows the empty layout and turns load-more off;
        // rows plus a non-empty page keep load-more on; an empty page after earlier rows shows the
        // consulant_bottonNo footer and turns load-more off. Example: pages 1 and 2 return 10 each
        // and page 3 returns 0, so listAll holds 20, the footer shows, and loading stops.
        if (listAll.size() != 0) {
            noHaveDate_Layout.setVisibility(View.GONE);
            if (switchGetSwitchBean.getData().getSwitchList().size() != 0) {
                consulant_bottonNo.setVisibility(View.GONE);
                aAutoPurchaseRefresh.setEnableLoadMore(true);
            } else {
                consulant_bottonNo.setVisibility(View.VISIBLE);
                aAutoPurchaseRefresh.setEnableLoadMore(false);
            }
        } else {
            consulant_bottonNo.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            aAutoPurchaseRefresh.setEnableLoadMore(false);
        }
        autoPurchaseAdapter.notifyDataSetChanged();
        // Both finish calls run whichever gesture started the request, so the active indicator
        // always stops.
        aAutoPurchaseRefresh.finishRefresh();
        aAutoPurchaseRefresh.finishLoadMore();
    }

    @Override
    public void SwitchGetSwitchListOnerrowReturn() {
        // Page 1 is never rolled back, so pageNo stays at least 1.
        if (pageNo > 1) {
            pageNo--;
        }
        aAutoPurchaseRefresh.finishRefresh();
        aAutoPurchaseRefresh.finishLoadMore();
    }

    @Override
    public void SwitchAddOrCancelSwitchReturn(RbSuccessBean rbSuccessBean) {
        ToastUtil.ToastMsg(this, "关闭成功");
        // The list is reloaded from the first page so the closed entry no longer appears.
        pageNo = 1;
        mPresenter.SwitchGetSwitchList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void SwitchAddOrCancelSwitchOnerrowReturn() {

    }
}
