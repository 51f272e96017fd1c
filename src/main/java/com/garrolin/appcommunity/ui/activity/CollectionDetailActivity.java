/*
 * Runs a collection detail screen: a header showing the collection and its novels, a paged list of
 * comments with nested replies, and a bottom bar for commenting, collecting and sharing. The ids
 * injected from the Intent choose what to load. The presenter does the requests and calls back
 * into the IView methods, which update the adapter, the header and the bar. The page counter
 * themeType is reset to 1 on refresh and increased on load-more, and onComments reads it to decide
 * between replacing and appending. The flags isCollecting and isCommenting and the list
 * likingCommentIds drop repeated taps until a callback clears them.
 */
package com.garrolin.appcommunity.ui.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.header.CollectionDetailHeader;
import com.garrolin.appcommunity.component.header.EmptyCommentView;
import com.garrolin.appcommunity.ui.adapter.CollectionCommentAdapter;
import com.garrolin.appcommunity.ui.contract.CollectionDetailContract;
import com.garrolin.appcommunity.ui.dialog.CollectionOptionDialog;
import com.garrolin.appcommunity.ui.dialog.CommentOptionDialog;
import com.garrolin.appcommunity.ui.dialog.ShareCollectionDialog;
import com.garrolin.appcommunity.ui.presenter.CollectionDetailPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.FastLoginNavigator;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.common.UploadItem;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.ui.dialog.CommentDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import app.state.UserManager2;
import bus.EventBus2;
import converter.CommentConverter;
import engine.GlideImageEngine;
import app.codes.CodedValue;
import app.text.StringUtils;
import dialog.DialogHelper;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

/**
 * 书单详情
 */
@Route(path = "/community/collection/detail")
public class CollectionDetailActivity extends BasePresenterActivity<CollectionDetailPresenter> implements CollectionDetailContract.IView {
    /**
     * 评论页码，从1开始
     */
    private int themeType = 1;
    /**
     * Level strings passed to showCommentDialog: "1" for a comment on the collection itself, "2"
     * for a reply to a top-level comment and "3" for a reply to a second-level row.
     */
    public static final String LEVEL_COLLECTION = "1";
    public static final String LEVEL_COMMENT = "2";
    public static final String LEVEL_REPLY = "3";

    /**
     * Starts as the "collection_id" extra. onDetail overwrites it with detail.getListId(), so
     * later requests use the loaded id even when the screen was opened by level_id.
     */
    @Autowired(name = "collection_id")
    @JvmField
    int collectionId;

    /**
     * Used as the load id in place of collectionId when fromNotice is true.
     */
    @Autowired(name = "level_id")
    @JvmField
    int levelId;

    @Autowired(name = "levelCode")
    @JvmField
    String levelCode;

    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;

    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.tv_like)
    TextView tvLike;
    @BindView(R2.id.tv_share)
    TextView tvShare;

    //添加小说
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    @BindView(R2.id.iv_edit)
    ImageView ivEdit;
    @BindView(R2.id.barView)
    BarView barView;

    private CollectionDetailHeader header;
    private EmptyCommentView emptyView;
    private CollectionCommentAdapter adapter;
    /**
     * Null until onDetail runs, so every click path that uses it checks for null first.
     */
    CollectionList collectionList;

    /**
     * Set when the comment dialog opens and cleared in its onDismiss, so a second tap cannot stack
     * another dialog.
     */
    private boolean isCommenting ;
    private CommentDialog commentDialog;

    /**
     * Reply ids, as strings, that have a like request in flight. An entry is removed by
     * onLikeComment or onLikeCommentError using the type string the presenter returns.
     */
    private List<String> likingCommentIds = new ArrayList<>();

    /**
     * One-shot flag: the first non-empty first page scrolls to row 1 with a 44dp offset and then
     * clears it.
     */
    @Autowired(name = "scroll")
    @JvmField
    boolean scroll;

    /**
     * Scratch list reused by onDeleteSucc to gather a deleted comment and its replies.
     */
    private List<Comment> selectedComments = new ArrayList<>();

    @Autowired(name = "fromNotice")
    @JvmField
    boolean fromNotice;

    // 请求码常量
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;

    /**
     * Set by the header's collect callback and cleared by onCollect, onCancelCollect and onError.
     */
    private boolean isCollecting = false;//是否正在请求收藏

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_collection_detail;
    }

    @Override
    protected void initViews() {
        // The header is added as an adapter header view, so an adapter position is the data index
        // plus getHeaderLayoutCount(); notifyItemChanged calls below add that offset.
        header = new CollectionDetailHeader(this);
        adapter = new CollectionCommentAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.addHeaderView(header);

        // Stays disabled until onDetail enables it for a collection that is not yet collected.
        ivAdd.setEnabled(false);
        ivEdit.setImageResource(nightMode ? R.drawable.community_collection_edit_night : R.drawable.community_collection_edit);
        ivAdd.setImageResource(nightMode ? R.drawable.community_collection_detail_add_selector_night : R.drawable.community_collection_detail_add_selector);
        barView.setRightImage(nightMode ? R.drawable.community_detail_option_night : R.drawable.community_detail_option);

        emptyView = new EmptyCommentView(this);
        // Only these child views are routed to onCommentChildClick.
        adapter.addChildClickViewIds(R.id.tv_reply, R.id.rl_like, R.id.tv_expand_comment, R.id.tv_expand);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The first load passes true as its last argument, while the refresh and event paths pass
        // false.
        getPresenter().loadCollectionDetail(fromNotice ? levelId : collectionId, fromNotice, levelCode, true);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener((adapter, v, position) -> {
            onCommentItemClick(adapter, v, position);
        });

        adapter.setOnItemChildClickListener((adapter, v, position) -> {
            onCommentChildClick(adapter, v, position);
        });

        header.setOnNovelOptionListener(new CollectionDetailHeader.OnDetailOptionListener() {
            @Override
            public void onCollect(boolean isCollect) {
                // Drops the tap while a collect or cancel request is pending.
                if (isCollecting) {
                    return;
                }
                isCollecting = true;
                // isCollect is the current state, so true sends a cancel and false sends a
                // collect.
                if (isCollect) {
                    getPresenter().cancelCollect5(collectionId);
                } else {
                    getPresenter().collect5(collectionId);
                }

            }

            @Override
            public void onLike(boolean isLike, NovelFrame novel, int position) {
                // A like plays the effect before the request; an unlike sends cancelLike with the
                // same book id and header position.
                if (isLike) {
                    DialogHelper.playLikeEffect(CollectionDetailActivity.this);
                    getPresenter().like(collectionId, novel.getBookId(), position);
                } else {
                    getPresenter().cancelLike(collectionId, novel.getBookId(), position);
                }
            }

            @Override
            public void onAdd(boolean isShelf, NovelFrame novel, int position) {
                getPresenter().addShelf(novel.getBookId(), position);
            }
        });

        // The bar's right image opens the option popup, which does nothing until the detail has
        // loaded.
        barView.setRightImageListener(v -> {
            showCollectionOptions(v);
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMoreComments();
        });

        mFreshView.setOnRefreshListener(freshLayout -> {
            refreshComments(freshLayout);
        });

        // Long-press style option menu for a comment row; the choices are handled by
        // CommentOptionListener.
        adapter.setOnOptionClickListener((isSelf, position, replyId, level, userId, comment, comments) -> {
            showCommentOptions(isSelf, position, replyId, level, userId, comment, comments);
        });
    }

    @Override
    protected void onEventMessage(CodedValue message) {
        super.onEventMessage(message);
        // Code 105 resets the page to 1 and reloads the whole detail. Code 104 closes the screen
        // only when its value equals this collectionId, posting code 119 first, as onDelete does.
        switch (message.getCode()) {
            case 105:
                themeType = 1;
                getPresenter().loadCollectionDetail(fromNotice ? levelId : collectionId, fromNotice, levelCode, false);
                break;
            case 104:
                // The value must be an Integer here, or the cast throws.
                if ((int) message.getValue() == collectionId) {
                    EventBus2.post(new CodedValue<>(119));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R2.id.iv_edit, R2.id.tv_comment, R2.id.tv_share, R2.id.tv_like, R2.id.iv_add})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_edit) {
            // Editing is allowed only when the logged-in user id string equals the owner id
            // converted with String.valueOf.
            if (collectionList != null && TextUtils.equals(UserInfoManager.getInstance().getCmUserId(), String.valueOf(collectionList.getCmUserId()))) {
                ARouter.getInstance()
                        .build("/community/collection")
                        .withInt("collection_id", collectionList.getListId())
                        .navigation();
            }
        } else if (id == R.id.tv_comment) {
            if (collectionList != null) {
                showCommentDialog(collectionList.getListId(), LEVEL_COLLECTION, 0, null);
            }
        } else if (id == R.id.tv_share) {
            if (collectionList != null) {
                DialogHelper.showPopup(this, new ShareCollectionDialog(this, collectionList, this, new BaseBottomDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The share request is sent 2000 ms after the dialog is confirmed.
                        tvShare.postDelayed(() -> {
                            shareCollection();
                        }, 2000);
                    }
                }));
            }
        } else if (id == R.id.tv_like) {
            if (collectionList != null) {
                // Ignored while isCollecting is set; this path sends the request without setting
                // the flag.
                if (!isCollecting) {
                    if (collectionList.isCollect()) {
                        getPresenter().cancelCollect5(collectionId);
                    } else {
                        getPresenter().collect5(collectionId);
                    }
                }
            }
        }
    }

    @Override
    public void onDetail(CollectionList detail) {
        // Adopts the server's list id so that collect, like and paging calls use it.
        collectionId = detail.getListId();
        this.collectionList = detail;
        header.setDetail(detail);
        boolean isSelf = TextUtils.equals(UserInfoManager.getInstance().getCmUserId(), String.valueOf(detail.getCmUserId()));
        ivEdit.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        tvLike.setSelected(detail.isCollect());
        // Shows the formatted collect count, or the word "收藏" when the count is 0.
        tvLike.setText(detail.getCollectCount() > 0 ? StringUtils.formatCount(detail.getCollectCount()) : "收藏");

        // The add button is enabled only while the collection is not collected.
        ivAdd.setEnabled(!detail.isCollect());
    }

    @Override
    public void onTopSucc(int position, Comment comment, ArrayList<Comment> comments) {
        // position is a data index, and out-of-range values are ignored.
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        if (!adapter.getData().isEmpty()) {
            // Unpins every row first, so that at most one comment shows as pinned.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i).isTop()) {
                    adapter.getItem(i).setIsTop("0");
                    adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
                }
            }
        }
        // A comment not already first is moved after an 80 ms delay, together with its replies, by
        // moveCommentToTop. At index 0 it is flagged in place, and adapter position
        // getHeaderLayoutCount() is data index 0.
        if (position != 0) {
            tvComment.postDelayed(() -> {
                moveCommentToTop(comments, position, comment);
            }, 80);

        } else {
            adapter.getData().get(position).setIsTop("1");
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount());
        }
    }

    // 计算置顶评论及其回复所占的条目数
    private int countPinnedItems() {
        // Counts the rows at the head taken by the pinned block: 1 for the first row with isTop,
        // plus each row whose levelId equals that row's replyId. For example, pinned replyId 42
        // with three rows of levelId 42 gives 4; with no pinned row it gives 0, and a pinned
        // replyId of 0 gives 1.
        int pinnedCount = 0;
        boolean hasPinned = false;
        int layerId = 0;
        if (adapter == null || adapter.getData().isEmpty()) {
            return 0;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).isTop()) {
                hasPinned = true;
                layerId = adapter.getItem(i).getReplyId(); // 获取该置顶评论的实际 ID
                break;
            }
        }

        if (hasPinned && layerId != 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                Comment item = adapter.getItem(i);
                if (item.getLevelId() == layerId) {
                    pinnedCount++;
                }
            }
        }

        return (hasPinned ? 1 : 0) + pinnedCount;
    }

    private void onCommentItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Second-level rows open the dialog at LEVEL_REPLY and others at LEVEL_COMMENT. The
        // position passed is the adapter position, that is, data index plus header count.
        Comment bean = this.adapter.getItem(position);
        if (bean.isSecondComment()) {
            showCommentDialog(bean.getReplyId(), LEVEL_REPLY, position + this.adapter.getHeaderLayoutCount(), bean.getNickName());
        } else {
            showCommentDialog(bean.getReplyId(), LEVEL_COMMENT, position + this.adapter.getHeaderLayoutCount(), bean.getNickName());
        }
    }

    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks pass through ClickThrottle, while whole-row clicks do not.
        if (!ClickThrottle.getInstance().isClickAllowed()){
            return;
        }
        Comment bean = this.adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.tv_reply) {
            if (bean.isSecondComment()) {
                showCommentDialog(bean.getReplyId(), LEVEL_REPLY, position + this.adapter.getHeaderLayoutCount(), bean.getNickName());
            } else {
                showCommentDialog(bean.getReplyId(), LEVEL_COMMENT, position + this.adapter.getHeaderLayoutCount(), bean.getNickName());
            }
        } else if (id == R.id.rl_like) {
            // A reply id already in the list means a request is pending, so the tap is dropped.
            // The last argument is true for top-level rows.
            if (!likingCommentIds.contains(String.valueOf(bean.getReplyId()))) {
                likingCommentIds.add(String.valueOf(bean.getReplyId()));
                if (bean.isLike()) {
                    getPresenter().likeComment(bean.getReplyId(), position, !bean.isSecondComment());
                } else {
                    DialogHelper.playLikeEffect(this);
                    getPresenter().unlikeComment(bean.getReplyId(), position, !bean.isSecondComment());
                }
            }
        } else if (id == R.id.tv_expand_comment) { // 点击“展开”查看更多
            // "展开" asks for page 1 of this comment's replies. tv_expand instead passes the row's
            // levelId and replyId; both carry the row's restNum.
            getPresenter().loadReplyPage(bean.getReplyId(), 1, position, this.adapter.getItem(position).getRestNum());
        } else if (id == R.id.tv_expand) {
            getPresenter().loadReply(bean.getLevelId(), bean.getReplyId(), position, this.adapter.getItem(position).getRestNum());
        }
    }

    private void showCollectionOptions(View anchorView) {
        if (collectionList == null) return;

        // The owner flag is computed like the edit check, and CollectionOptionListener receives
        // the menu choices.
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new CollectionOptionDialog(this, TextUtils.equals(UserInfoManager.getInstance().getCmUserId(), String.valueOf(collectionList.getCmUserId())), new CollectionOptionListener(this)))
                .show();
    }

    private void loadMoreComments() {
        // The page is increased before the request; onComments and onCommentsError step it back on
        // an empty or failed page so the same page is requested again.
        themeType++;
        getPresenter().loadComments(collectionId, themeType, false, false);
    }

    private void refreshComments(RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads the whole detail with the page reset, not only the comments.
        themeType = 1;
        getPresenter().loadCollectionDetail(fromNotice ? levelId : collectionId, fromNotice, levelCode, false);
    }

    // 显示评论操作菜单
    private void showCommentOptions(boolean isSelf, int position, int replyId, int level, int userId, Comment comment, List comments) {
        DialogHelper.showOptionPopup(this, new CommentOptionDialog(this, position, isSelf, comment.isTop(), replyId, level, userId, comment, comments, new CommentOptionListener(this)));
    }

    @Override
    public void onCancelCollect() {
        if (collectionList != null) {
            // Updates the local model first, so the header and label read the new count.
            collectionList.cancelCollection();
            if (header!=null){
                header.showCollectable(collectionList);
            }
            tvLike.setSelected(false);
            // Falls back to "收藏" when the count reaches 0.
            tvLike.setText(collectionList.getCollectCount() == 0 ? "收藏" : String.valueOf(collectionList.getCollectCount()));
        }
        isCollecting = false;
    }


    @Override
    public void onCollect() {
        if (collectionList != null) {
            collectionList.addCollection();
            if (header!=null){
                header.showCollected(collectionList);
            }
            tvLike.setSelected(true);
            tvLike.setText(collectionList.getCollectCount() > 0 ? StringUtils.formatCount(collectionList.getCollectCount()) : "收藏");
        }
        isCollecting = false;
    }

    @Override
    public void onLikeComment(int position, boolean isLike, String type) {
        // The bounds check uses the data index, and notifyItemChanged adds the header offset.
        if (position >= 0 && position < adapter.getData().size()) {
            if (isLike) {
                adapter.getItem(position).addThumb();
            } else {
                adapter.getItem(position).removeThumb();
            }
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
        // The pending key is removed even when the position was out of range, so the row can be
        // liked again.
        likingCommentIds.remove(type);
    }

    @Override
    public void onDelete() {
        EventBus2.post(new CodedValue<>(119));
        finish();
    }

    @Override
    public void onExpand(ArrayList<Comment> replys, int position, int restNum) {
        // The clicked row's restNum is zeroed and the row redrawn.
        if (position < adapter.getData().size() && position >= 0) {
            adapter.getItem(position).setRestNum(0);
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
        // The last loaded reply carries the remaining count. For example, restNum 10 with 3
        // replies leaves 7 on the last one, with showExact false. An empty result only updates the
        // clicked row.
        if (replys.size() > 0) {
            replys.get(replys.size() - 1).setRestNum(restNum - replys.size());
            replys.get(replys.size() - 1).setShowExact(false);
            adapter.addData(position + adapter.getHeaderLayoutCount(), replys);
        }
    }

    @Override
    public void onDeleteSucc(int position, int levelCode, Comment comment) {

        // position is a data index, and out-of-range values change nothing.
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }

        //levelCode 为 2 时同步删除该评论及其下的所有回复，否则只删除自己
        if (levelCode == 2) {
            // Gathers every row whose replyId equals the deleted comment's replyId or whose
            // levelId equals it, which are its replies. For example, comment 42 with two replies
            // of levelId 42 removes 3 rows and lowers the count by 3.
            selectedComments.clear(); // 清空集合以防止重复添加

            int targetLevelId = comment.getReplyId(); // 获取要删除的目标回复ID

            // 遍历评论列表，查找并标记目标回复及其附属的所有回复
            for (int i = 0; i < adapter.getData().size(); i++) {
                Comment item = adapter.getItem(i);
                if (item.getReplyId() == targetLevelId || item.getLevelId() == targetLevelId) {
                    selectedComments.add(item);
                }
            }

            // 如果找到了目标回复及其附属的回复，执行删除操作
            if (!selectedComments.isEmpty()) {
                adapter.removeItems(position, selectedComments);
            }
            // 更新UI显示评论数量
            header.decreaseReplyNum(selectedComments.size());
        } else {
            // When the deleted reply carried a remaining count, the row above it takes over
            // restNum and showExact, so the count is kept on the row now last in that block.
            if (comment.getRestNum() != 0) {
                int expandPosition = position - 1;// "展开"選項的位置
                // 删除前更新数据（在当前UI中操作）
                if (expandPosition >= 0 && expandPosition < adapter.getData().size()) {
                    adapter.getItem(expandPosition).setShowExact(comment.isShowExact());
                    adapter.getItem(expandPosition).setRestNum(comment.getRestNum());
                    adapter.notifyItemChanged(expandPosition + adapter.getHeaderLayoutCount());
                }
            }
            // 删除选中的回复
            adapter.removeAt(position);
            // 更新UI显示评论数量
            header.decreaseReplyNum(1);
        }

        // 添加空状态视图（如果列表为空）
        if (adapter.getData().isEmpty() && emptyView != null) {
            if (adapter.getFooterLayoutCount() > 0) adapter.removeFooterView(emptyView);
            adapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onComments(ArrayList<Comment> comments, boolean pinned) {
        // Stops the refresh indicator and takes off the empty footer before the list is rebuilt.
        mFreshView.finishRefresh();
        if (adapter.getFooterLayoutCount() > 0) adapter.removeFooterView(emptyView);
        if (themeType == 1) { // 刷新了，全新添加
            // An empty first page clears the list, ends load-more with the end view hidden and
            // shows the empty footer.
            if (comments.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.getLoadMoreModule().loadMoreEnd(true);
                adapter.addFooterView(emptyView);
            } else {
                // Pages are 15 rows: 12 rows marks the end, while 15 rows lets the next page load.
                if (comments.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.setList(CommentConverter.convert(comments));
                if (scroll) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(1, SizeUtils.dp2px(44));
                    scroll = false;
                }
            }
        } else { // 下一页
            if (comments.isEmpty()) { // 没有更多了
                // Steps the page back so that themeType stays on the last page that had rows.
                themeType--;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.addData(CommentConverter.convert(comments));
                if (comments.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onCommentsError(Throwable e) {
        ToastUtils.show(e.getMessage());
        if (adapter.getFooterLayoutCount() > 0) adapter.removeFooterView(emptyView);
        // The page is stepped back only when a load-more was in flight; a failed first-page load
        // leaves it at 1.
        if (adapter.getLoadMoreModule().isLoading()) {
            themeType--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onCollectionLike(boolean isLike) {

    }

    @Override
    public void onDeleteError(Throwable e) {
    }

    @Override
    public void onDislike(int position) {
        if (header != null) {
            header.clearLike(position);
        }
    }

    @Override
    public void onError(String message) {
        // Clears the collect guard and the refresh indicator so neither stays stuck after a
        // failure.
        isCollecting = false;
        mFreshView.finishRefresh();
        ToastUtils.show(message);
    }

    @Override
    public void onLike(int position) {
        if (header != null) {
            header.setLike(position);
        }
    }

    @Override
    public void onLikeCommentError(Throwable e, int position, String type) {
        likingCommentIds.remove(type);
    }

    @Override
    public void onRemoveTopSucc(int position) {
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        // position is a data index, and the header offset is added only for the redraw.
        adapter.getData().get(position).setIsTop("0");
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onShareSucc() {
        if (collectionList != null) {
            // Increases the share count locally; the label falls back to "分享" at 0.
            collectionList.addShare();
            tvShare.setText(collectionList.getShareNum() > 0 ? StringUtils.formatCount(collectionList.getShareNum()) : "分享");
        }
    }

    @Override
    public void onShell(int position) {
        if (header != null) {
            header.setShelf(position);
        }
    }

    @Override
    public void onAddComment(Comment comment, int replyNum) {
        // Removes every footer view, including the empty view, before inserting.
        adapter.removeAllFooterView();
        // When replyNum is 0, the insert index moves past the pinned block. For example, a pinned
        // comment with 2 replies puts the new row at index 3. Otherwise replyNum itself is the
        // index.
        if (replyNum == 0) {
            int pinEnd = countPinnedItems();
            adapter.addData(replyNum + pinEnd, comment);
        } else {
            adapter.addData(replyNum, comment);
        }
        header.addReply();
    }
    @Override
    public void onTopFail(Throwable throwable) {
        ToastUtils.show("置顶失败，请稍后再试");
    }

    @Override
    public void onRemoveTopFail(Throwable throwable) {
        ToastUtils.show("取消置顶失败，请稍后再试");
    }

    @Override
    public void onReportError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onReportSucc() {
        ToastUtils.show("举报成功,系统将会核实处理");
    }

    private void shareCollection() {
        // Reads collectionList without a null check; its callers check it before scheduling this
        // call.
        getPresenter().share3(collectionList.getListId());
    }


    // 显示评论窗口
    private void showCommentDialog(int levelId, String listener, int position, String name) {
        // Returns while a dialog is already open. A user who is not logged in is sent to fast
        // login and gets no dialog, and the flag is left unchanged.
        if (isCommenting) {
            return;
        }
        if (!UserManager2.getInstance().isLogin()) {
            FastLoginNavigator.getInstance().navigateToFastLogin();
            return;
        }
        isCommenting = true;
        // 初始化并显示评论窗口
        DialogHelper.showInputPopup(this, true, commentDialog = new CommentDialog(this, levelId, listener, position, name, new CommentDialog.OnInputListener() {

            @Override
            public void onComment(String content, UploadItem img, int position, int levelId, String type) {
                // The dialog supplies type, levelId and position, which are forwarded as given to
                // the comment request.
                getPresenter().comment3(type, levelId, content, img, position);
            }

            @Override
            public void upload() {
                //打开图片选择器
                requestStoragePermission();
            }
        }), new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                // Clearing the flag on dismiss allows the next dialog to open.
                isCommenting = false;
            }
        });
    }

    //申请权限
    private void requestStoragePermission() {

        // RxPermissions emits one boolean for the whole set, true only if all three are granted.
        // The picker is opened for either value, and errors are dropped.
        new RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_MEDIA_IMAGES
                )
                .subscribe(grant -> {
                    openImagePicker(grant);
                }, throwable -> {
                    // 忽略异常
                });
    }

    //打开选择器
    private void openImagePicker(Boolean grant) {
        // Single-pick picker for JPEG, PNG or GIF with camera capture enabled; the result comes
        // back under REQUEST_CODE_PICK_IMAGE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(1)
                .theme(R.style.Matisse_Custom)
                .imageEngine(new GlideImageEngine())
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .capture(true)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }

    // 将置顶评论及其回复移动到列表顶部
    private void moveCommentToTop(ArrayList<Comment> comments, int originalPosition, Comment pinnedComment) {
        // Removes comments.size()+1 rows in a row starting at originalPosition. The descending
        // loop removes n rows, and the step below removes one more at originalPosition, which by
        // then holds the row that followed them. For example, position 5 with 2 replies removes
        // rows 5, 6 and 7.
        if (comments != null && comments.size() > 0) {
            // 根据回复数量移除旧的回复
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (originalPosition + i >= 0 && originalPosition + i < adapter.getData().size()) {
                    adapter.removeAt(originalPosition + i);//移除旧的回复
                }
            }
        }

        // 移除原始位置的评论
        if (originalPosition >= 0 && originalPosition < adapter.getData().size()) {
            adapter.removeAt(originalPosition); //移除原始位置的评论
        }

        // The pinned comment is put in front of the caller's reply list, which is changed in
        // place, and the whole block is inserted at index 0.
        pinnedComment.setIsTop("1");
        comments.add(0, pinnedComment);

        // 将评论数据重新插入到适配器的开始位置
        adapter.addData(0, comments);

        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(1, SizeUtils.dp2px(44));

    }
}
