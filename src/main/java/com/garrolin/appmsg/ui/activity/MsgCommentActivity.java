/*
 * Supplies only a layout and MsgCommentAdapter; paging and taps come unchanged from
 * MsgListBaseActivity. Its tap parses the item's reply type and hands the comment id, level code
 * and comment type to the presenter's jumpToMsg.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.ui.adapter.MsgCommentAdapter;
import com.garrolin.appmsg.ui.presenter.MsgListPresenter;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * Comments and replies to the user; a tap opens the post, book list or book they belong to.
 */
@Route(path = "/msg/comment")
public class MsgCommentActivity extends MsgListBaseActivity<MsgListPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_comment;
    }

    @Override
    protected BaseAdapter<MsgItem, ?> createAdapter() {
        return new MsgCommentAdapter(this);
    }
}
