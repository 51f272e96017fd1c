/*
 * Shows a bottom sheet, 70% of the screen tall, that lists the comments on one paragraph with
 * sorting, paging, replies, likes and deletion. The dialog loads no data itself: user actions go
 * out through OnCommentListener, and the host pushes results back through showComments,
 * updateComment, removeComment, expandReplies, addThumb and setCommentCount. dialogType, a field
 * of the base dialog, works as the current page number: changeSort and clear reset it to 1,
 * loadMore increments it, and showComments overwrites it. commentCount drives the title and is
 * adjusted locally on insert and delete.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.ui.adapter.SegmentAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.community.SortView;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.FastLoginNavigator;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.Comment;

import app.state.ThemeManager;
import app.state.UserManager2;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 段评弹框
 */
public class SegmentDialog extends BaseBottomDialog {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.viewSort)
    SortView viewSort;
    /**
     * Created in initView; updateComment, removeComment, expandReplies and setCommentCount use it
     * or the title view without a null check, so they need the dialog to be initialised first.
     */
    private SegmentAdapter adapter;
    private OnCommentListener listener;
    private int commentId, chapterId;
    /**
     * Scratch list reused by removeComment to collect the rows to delete; it is cleared before
     * each use.
     */
    private List<Comment> comments = new ArrayList<>();
    private int segmentId;
    private String segmentContent;
    private int commentCount;

    public SegmentDialog(@NonNull Context context, int chapterId, int segmentId, int commentId, int commentCount, String segmentContent, OnCommentListener listener) {
        super(context);
        this.listener = listener;
        this.segmentId = segmentId;
        this.chapterId = chapterId;
        this.commentId = commentId;
        this.segmentContent = segmentContent;
        this.commentCount = commentCount;
    }


    @Override
    public int getLayoutId() {
        return ReadSettings.getInstance().isNightBg() ? R.layout.read_dialog_segment_dialog_night : R.layout.read_dialog_segment_dialog;
    }


    @Override
    public void initView() {
        ViewGroup.LayoutParams params = llContent.getLayoutParams();
        // Sets the content to a fixed 70% of the screen height, for example 1600 px * 7 / 10 =
        // 1120 px, with integer division truncating.
        params.height = ScreenUtils.getScreenHeight() * 7 / 10;
        llContent.setLayoutParams(params);
        adapter = new SegmentAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_reply, R.id.ll_like, R.id.tv_expand_comment, R.id.tv_expand);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration stops like and expand updates from fading when
            // notifyItemChanged runs on a row.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        adapter.getLoadMoreModule().setOnLoadMoreListener(SegmentDialog.this::loadMore);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Comment comment = adapter.getItem(position);
            if (null != listener) {
                // 回复
                if (view.getId() == R.id.tv_reply) {
                    listener.onReply(comment, position);
                } else if (view.getId() == R.id.tv_expand || view.getId() == R.id.tv_expand_comment) {
                    // 展开
                    listener.onExpand(comment, position);
                } else if (view.getId() == R.id.ll_like) {
                    // An already liked comment ignores further taps, so the listener sees only the
                    // first like.
                    if (!comment.isLike()) {
                        listener.onLike(comment, position);
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            Comment item = adapter.getItem(position);
            if (null != listener && item != null) {
                // Long press is consumed only on the current user's own comments, compared as
                // strings; for other rows false leaves the gesture unhandled.
                if (TextUtils.equals(UserInfoManager.getInstance().getCmUserId(), String.valueOf(item.getCmUserId()))) {
                    listener.onLongClick(position, item);
                    return true;
                }
            }
            return false;
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Comment comment = adapter.getItem(position);
            // Tapping a row starts a reply when logged in, throttled by ClickThrottle; otherwise
            // the fast login screen opens.
            if (UserManager2.getInstance().isLogin()) {
                if (ClickThrottle.getInstance().isClickAllowed()) {
                    // 评论
                    listener.onReply(comment, position);
                }
            } else {
                FastLoginNavigator.getInstance().navigateToFastLogin();
            }
        });
        tvTitle.setText(commentCount + " 条次元说");
        viewSort.setSortHot(ThemeManager.getInstance().isSortHot());
        viewSort.setNight(ThemeManager.getInstance().isNight());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Sort taps go to changeSort, which decides whether a reload is needed.
        viewSort.setOnViewSortClickListener(this::changeSort);
    }

    private void loadMore() {
        // Pre-increments the page, so after showComments has set page 1 the first load-more asks
        // for page 2, using the segment and content from the last showComments call.
        int page = ++dialogType;
        listener.onLoadMore(page, segmentId, commentId, segmentContent);
    }


    /**
     * 展现评论列表
     */
    public void showComments(List<Comment> commentList, int type, int segmentId, String segmentContent) {
        // A null title view means the views are not bound, so results that arrive before initView
        // are dropped.
        if (commentList == null || tvTitle == null) {
            return;
        }
        this.segmentId = segmentId;
        this.segmentContent = segmentContent;
        this.dialogType = type;
        // Type 1 is the first page and replaces the list; any other page number appends to it.
        if (type == 1) {
            adapter.setList(commentList);
        } else {
            adapter.addData(commentList);
        }
        // A short page ends paging: 14 rows end it, while exactly 15 leave load-more enabled, and
        // the next request that returns an empty list then ends it.
        if (commentList.size() < 15) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void updateComment(Comment comment, int position, int commentCount) {
        // Inserts at the position the host chooses and takes the host's total rather than adding
        // one to the local count.
        adapter.addData(position, comment);
        this.commentCount = commentCount;
        tvTitle.setText(this.commentCount + " 条次元说");
    }

    public void removeComment(int position, int type, Comment comment) {
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        // Type 2 removes every row whose replyId or levelId equals the deleted comment's replyId,
        // so the comment's replies go with it, and the count drops by the number of rows removed
        // rather than by one.
        if (type == 2) {
            // 删除一级评论
            comments.clear();
            int parentId = comment.getReplyId();
            for (int i = 0; i < adapter.getData().size(); i++) {
                Comment removeComment = adapter.getItem(i);
                if (removeComment.getReplyId() == parentId || removeComment.getLevelId() == parentId) {
                    comments.add(removeComment);
                }
            }
            if (!comments.isEmpty()) {
                adapter.removeItems(position, comments);
            }
            commentCount -= comments.size();
            // The shown number is clamped at zero, while commentCount itself keeps the raw
            // difference.
            tvTitle.setText(Math.max(commentCount, 0) + " 条次元说");
        } else {
            // 删除普通评论
            if (comment.getRestNum() != 0) {
                // When the deleted reply still had hidden replies, the row above takes over its
                // restNum and showExact so the expand link moves up; adding the header count turns
                // the data index into an adapter position.
                if (position - 1 >= 0 && position - 1 < adapter.getData().size()) {
                    adapter.getItem(position - 1).setShowExact(comment.isShowExact());
                    adapter.getItem(position - 1).setRestNum(comment.getRestNum());
                    adapter.notifyItemChanged(position - 1 + adapter.getHeaderLayoutCount());
                }
            }
            adapter.removeItem(position);
            commentCount -= 1;
            tvTitle.setText(Math.max(commentCount, 0) + " 条次元说");
        }
    }

    public void expandReplies(List<Comment> replies, int position, int total) {
        if (position < adapter.getData().size() && position >= 0) {
            // The row that asked to expand loses its own hidden-reply count before the replies are
            // inserted below it.
            adapter.getItem(position).setRestNum(0);
            adapter.notifyItemChanged(position);
        }
        int replyCount = replies.size();
        if (replyCount > 0) {
            // The last inserted reply carries what is still hidden: with total 10 and 3 replies it
            // gets restNum 7, and with total 3 it gets 0.
            int afterInsert = total;
            replies.get(replyCount - 1).setRestNum(afterInsert - replyCount);
            replies.get(replyCount - 1).setShowExact(false);

            // Replies go directly below the expanded row, keeping the thread together.
            adapter.addData(position + 1, replies);
        }
    }

    public void addThumb(int position) {
        // Skips the update when the adapter has not been created yet.
        if (adapter != null && adapter.getItem(position) != null) {
            adapter.getItem(position).addThumb();
            adapter.notifyItemChanged(position);
        }
    }

    @OnClick({R2.id.iv_close, R2.id.tv_comment})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_comment) {
            // Writing a comment needs a login and passes ClickThrottle; the host receives the
            // chapter, the stored commentId and the paragraph text.
            if (UserManager2.getInstance().isLogin()) {
                if (ClickThrottle.getInstance().isClickAllowed()) {
                    // 评论
                    if (null != listener) {
                        listener.onComment(chapterId, commentId, segmentContent);
                    }
                }
            } else {
                FastLoginNavigator.getInstance().navigateToFastLogin();
            }
        }
    }

    public void clear() {
        if (tvTitle != null) {
            // Resets the title, the page back to 1 and the list to empty, for example before
            // another paragraph's comments arrive; nothing happens when the views are unbound.
            tvTitle.setText(0 + " 条次元说");
            this.dialogType = 1;
            adapter.setList(new ArrayList<>());
        }
    }

    public void setCommentCount(int count) {
        this.commentCount = count;
        tvTitle.setText(this.commentCount + " 条次元说");
    }

    private void changeSort(boolean isHot) {
        // Only a real change of sort order resets the page to 1, saves the choice in ThemeManager
        // and asks the host to reload; tapping the current order does nothing.
        if (ThemeManager.getInstance().isSortHot() != isHot) {
            dialogType = 1;
            ThemeManager.getInstance().setSortHot(isHot);
            listener.onSortChanged(isHot, dialogType, segmentId, commentId, segmentContent);
        }
    }

    /**
     * Callbacks through which the dialog hands every data request and user action to the host,
     * which answers through the dialog's public update methods.
     */
    public interface OnCommentListener {
        /**
         * 评论
         */
        void onComment(int chapterId, int paragraphIndex, String content);

        /**
         * 回复
         */
        void onReply(Comment comment, int position);

        /**
         * 展开被折叠的回复
         */
        void onExpand(Comment comment, int position);

        /**
         * 加载更多数据
         */
        void onLoadMore(int nextPage, int segmentId, int commentId, String content);

        /**
         * 切换排序方式
         */
        void onSortChanged(boolean isHot, int page, int segmentId, int commentId, String content);

        /**
         * 长按自己的评论
         */
        void onLongClick(int position, Comment comment);

        /**
         * 点赞
         */
        void onLike(Comment comment, int position);
    }

    /**
     * Redraws the rows after a popup over the dialog has closed.
     */
    public void refresh() {
        // Needed only when rows change outside the adapter's own update calls; it does nothing
        // before initView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
