/*
 * Joins PagedListActivity's paging to MsgListPresenter. loadPage asks for one page of a channel,
 * onList passes the answer to showPage, and onListError shows the error on the first page or ends
 * load-more on later ones. A tap goes through the presenter's jumpToMsg, and the result lands in
 * onMsgJump or onMsgJumpError.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.appmsg.ui.contract.MsgListContract;
import com.garrolin.appmsg.ui.presenter.MsgListPresenter;

import app.util2.ToastUtils;

import java.util.ArrayList;

/**
 * A notice channel's list screen, 15 notices a page. A tap follows a reply's target (likes,
 * comments); other channels override {@link #onItemClick}.
 */
public abstract class MsgListBaseActivity<P extends MsgListPresenter> extends PagedListActivity<P, MsgItem> implements MsgListContract.IView {
    /**
     * Channel read from the route extra; it stays 0 if the extra is absent, and every page request
     * sends it.
     */
    @Autowired(name = "channelId")
    int channelId;

    @Override
    protected void loadPage(int page) {
        // Every channel's pages go through loadLike, whichever channel this screen shows.
        getPresenter().loadLike(channelId, page);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(adapter.getItem(position)));
    }

    protected void onItemClick(MsgItem item) {
        if (item == null) return;
        int replyType;
        try {
            // A reply type that is null or not a number cancels the tap quietly. For example, "2"
            // becomes 2, while "x" returns without a request.
            replyType = Integer.parseInt(item.getReplyType());
        } catch (Exception e) {
            return;
        }
        getPresenter().jumpToMsg(replyType, item.getCommentId(), item.getLevelCode(), item.getCommentType());
    }

    @Override
    public void onList(ArrayList<MsgItem> list) {
        // 15 is the page size, so a page of fewer than 15 rows tells showPage that nothing more
        // follows.
        showPage(list, 15);
    }

    @Override
    public void onListError(Throwable throwable) {
        mFreshView.stopRefreshing();
        // On a later page the error only ends load-more, and the rows already shown stay.
        if (page == 1) stateView.showError(throwable);
        else adapter.getLoadMoreModule().loadMoreEnd(true);
    }

    /**
     * Opens what a like or comment notice is about: a post (replyType 1), a book's paragraph (2) or
     * a book list (3); a deleted target only shows the server's message.
     */
    @Override
    public void onMsgJump(MsgJump jump, String commentId, String levelCode, int replyType, String commentType) {
        if (!jump.canJump()) {
            ToastUtils.show(jump.getMsg());
            return;
        }
        // Reply types other than 1, 2 and 3 pass the canJump check but open nothing.
        if (replyType == 1) {
            ARouter.getInstance().build("/community/blog/detail").withInt("postId", jump.getPostId())
                    .withBoolean("fromNotice", true).withString("commentId", commentId)
                    .withString("levelCode", levelCode).navigation();
        } else if (replyType == 2) {
            // Book targets open the reader by book id only; commentId and levelCode are not passed
            // on.
            ARouter.getInstance().build("/read/novel").withString("novel_id", jump.getBookId()).navigation();
        } else if (replyType == 3) {
            ARouter.getInstance().build("/community/collection/detail").withInt("collection_id", jump.getListId())
                    .withInt("level_id", jump.getLevelId()).withBoolean("fromNotice", true)
                    .withString("levelCode", levelCode).navigation();
        }
    }

    @Override
    public void onMsgJumpError(Throwable throwable) {
        // A failed lookup only shows the exception's message; the list is left unchanged.
        ToastUtils.show(throwable.getMessage());
    }
}
