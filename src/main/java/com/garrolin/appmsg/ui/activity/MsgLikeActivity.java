/*
 * Differs from the comment screen only in layout and adapter. MsgLikeAdapter draws the rows, while
 * paging, the channelId extra and tap handling all come from MsgListBaseActivity, whose jump
 * answer arrives in onMsgJump.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.ui.adapter.MsgLikeAdapter;
import com.garrolin.appmsg.ui.presenter.MsgListPresenter;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * Likes of the user's posts, comments and book lists; a tap asks the server whether the target still
 * exists and opens it.
 */
@Route(path = "/msg/like")
public class MsgLikeActivity extends MsgListBaseActivity<MsgListPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_like;
    }

    @Override
    protected BaseAdapter<MsgItem, ?> createAdapter() {
        return new MsgLikeAdapter(this);
    }
}
