package com.garrolin.appmsg.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.appmsg.ui.contract.MsgListContract;
import com.garrolin.appmsg.ui.presenter.MsgListPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import app.util2.ToastUtils;

import java.util.ArrayList;

/**
 * A notice channel's list screen: loads the channel's notices page by page (15 a page), refreshes
 * and pages on demand. A tap follows a reply's target (likes, comments); other channels override
 * {@link #onItemClick}. Each screen names the presenter in its own {@code extends}, so the presenter
 * is made from its direct superclass's type argument.
 */
public abstract class MsgListBaseActivity<P extends MsgListPresenter> extends BasePresenterActivity<P> implements MsgListContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    @Autowired(name = "channelId")
    int channelId;

    private BaseAdapter<MsgItem, ?> adapter;

    protected abstract BaseAdapter<MsgItem, ?> createAdapter();

    @Override
    protected void initViews() {
        adapter = createAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        getPresenter().loadLike(channelId, page);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        mFreshView.setOnRefreshListener(this::refreshList);
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(adapter.getItem(position)));
    }

    private void loadNextPage() {
        page++;
        getPresenter().loadLike(channelId, page);
    }

    private void refreshList(RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().loadLike(channelId, page);
    }

    protected void onItemClick(MsgItem item) {
        if (item == null) return;
        int replyType;
        try {
            replyType = Integer.parseInt(item.getReplyType());
        } catch (Exception e) {
            return;
        }
        getPresenter().jumpToMsg(replyType, item.getCommentId(), item.getLevelCode(), item.getCommentType());
    }

    @Override
    public void onList(ArrayList<MsgItem> list) {
        stateView.hide();
        mFreshView.stopRefreshing();
        if (page == 1) {
            if (list.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.getLoadMoreModule().loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                adapter.setList(list);
                if (list.size() < 15) adapter.getLoadMoreModule().loadMoreEnd();
                else adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (list.isEmpty()) {
                page--;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.addData(list);
                if (list.size() < 15) adapter.getLoadMoreModule().loadMoreEnd();
                else adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onListError(Throwable throwable) {
        mFreshView.stopRefreshing();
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
        if (replyType == 1) {
            ARouter.getInstance().build("/community/blog/detail").withInt("postId", jump.getPostId())
                    .withBoolean("fromNotice", true).withString("commentId", commentId)
                    .withString("levelCode", levelCode).navigation();
        } else if (replyType == 2) {
            ARouter.getInstance().build("/read/novel").withString("novel_id", jump.getBookId()).navigation();
        } else if (replyType == 3) {
            ARouter.getInstance().build("/community/collection/detail").withInt("collection_id", jump.getListId())
                    .withInt("level_id", jump.getLevelId()).withBoolean("fromNotice", true)
                    .withString("levelCode", levelCode).navigation();
        }
    }

    @Override
    public void onMsgJumpError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }
}
