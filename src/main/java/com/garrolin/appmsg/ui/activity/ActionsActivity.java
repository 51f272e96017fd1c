/*
 * Lists activity notices through MsgListBaseActivity, supplying the layout, a MsgActionAdapter and
 * the handling of taps.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.ui.adapter.MsgActionAdapter;
import com.garrolin.appmsg.ui.presenter.MsgListPresenter;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.helper.manager.ConnectionJumper;

/**
 * Activity notices with their state and dates; a tap follows the activity's link.
 */
@Route(path = "/msg/action")
public class ActionsActivity extends MsgListBaseActivity<MsgListPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_action;
    }

    @Override
    protected BaseAdapter<MsgItem, ?> createAdapter() {
        return new MsgActionAdapter(this);
    }

    @Override
    protected void onItemClick(MsgItem item) {
        // A null item, or one whose isJump is not "1", does nothing. Otherwise the link is passed
        // on as connType, jumpParam and connUrl, with "活动" for both of the last two arguments.
        if (item != null && item.canJump())
            ConnectionJumper.getInstance().handleConnection(item.getConnType(), item.getJumpParam(), item.getConnUrl(), "活动", "活动");
    }
}
