/*
 * Shows one flat list of Comment items as two row kinds, top-level comments and second-level
 * replies, chosen per item by isSecondComment. Each bind fills a recycled row from its Comment and
 * reattaches the click handlers. A name tap routes to the user page. A tap on a single attached
 * image opens a full-screen preview anchored at the thumbnail's on-screen bounds. A tap on the
 * option icon sends the item, its data index and its child replies to OnOptionClickListener.
 * ownerId is read on every bind for the owner mark, and option taps are dropped while no listener
 * is set.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.UserTagView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.widget.CommentImageView;
import com.garrolin.libservice.widget.IconTextView;

import app.state.ThemeManager;

import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.util2.TimeFormatter;

/**
 * Description 书单评论列表适配器
 */
public class CollectionCommentAdapter extends BaseMultiAdapter<Comment, BaseViewHolder> implements LoadMoreModule {
    public static final int TYPE_COMMENT = 1; // 一级评论
    public static final int TYPE_REPLY = 2; // 二级回复
    /**
     * Defaults to 0 until setOwnerId is called. It is compared with each item's cmUserId for the
     * owner mark, and with the signed-in user id to set isAuthor on option taps.
     */
    private int ownerId; // 书单所有人
    private ImagePreview previewImage;
    /**
     * Reused across taps: each preview clears it and adds exactly one entry.
     */
    private List<ImagePreview> previewList = new ArrayList<>();
    private OnOptionClickListener optionClickListener; // 点击"..."回调事件

    public CollectionCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_COMMENT yields a reply row, not only TYPE_REPLY.
        if (viewType == TYPE_COMMENT)
            return new ViewHolder(inflateView(R.layout.community_item_blog_comment, parent));
        else
            return new ReplyViewHolder(inflateView(R.layout.community_item_blog_reply, parent));
    }

    @Override
    protected void convertItem(BaseViewHolder helper, Comment item) {
        // Rows are recycled, so every branch sets both the shown and the hidden state, and the
        // listeners are reassigned on each bind. Without this, a row would keep an earlier
        // comment's content or handlers.
        if (helper instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) helper;
            holder.tvName.setText(item.getNickName());
            holder.tvName.setOnClickListener(v -> openUserPage(item, v));
            if (TextUtils.isEmpty(item.getReplyContent())) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                // IconTextView receives the item's isTop flag together with the text, which is why
                // this row uses setContent instead of setText.
                holder.tvContent.setContent(item.getReplyContent(), item.isTop());
            }
            holder.ivHead.setDataWithAuthor(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, false);
            // A like count of zero shows the placeholder "点赞". Any other count is formatted by
            // StringUtils.formatCount.
            holder.tvCount.setText(item.getThumbNum() != 0 ? StringUtils.formatCount(item.getThumbNum()) : "点赞");
            holder.tvTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
            holder.tvCount.setSelected(item.isLike());
            // getUrls() is read here without a null check, so items must carry a non-null list.
            // Only the first URL is shown as the thumbnail.
            if (item.getUrls().isEmpty()) {
                holder.ivCommentExtra.setVisibility(View.GONE);
            } else {
                holder.ivCommentExtra.setVisibility(View.VISIBLE);
                holder.ivCommentExtra.setBlogUrl(item.getUrls().get(0));
            }
            // restNum > 0 shows the expand label. With restNum 3 and isShowExact true it reads
            // "展开3条评论"; otherwise it reads the generic "展开更多".
            if (item.getRestNum() > 0) {
                holder.tvExpand.setVisibility(View.VISIBLE);
                if (item.isShowExact()) {
                    holder.tvExpand.setText("展开" + item.getRestNum() + "条评论");
                } else {
                    holder.tvExpand.setText("展开更多");
                }
            } else {
                holder.tvExpand.setVisibility(View.GONE);
            }
            holder.ivCommentExtra.setOnClickListener(v -> showCommentImage(item, holder, v));
            holder.ivOption.setOnClickListener(v -> handleOptionClick(holder, item, v));
            // The owner mark is on only when the commenter's id equals ownerId.
            holder.viewUserTag.setUserTag(item.getUserRole(),
                    ownerId == item.getCmUserId());
            // The filter is cleared in both branches because a recycled row may still carry a tint
            // from an earlier night-mode bind. Night mode then applies color_icon_filter again.
            if (ThemeManager.getInstance().isNightMode()) {
                holder.ivOption.clearColorFilter();
                holder.ivOption.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_icon_filter));
            } else {
                holder.ivOption.clearColorFilter();
            }
        } else {
            final ReplyViewHolder holder = (ReplyViewHolder) helper;
            holder.tvName.setText(item.getNickName());
            holder.tvName.setOnClickListener(v -> openReplyUserPage(item, v));
            if (TextUtils.isEmpty(item.getReplyContent())) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(item.getReplyContent());
            }
            holder.ivHead.setDataWithAuthor(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, false);
            holder.tvCount.setText(item.getThumbNum() != 0 ? StringUtils.formatCount(item.getThumbNum()) : "点赞");
            holder.tvTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
            holder.tvCount.setSelected(item.isLike());
            // When lastNickName is set, the row shows the replied-to name and forces the tag to
            // role "0" with no owner mark. The real role and owner mark appear only on replies
            // without a named target.
            if (!TextUtils.isEmpty(item.getLastNickName())) {
                holder.ivReplyTo.setVisibility(View.VISIBLE);
                holder.tvReplyTo.setVisibility(View.VISIBLE);
                holder.tvReplyTo.setText(item.getLastNickName());
                holder.viewUserTag.setUserTag("0",
                        false);
            } else {
                holder.ivReplyTo.setVisibility(View.GONE);
                holder.tvReplyTo.setVisibility(View.GONE);
                holder.viewUserTag.setUserTag(item.getUserRole(),
                        ownerId == item.getCmUserId());
            }
            if (item.getRestNum() > 0) {
                holder.tvExpand.setVisibility(View.VISIBLE);
                if (item.isShowExact()) {
                    holder.tvExpand.setText("展开" + item.getRestNum() + "条评论");
                } else {
                    holder.tvExpand.setText("展开更多");
                }
            } else {
                holder.tvExpand.setVisibility(View.GONE);
            }
            if (item.getUrls().isEmpty()) {
                holder.ivCommentExtra.setVisibility(View.GONE);
            } else {
                holder.ivCommentExtra.setVisibility(View.VISIBLE);
                holder.ivCommentExtra.setBlogUrl(item.getUrls().get(0));
            }
            holder.ivCommentExtra.setOnClickListener(v -> showReplyImage(item, holder, v));
            // Reply rows report option taps through a separate handler that passes type 3.
            holder.ivOption.setOnClickListener(v -> handleReplyOptionClick(holder, item, v));
            if (ThemeManager.getInstance().isNightMode()) {
                holder.ivOption.clearColorFilter();
                holder.ivOption.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_icon_filter));
            } else {
                holder.ivOption.clearColorFilter();
            }
        }

    }

    @Override
    protected int getMultiItemType(int position) {
        // getItem must return a non-null Comment here, since isSecondComment is called on it
        // directly.
        Comment data = getItem(position);
        if (data.isSecondComment()) return TYPE_REPLY;
        else return TYPE_COMMENT;
    }

    /**
     * Routes to the user page, passing the commenter id as a string and the fromAuthor flag. v is
     * not used.
     */
    private static void openUserPage(Comment comment, View v) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(comment.getCmUserId()))
                .withBoolean("fromAuthor", comment.fromAuthor())
                .navigation();
    }

    /**
     * Opens the preview only when the comment has exactly one URL. With none or several, the tap
     * does nothing, although a comment with several URLs still shows its first image. getContext()
     * is cast to Activity, so the adapter must be built with an Activity context.
     */
    private void showCommentImage(Comment comment, ViewHolder holder, View v) {
        if (comment.getUrls() != null && comment.getUrls().size() == 1) {
            Rect rect = new Rect();
            // The thumbnail's on-screen rectangle becomes the preview's bounds, giving the viewer
            // the thumbnail's position on screen.
            holder.ivCommentExtra.getGlobalVisibleRect(rect);
            previewImage = new ImagePreview(comment.getUrls().get(0).getFileUrl());
            previewImage.setBounds(rect);
            // Cleared first so the preview always holds just this one image at index 0.
            previewList.clear();
            previewList.add(previewImage);
            GPreviewBuilder
                    .from((Activity) getContext())
                    .setData(previewList)
                    .setSingleFling(true)
                    .setUserFragment(PreviewFragment.class)
                    .setDrag(true)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class)
                    .start();
        }
    }

    /**
     * Reports a top-level option tap. isAuthor is true when the signed-in user id equals ownerId
     * as a string, and top is the icon's top edge on screen. The position is the layout position
     * minus the header rows: layout position 5 with one header gives data index 4. The type passed
     * is TYPE_REPLY (2).
     */
    private void handleOptionClick(ViewHolder holder, Comment comment, View v) {
        Rect rect = new Rect();
        holder.ivOption.getGlobalVisibleRect(rect);
        if (optionClickListener != null) {
            optionClickListener.onOptionClick(TextUtils.equals(UserInfoManager.getInstance().getUserId(), String.valueOf(ownerId))
                    , rect.top, holder.getLayoutPosition() - getHeaderLayoutCount(),
                    comment.getReplyId(), TYPE_REPLY, comment, findReplies(getData(),comment));
        }
    }

    /**
     * Returns, as a new list in list order, every item whose levelId equals the given comment's
     * replyId. For replyId 12, each item with levelId 12 is collected. Null or empty data, or a
     * null comment, yields an empty list. The scan covers the whole data list on each tap.
     */
    private List<Comment> findReplies(List<Comment> comments, Comment comment) {
        List<Comment> replies = new ArrayList<>();
        if (comments == null || comments.isEmpty() || comment == null) {
            return replies;
        }
        for (int i = 0; i< comments.size(); i++) {
            if (comment.getReplyId() == comments.get(i).getLevelId()) {
                replies.add(comments.get(i));
            }
        }
        return replies;
    }

    /**
     * Uses the same route and extras as openUserPage.
     */
    private static void openReplyUserPage(Comment comment, View v) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(comment.getCmUserId()))
                .withBoolean("fromAuthor", comment.fromAuthor())
                .navigation();
    }

    /**
     * Uses the same one-image preview rule as showCommentImage, but measures the reply row's
     * thumbnail.
     */
    private void showReplyImage(Comment comment, ReplyViewHolder holder, View v) {
        if (comment.getUrls() != null && comment.getUrls().size() == 1) {
            Rect rect = new Rect();
            holder.ivCommentExtra.getGlobalVisibleRect(rect);
            previewImage = new ImagePreview(comment.getUrls().get(0).getFileUrl());
            previewImage.setBounds(rect);
            previewList.clear();
            previewList.add(previewImage);
            GPreviewBuilder
                    .from((Activity) getContext())
                    .setData(previewList)
                    .setSingleFling(true)
                    .setUserFragment(PreviewFragment.class)
                    .setDrag(true)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class)
                    .start();
        }
    }

    /**
     * Works like handleOptionClick but passes type 3. findReplies runs with this reply's own
     * replyId.
     */
    private void handleReplyOptionClick(ReplyViewHolder holder, Comment comment, View v) {
        Rect rect = new Rect();
        holder.ivOption.getGlobalVisibleRect(rect);
        if (optionClickListener != null) {
            optionClickListener.onOptionClick(TextUtils.equals(UserInfoManager.getInstance().getUserId(), String.valueOf(ownerId))
                    , rect.top, holder.getLayoutPosition() - getHeaderLayoutCount(),
                    comment.getReplyId(), 3, comment, findReplies(getData(),comment));
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        // A null listener turns option taps into no-ops, because both click handlers check for it.
        this.optionClickListener = onOptionClickListener;
    }

    public void setOwnerId(int ownerId) {
        // Only rows bound after this call see the new owner. Rows already on screen keep their
        // marks until rebound.
        this.ownerId = ownerId;
    }

    /**
     * Top-level comment row. Its fields are package-private so the generated binding class can
     * assign them during ButterKnife.bind.
     */
    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.iv_option)
        ImageView ivOption;
        @BindView(R2.id.tv_content)
        IconTextView tvContent;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_reply)
        TextView tvReply;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.iv_comment_extra)
        CommentImageView ivCommentExtra;
        @BindView(R2.id.tv_expand_comment)
        TextView tvExpand;
        @BindView(R2.id.view_line)
        View viewLine;
        @BindView(R2.id.viewUserTag)
        UserTagView viewUserTag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reply row. Unlike ViewHolder it has reply-to views, uses a plain TextView for content and
     * binds tvExpand to tv_expand.
     */
    public static class ReplyViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.iv_reply_to)
        ImageView ivReplyTo;
        @BindView(R2.id.tv_reply_to)
        TextView tvReplyTo;
        @BindView(R2.id.iv_option)
        ImageView ivOption;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_reply)
        TextView tvReply;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.tv_expand)
        TextView tvExpand;
        @BindView(R2.id.iv_comment_extra)
        CommentImageView ivCommentExtra;
        @BindView(R2.id.viewUserTag)
        UserTagView viewUserTag;

        public ReplyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the data index with header rows removed. type is 2 for top-level taps and 3 for
     * reply taps, and replies comes from findReplies.
     */
    public interface OnOptionClickListener {
        void onOptionClick(boolean isAuthor, int top, int position, int replyId, int type, Comment comment,List<Comment> replies);
    }
}
