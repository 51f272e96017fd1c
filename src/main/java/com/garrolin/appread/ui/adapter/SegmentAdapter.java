/*
 * Lists comments and their replies in one list. Each item becomes a comment or reply row according
 * to isSecondComment, with a day or night layout chosen from ReadSettings when the holder is
 * created. convertItem fills in the name, avatar, text, formatted time, like state and count, an
 * expand label when more replies remain, and, for replies, the name replied to. Tapping a name
 * opens the community user page through ARouter. The adapter also implements LoadMoreModule for
 * the base adapter's load-more support.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.UserTagView;
import com.garrolin.libservice.server.entity.community.Comment;
import app.util2.TimeFormatter;

public class SegmentAdapter extends BaseMultiAdapter<Comment, BaseViewHolder> implements LoadMoreModule {
    /**
     * View-type values returned by getMultiItemType and tested in createMultiViewHolder.
     */
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;

    public SegmentAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMultiItemType(int position) {
        // Second-level comments become reply rows and all other items become comment rows.
        return getItem(position).isSecondComment() ? TYPE_REPLY : TYPE_COMMENT;
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_COMMENT gets a reply holder. The night layout is chosen only
        // when a holder is created, so holders that already exist keep their layout until new ones
        // are made.
        if (viewType == TYPE_COMMENT) {
            return new CommentViewHolder(inflateView(ReadSettings.getInstance().isNightBg() ? R.layout.read_item_segment_comment_night : R.layout.read_item_segment_comment, parent));
        } else {
            return new ReplyViewHolder(inflateView(ReadSettings.getInstance().isNightBg() ? R.layout.read_item_segment_reply_night : R.layout.read_item_segment_reply, parent));
        }
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Comment item) {
        // Dispatches on the holder's class. This agrees with the item's type because each holder
        // was created for that type.
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // The listener is set again on every bind so that a recycled holder opens the current
            // item's user, not an earlier one.
            commentViewHolder.tvName.setOnClickListener(v -> openCommentUserPage(item, v));
            // Passes the avatar URL and the user id as a string to HeaderView, with fixed flags
            // true and false.
            commentViewHolder.ivHead.setDataWithAuthor(item.getUserImgUrl(), null, String.valueOf(item.getCmUserId()), true, false);
            // String.valueOf turns a null nickname into the text "null" rather than failing.
            commentViewHolder.tvName.setText(String.valueOf(item.getNickName()));
            commentViewHolder.tvComment.setText(item.getReplyContent());
            commentViewHolder.tvTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
            // Both branches set the selected state, so a recycled row never keeps an earlier
            // item's like highlight.
            if (item.isLike()) {
                commentViewHolder.ivLike.setSelected(true);
                commentViewHolder.tvLike.setSelected(true);
            } else {
                commentViewHolder.ivLike.setSelected(false);
                commentViewHolder.tvLike.setSelected(false);
            }
            // Negative like counts show as 0. For example, -3 displays "0".
            commentViewHolder.tvLike.setText(String.valueOf(Math.max(item.getThumbNum(), 0)));
            // A restNum above 0 shows the expand label. With isShowExact the label includes the
            // count, so 5 gives a label containing 5; otherwise it shows the generic text. A count
            // of 0 or less hides the label with GONE, which removes its space as well.
            if (item.getRestNum() > 0) {
                commentViewHolder.tvExpand.setVisibility(View.VISIBLE);
                if (item.isShowExact()) {
                    commentViewHolder.tvExpand.setText("展开" + item.getRestNum() + "条评论");
                } else {
                    commentViewHolder.tvExpand.setText("展开更多");
                }
            } else {
                commentViewHolder.tvExpand.setVisibility(View.GONE);
            }
            commentViewHolder.viewUserTag.setUserTag(item.getUserRole(), false);
        } else {
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            // Rebinds the name click to the current reply item, for the same recycling reason as
            // comment rows.
            replyViewHolder.tvName.setOnClickListener(v -> openReplyUserPage(item, v));
            replyViewHolder.ivHead.setDataWithAuthor(item.getUserImgUrl(), null, String.valueOf(item.getCmUserId()), true, false);
            replyViewHolder.tvName.setText(String.valueOf(item.getNickName()));
            replyViewHolder.tvComment.setText(item.getReplyContent());
            replyViewHolder.tvTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
            // Same expand-label rules as comment rows, keyed on restNum and isShowExact.
            if (item.getRestNum() > 0) {
                replyViewHolder.tvExpand.setVisibility(View.VISIBLE);
                if (item.isShowExact()) {
                    replyViewHolder.tvExpand.setText("展开" + item.getRestNum() + "条评论");
                } else {
                    replyViewHolder.tvExpand.setText("展开更多");
                }
            } else {
                replyViewHolder.tvExpand.setVisibility(View.GONE);
            }
            // The reply-to icon and name appear together only when the last nickname is neither
            // null nor empty. Otherwise both are hidden.
            if (!TextUtils.isEmpty(item.getLastNickName())) {
                replyViewHolder.ivReplyTo.setVisibility(View.VISIBLE);
                replyViewHolder.tvReplyTo.setVisibility(View.VISIBLE);
                replyViewHolder.tvReplyTo.setText(item.getLastNickName());
            } else {
                replyViewHolder.ivReplyTo.setVisibility(View.GONE);
                replyViewHolder.tvReplyTo.setVisibility(View.GONE);
            }
            replyViewHolder.viewUserTag.setUserTag(item.getUserRole(), false);
            // The like state is set in both branches so that recycled reply rows lose a stale
            // highlight.
            if (item.isLike()) {
                replyViewHolder.ivLike.setSelected(true);
                replyViewHolder.tvLike.setSelected(true);
            } else {
                replyViewHolder.ivLike.setSelected(false);
                replyViewHolder.tvLike.setSelected(false);
            }
            // Negative counts are clamped to 0, as in comment rows.
            replyViewHolder.tvLike.setText(String.valueOf(Math.max(item.getThumbNum(), 0)));
        }
    }

    /**
     * Reply row holder, filled by ButterKnife. As a non-static inner class, each instance keeps a
     * reference to its adapter.
     */
    public class ReplyViewHolder extends BaseViewHolder {
        @BindView(6733)
        TextView tvExpand;
        @BindView(6076)
        HeaderView ivHead;
        @BindView(6133)
        ImageView ivReplyTo;
        @BindView(6782)
        TextView tvName;
        @BindView(6714)
        TextView tvComment;
        @BindView(6877)
        TextView tvTime;
        @BindView(6095)
        ImageView ivLike;
        @BindView(6761)
        TextView tvLike;
        @BindView(6220)
        LinearLayout llLike;
        @BindView(6826)
        TextView tvReplyTo;
        @BindView(6925)
        UserTagView viewUserTag;

        public ReplyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Comment row holder, with the same fields as the reply holder except the reply-to views. Its
     * expand label uses a different id.
     */
    public class CommentViewHolder extends BaseViewHolder {
        @BindView(6734)
        TextView tvExpand;
        @BindView(6076)
        HeaderView ivHead;
        @BindView(6782)
        TextView tvName;
        @BindView(6714)
        TextView tvComment;
        @BindView(6877)
        TextView tvTime;
        @BindView(6095)
        ImageView ivLike;
        @BindView(6761)
        TextView tvLike;
        @BindView(6220)
        LinearLayout llLike;
        @BindView(6925)
        UserTagView viewUserTag;

        public CommentViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Opens the user page, passing the commenter id as a string and the fromAuthor flag as extras.
     */
    private static void openCommentUserPage(Comment comment, View view) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(comment.getCmUserId()))
                .withBoolean("fromAuthor", comment.fromAuthor())
                .navigation();
    }

    /**
     * Builds the same route with the same extras as openCommentUserPage, for reply rows.
     */
    private static void openReplyUserPage(Comment comment, View view) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(comment.getCmUserId()))
                .withBoolean("fromAuthor", comment.fromAuthor())
                .navigation();
    }
}
