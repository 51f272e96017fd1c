/*
 * Uses MsgListBaseActivity's paging with its own layout and MsgYYAdapter. It swaps the
 * presenter-checked jump for a direct one: the item's resource id is used as the book id, with no
 * server call before navigating.
 */
package com.garrolin.appmsg.ui.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.ui.adapter.MsgYYAdapter;
import com.garrolin.appmsg.ui.presenter.MsgListPresenter;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * Books recommended to the user; a tap opens the book.
 */
@Route(path = "/msg/yy")
public class MsgYYActivity extends MsgListBaseActivity<MsgListPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_yy;
    }

    @Override
    protected BaseAdapter<MsgItem, ?> createAdapter() {
        return new MsgYYAdapter(this);
    }

    @Override
    protected void onItemClick(MsgItem item) {
        // Items without a resource id are ignored instead of opening the reader with an empty id.
        if (item == null || TextUtils.isEmpty(item.getResourceId())) return;
        ARouter.getInstance().build("/read/novel").withString("novel_id", item.getResourceId()).navigation();
    }
}
