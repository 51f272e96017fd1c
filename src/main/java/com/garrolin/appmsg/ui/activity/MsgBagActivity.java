/*
 * Shows bag messages at route /msg/bag as a paged list and opens the bonus screen for a tapped
 * bag. The first page is requested in initListeners, a pull on the refresh layout asks for the
 * next page, and event code 67 reloads from page 1. The presenter answers through onList or
 * onListError. Those replace or extend the list and step the inherited page counter back when a
 * page brings nothing or fails. The bar's right text opens the bag record screen.
 */
package com.garrolin.appmsg.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgBag;
import com.garrolin.appmsg.ui.adapter.MsgBagAdapter;
import com.garrolin.appmsg.ui.contract.MsgBagContract;
import com.garrolin.appmsg.ui.presenter.MsgBagPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

import app.codes.CodedValue;

import java.util.ArrayList;

import org.json.JSONObject;

@Route(path = "/msg/bag")
public class MsgBagActivity extends BasePresenterActivity<MsgBagPresenter> implements MsgBagContract.IView {

    private MsgBagAdapter bagAdapter;

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.barView)
    BarView barView;

    /**
     * Notice type sent with every load; it is the same "9" that the channel screen routes to this
     * page.
     */
    private int bagType = 9;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_bag;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        bagAdapter = new MsgBagAdapter(this);
        // Reverse layout puts item 0 at the bottom, so rows added by later pages appear above the
        // ones already shown.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(bagAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        getPresenter().loadMsgBag(bagType, page);
    }

    @Override
    protected void initData() {
        super.initData();
        bagAdapter.setOnItemClickListener((adapter, view, position) ->
                onBagItemClick(adapter, view, position));
        mFreshView.setOnRefreshListener(refreshLayout ->
                loadNextPage(refreshLayout));
        barView.setRightTextListener(view ->
                openBagRecord(view));
    }

    @Override
    protected void onEventMessage(CodedValue codedValue) {
        super.onEventMessage(codedValue);
        // reload the list from the first page
        if (codedValue.getCode() == 67) {
            // Resetting page to 1 makes onList replace the list rather than append to it.
            page = 1;
            getPresenter().loadMsgBag(bagType, page);
        }
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // The pull gesture here loads more rather than reloading: page rises before the request,
        // and onList or onListError lower it if that page is empty or fails. Example: on page 2 a
        // pull requests page 3, and an empty reply sets page back to 2.
        page++;
        getPresenter().loadMsgBag(bagType, page);
    }

    private static void openBagRecord(View view) {
        ARouter.getInstance().build("/msg/bag_record").navigation();
    }

    private void onBagItemClick(BaseQuickAdapter adapter, View view, int position) {
        MsgBag bag = bagAdapter.getItem(position);
        if (bag == null) return;
        // A null item, an empty jumpParam, a missing or empty bagId, or unparseable JSON each end
        // without navigating; JSON errors land in the empty catch. Example: jumpParam
        // {"bagId":"15"} opens /wife/bonus with bag_id "15".
        if (TextUtils.isEmpty(bag.getJumpParam())) return;
        try {
            JSONObject jsonObject = new JSONObject(bag.getJumpParam());
            String bagId = jsonObject.getString("bagId");
            if (TextUtils.isEmpty(bagId)) return;
            ARouter.getInstance().build("/wife/bonus").withString("bag_id", bagId).navigation();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onList(ArrayList<MsgBag> bags) {
        stateView.hide();
        mFreshView.finishRefresh();
        // An empty first page clears the adapter and shows the empty state.
        if (page == 1) {
            if (bags.isEmpty()) {
                bagAdapter.setList(new ArrayList<>());
                bagAdapter.notifyDataSetChanged();
                stateView.showEmpty();
            } else bagAdapter.setList(bags);
        } else {
            // no more data: stay on the previous page
            if (bags.isEmpty()) {
                page--;
            } else bagAdapter.addData(bags);
        }
    }

    @Override
    public void onListError(Throwable throwable) {
        mFreshView.finishRefresh();
        // a failed next page: stay on the previous page so the next pull asks for it again
        if (page > 1) page--;
        // The error view is shown only when no rows are on screen, so a failed later page leaves
        // loaded rows visible.
        if (bagAdapter.getData().isEmpty()) stateView.showError(throwable);
        else bagAdapter.notifyDataSetChanged();
    }
}
