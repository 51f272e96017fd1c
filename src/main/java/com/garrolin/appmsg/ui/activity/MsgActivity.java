/*
 * Shows the list of message channels at route /msg/home and opens the matching message screen when
 * a channel is tapped. initViews creates the adapter and a vertical list, and initData then
 * attaches the tap handler and pull-to-refresh. Every resume and every pull asks the presenter to
 * load channels. The presenter replies through onChannel or onError, and each of those ends the
 * refresh animation.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.ui.adapter.MsgChannelAdapter;
import com.garrolin.appmsg.ui.contract.MsgContract;
import com.garrolin.appmsg.ui.presenter.MsgPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

import java.util.ArrayList;

import app.util2.ToastUtils;

@Route(path = "/msg/home")
public class MsgActivity extends BasePresenterActivity<MsgPresenter> implements MsgContract.IView {

    /**
     * Created in initViews and used by initData and the callbacks, so it must exist before those
     * run.
     */
    private MsgChannelAdapter channelAdapter;

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_home;
    }

    @Override
    protected void initViews() {
        channelAdapter = new MsgChannelAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(channelAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        channelAdapter.setOnItemClickListener((adapter, view, position) ->
                onChannelItemClick(adapter, view, position));
        mFreshView.setOnRefreshListener(refreshLayout ->
                refreshChannels(refreshLayout));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return from a channel screen, so the list is
        // reloaded each time the screen comes back.
        getPresenter().loadChannels();
    }

    /**
     * Reloads the whole list with no paging; the refresh indicator is stopped in onChannel or
     * onError rather than through the argument.
     */
    private void refreshChannels(RefreshLayout refreshLayout) {
        getPresenter().loadChannels();
    }

    private void onChannelItemClick(BaseQuickAdapter adapter, View view, int position) {
        MsgChannel item = channelAdapter.getItem(position);
        // noticeType is compared as a string: "2" to "6" and "9" each open their own route with
        // the channel id as the int extra channelId, and any other type does nothing. For example,
        // an item of type "9" opens /msg/bag, the bag message screen.
        switch (item.getNoticeType()) {
            case "2":
                ARouter.getInstance().build("/msg/like").withInt("channelId", item.getChannelId()).navigation();
                break;
            case "3":
                ARouter.getInstance().build("/msg/comment").withInt("channelId", item.getChannelId()).navigation();
                break;
            case "4":
                ARouter.getInstance().build("/msg/action").withInt("channelId", item.getChannelId()).navigation();
                break;
            case "5":
                ARouter.getInstance().build("/msg/yy").withInt("channelId", item.getChannelId()).navigation();
                break;
            case "6":
                ARouter.getInstance().build("/msg/cc").withInt("channelId", item.getChannelId()).navigation();
                break;
            case "9":
                ARouter.getInstance().build("/msg/bag").withInt("channelId", item.getChannelId()).navigation();
                break;
        }
    }

    @Override
    public void onChannel(ArrayList<MsgChannel> channels) {
        mFreshView.stopRefreshing();
        // An empty reply keeps the rows already shown instead of clearing them.
        if (!channels.isEmpty()) channelAdapter.setList(channels);
    }

    @Override
    public void onError(Throwable throwable) {
        mFreshView.stopRefreshing();
        ToastUtils.show(throwable.getMessage());
    }
}
