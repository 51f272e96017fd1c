/*
 * Reuses MsgListBaseActivity's paging and presenter, supplying its own layout and MsgCCAdapter. It
 * replaces the base tap handling, which would otherwise ask the presenter about a reply target.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.ui.adapter.MsgCCAdapter;
import com.garrolin.appmsg.ui.presenter.MsgListPresenter;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.helper.manager.ConnectionJumper;

/**
 * Notices of the CC channel in four row forms; a tap follows the notice's link.
 */
@Route(path = "/msg/cc")
public class MsgCCActivity extends MsgListBaseActivity<MsgListPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_cc;
    }

    @Override
    protected BaseAdapter<MsgItem, ?> createAdapter() {
        return new MsgCCAdapter(this);
    }

    @Override
    protected void onItemClick(MsgItem item) {
        // Items that report they cannot jump are ignored. For the rest, the connection type, jump
        // parameter and URL go straight to ConnectionJumper with a fixed label, and no server
        // check is made first.
        if (item != null && item.canJump())
            ConnectionJumper.getInstance().handleConnection(item.getConnType(), item.getJumpParam(), item.getConnUrl(), "CC酱", "CC酱");
    }
}
