/*
 * Shows a positioned popup of actions for one comment: delete, report, and pin or unpin. Which
 * actions appear depends on whether the viewer is the owner, on the comment's nesting level, and
 * on whether the viewer wrote the comment. The constructor stores the position data and a private
 * copy of the comment list. initData chooses the visibility, background, pin label and colours.
 * onClick returns index, replyId and level to the listener, plus the comment for delete, and the
 * inverted pin state with the copied list for pinning, then dismisses.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.dialog.BasePositionDialog;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.Comment;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class CommentOptionDialog extends BasePositionDialog {
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.tv_report)
    TextView tvReport;
    @BindView(R2.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R2.id.tv_top)
    TextView tvTop;

    /**
     * Top margin in pixels, applied as is.
     */
    private int top;
    /**
     * owner grants delete and, below level 3, the pin action; pinned is the current pin state and
     * is inverted when sent to onTop.
     */
    private boolean owner, pinned;
    /**
     * Passed back unchanged in every callback so the caller can locate the comment.
     */
    private int index, replyId;
    /**
     * Nesting depth; at level 3 the pin action is hidden even for an owner.
     */
    private int level;
    private OnOptionClickListener listener;
    private Comment comment;
    /**
     * Private copy of the caller's list, handed to onTop.
     */
    private ArrayList<Comment> comments;

    public CommentOptionDialog(@NonNull Context context, int top, boolean owner, boolean pinned, int index, int replyId, int level, Comment comment, List<Comment> comments, OnOptionClickListener listener) {
        super(context, null);
        this.top = top;
        this.owner = owner;
        this.pinned = pinned;
        this.index = index;
        this.replyId = replyId;
        this.level = level;
        this.comment = comment;
        this.listener = listener;
        // Copying keeps later additions or removals in the caller's list out of what onTop
        // receives, although the Comment objects themselves are shared. A null list makes addAll
        // throw NullPointerException.
        this.comments = new ArrayList<>();
        this.comments.addAll(comments);
    }

    @Override
    protected void initData() {
        boolean night = ThemeManager.getInstance().isNightMode();
        // The cast requires rl_item to have margin layout params from its parent.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rlItem.getLayoutParams();
        marginLayoutParams.topMargin = top;
        rlItem.setLayoutParams(marginLayoutParams);
        if (owner) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
            // For example, an owner at level 3 gets delete only on the plain option background. At
            // level 1 or 2 the owner gets delete plus pin on the manage background.
            if (level == 3) {
                tvTop.setVisibility(View.GONE);
                rlItem.setBackgroundResource(night ? R.drawable.community_option_comment_night : R.drawable.community_option_comment);
            } else {
                tvTop.setVisibility(View.VISIBLE);
                rlItem.setBackgroundResource(night ? R.drawable.community_comment_manage_night : R.drawable.community_comment_manage);
            }
        } else {
            // A non-owner still gets delete for their own comment. The author id is turned into a
            // string and compared with the stored user id, so author 42 matches only "42". The
            // comment must be non-null on this path.
            if (TextUtils.equals(String.valueOf(comment.getCmUserId()), UserInfoManager.getInstance().getCmUserId())) {
                tvDelete.setVisibility(View.VISIBLE);
                tvReport.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.GONE);
                tvReport.setVisibility(View.VISIBLE);
            }
            tvTop.setVisibility(View.GONE);
            rlItem.setBackgroundResource(night ? R.drawable.community_option_comment_night : R.drawable.community_option_comment);
        }
        // The label follows pinned even when tvTop is hidden. The first text is shown for a pinned
        // comment and the second for an unpinned one.
        if (pinned) {
            tvTop.setText("取消置顶");
        } else {
            tvTop.setText("置顶");
        }
        // Colours are set on all three actions regardless of which ones are visible.
        tvReport.setTextColor(ContextCompat.getColor(getContext(), night ? R.color.text_title_night : R.color.text_title));
        tvDelete.setTextColor(ContextCompat.getColor(getContext(), night ? R.color.text_title_night : R.color.text_title));
        tvTop.setTextColor(ContextCompat.getColor(getContext(), night ? R.color.text_title_night : R.color.text_title));
    }

    @OnClick({R2.id.tv_report, R2.id.tv_delete, R2.id.tv_top})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_delete) {
            // Only delete receives the Comment; report gets positions alone.
            if (listener != null)
                listener.onDelete(index, replyId, level, comment);
            dismiss();
        } else if (id == R.id.tv_report) {
            if (listener != null)
                listener.onReport(index, replyId, level);
            dismiss();
        } else if (id == R.id.tv_top) {
            // The flag sent is the requested new state, so tapping on a pinned comment passes
            // false.
            if (listener != null)
                listener.onTop(index, replyId, level, !pinned, comment, comments);
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_dialog_comment_option;
    }

    /**
     * Each method fires once per tap, before the dialog closes, with the values given at
     * construction.
     */
    public interface OnOptionClickListener {
        void onDelete(int index, int replyId, int level, Comment comment);

        void onReport(int index, int replyId, int level);

        void onTop(int index, int replyId, int level, boolean pinned, Comment comment, ArrayList<Comment> comments);
    }
}
