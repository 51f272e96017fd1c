/*
 * Fills a RecyclerView list that mixes top-level comments and replies, picking the row type from
 * each Comment's isSecondComment flag. onCreateDefViewHolder builds a holder for the type.
 * convertItem fills that holder with name, avatar, text, like count, time, one attached image and
 * an expand label, then wires the clicks. Name clicks open the user page, and image clicks open a
 * one-image preview. Option clicks report the icon position, the data index and related replies to
 * the listener given by setOptionClickListener. setOwnerId supplies the id used for the owner tag
 * and the listener's first flag.
 */
package com.garrolin.libservice.ui.adapter;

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
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.UserTagView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.widget.CommentImageView;
import com.garrolin.libservice.widget.IconTextView;

import app.text.StringUtils;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import app.util2.TimeFormatter;

/**
 * @Description 评论适配器
 */
public class CommentAdapter extends BaseMultiAdapter<Comment, BaseViewHolder> implements LoadMoreModule {
    /**
     * View type codes: getDefItemViewType returns TYPE_REPLY for replies and TYPE_COMMENT
     * otherwise. onCreateDefViewHolder treats any code other than TYPE_COMMENT as a reply.
     */
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;
    /**
     * Reused on each preview click: it is cleared and refilled with a single image, so after a
     * click it holds exactly one item.
     */
    private List<ImagePreview> previews = new ArrayList<>();
    private ImagePreview currentPreview;
    /**
     * Id stored by setOwnerId, 0 until then. It is compared with each comment's cmUserId for the
     * owner tag, and, as a string, with the logged-in user's id for the listener's first argument.
     */
    private int ownerId;

    /**
     * Receives option-icon clicks from both row types; while it is null those clicks do nothing.
     */
    private OnOptionClickListener optionClickListener;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_COMMENT) {
            return new ViewHolder(inflateView(R.layout.item_comment, viewGroup));
        }
        return new ReplyViewHolder(inflateView(R.layout.item_reply, viewGroup));
    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, Comment comment) {
        // The holder's class decides the branch, so the holder built in onCreateDefViewHolder must
        // match the item's type. Anything that is not a ViewHolder is cast to ReplyViewHolder.
        if (baseViewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) baseViewHolder;
            holder.tvName.setText(comment.getNickName());
            // Listeners are reassigned on every bind because holders are recycled, and each lambda
            // must capture the comment shown now.
            holder.tvName.setOnClickListener(view -> {
                openUserPage(comment, view);
            });
            if (TextUtils.isEmpty(comment.getReplyContent())) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                // setContent also takes the isTop flag, which only the IconTextView of a top-level
                // row accepts.
                holder.tvContent.setContent(comment.getReplyContent(), comment.isTop());
            }
            holder.ivHead.setDataWithAuthor(comment.getUserImgUrl(), comment.getFrame(), String.valueOf(comment.getCmUserId()), true, false);
            holder.tvCount.setText(StringUtils.formatCount(comment.getThumbNum()));
            // The count hides only at exactly zero; any other value, including a negative one, is
            // shown.
            holder.tvCount.setVisibility(comment.getThumbNum() == 0 ? View.GONE : View.VISIBLE);
            holder.tvTime.setText(TimeFormatter.formatTime(comment.getCreateTime()));
            holder.ivLike.setSelected(comment.isLike());
            // Only the first URL is displayed, and getUrls is dereferenced directly, so it must
            // not return null here.
            if (comment.getUrls().isEmpty()) {
                holder.ivCommentExtra.setVisibility(View.GONE);
            } else {
                holder.ivCommentExtra.setVisibility(View.VISIBLE);
                holder.ivCommentExtra.setBlogUrl(comment.getUrls().get(0));
            }
            // Example: restNum 5 with showExact set gives "展开5条评论", and restNum 5 without it gives
            // "展开更多"; restNum 0 hides the label.
            if (comment.getRestNum() > 0) {
                holder.tvExpand.setVisibility(View.VISIBLE);
                if (comment.isShowExact()) {
                    holder.tvExpand.setText("展开" + comment.getRestNum() + "条评论");
                } else {
                    holder.tvExpand.setText("展开更多");
                }
            } else {
                holder.tvExpand.setVisibility(View.GONE);
            }
            holder.ivCommentExtra.setOnClickListener(view -> {
                previewCommentImage(comment, holder, view);
            });
            holder.ivOption.setOnClickListener(view -> {
                onCommentOptionClick(holder, comment, view);
            });
            // The tag's second argument is true when the comment's author id equals ownerId.
            holder.viewUserTag.setUserTag(comment.getUserRole(), ownerId == comment.getCmUserId());
            // Both branches clear the filter first, so a recycled view does not keep a tint from
            // an earlier bind; night mode then applies color_icon_filter.
            if (ThemeManager.getInstance().isNight()) {
                holder.ivOption.clearColorFilter();
                holder.ivOption.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_icon_filter));
            } else {
                holder.ivOption.clearColorFilter();
            }
        } else {
            ReplyViewHolder holder = (ReplyViewHolder) baseViewHolder;
            holder.tvName.setText(comment.getNickName());
            holder.tvName.setOnClickListener(view -> {
                openReplyUserPage(comment, view);
            });
            if (TextUtils.isEmpty(comment.getReplyContent())) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(comment.getReplyContent());
            }
            holder.ivHead.setDataWithAuthor(comment.getUserImgUrl(), comment.getFrame(), String.valueOf(comment.getCmUserId()), true, false);
            holder.tvCount.setText(StringUtils.formatCount(comment.getThumbNum()));
            holder.tvCount.setVisibility(comment.getThumbNum() == 0 ? View.GONE : View.VISIBLE);
            holder.tvTime.setText(TimeFormatter.formatTime(comment.getCreateTime()));
            holder.ivLike.setSelected(comment.isLike());
            // A non-empty lastNickName shows the reply-to arrow and name. In that case the tag
            // view gets "0" and false instead of the author's role and owner flag.
            if (!TextUtils.isEmpty(comment.getLastNickName())) {
                holder.ivReplyTo.setVisibility(View.VISIBLE);
                holder.tvReplyTo.setVisibility(View.VISIBLE);
                holder.tvReplyTo.setText(comment.getLastNickName());
                holder.viewUserTag.setUserTag("0", false);
            } else {
                holder.ivReplyTo.setVisibility(View.GONE);
                holder.tvReplyTo.setVisibility(View.GONE);
                holder.viewUserTag.setUserTag(comment.getUserRole(), ownerId == comment.getCmUserId());
            }
            if (comment.getRestNum() > 0) {
                holder.tvExpand.setVisibility(View.VISIBLE);
                if (comment.isShowExact()) {
                    holder.tvExpand.setText("展开" + comment.getRestNum() + "条评论");
                } else {
                    holder.tvExpand.setText("展开更多");
                }
            } else {
                holder.tvExpand.setVisibility(View.GONE);
            }
            if (comment.getUrls().isEmpty()) {
                holder.ivCommentExtra.setVisibility(View.GONE);
            } else {
                holder.ivCommentExtra.setVisibility(View.VISIBLE);
                holder.ivCommentExtra.setBlogUrl(comment.getUrls().get(0));
            }
            holder.ivCommentExtra.setOnClickListener(view -> {
                previewReplyImage(comment, holder, view);
            });
            holder.ivOption.setOnClickListener(view -> {
                onReplyOptionClick(holder, comment, view);
            });
            if (ThemeManager.getInstance().isNight()) {
                holder.ivOption.clearColorFilter();
                holder.ivOption.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_icon_filter));
            } else {
                holder.ivOption.clearColorFilter();
            }
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).isSecondComment() ? TYPE_REPLY : TYPE_COMMENT;
    }

    /**
     * Scans the whole data list and keeps every item whose levelId equals the comment's replyId,
     * in list order. Example: replyId 7 over items with levelIds 7, 3, 7 returns the first and
     * third items. A null or empty list, or a null comment, gives an empty list rather than null.
     */
    private List<Comment> getChildComments(List<Comment> list, Comment comment) {
        List<Comment> list1 = new ArrayList<>();
        if (list != null && !list.isEmpty() && comment != null) {
            for (int i = 0; i < list.size(); i++) {
                if (comment.getReplyId() == list.get(i).getLevelId()) {
                    list1.add(list.get(i));
                }
            }
        }
        return list1;
    }

    public void setOptionClickListener(OnOptionClickListener listener) {
        this.optionClickListener = listener;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Opens the user page route, passing the author id as a string and the comment's fromAuthor
     * flag.
     */
    private static void openUserPage(Comment comment, View view) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(comment.getCmUserId()))
                .withBoolean("fromAuthor", comment.fromAuthor())
                .navigation();
    }

    /**
     * Opens the preview only when the comment has exactly one URL; with none or several, the click
     * is ignored. The image view's on-screen rectangle becomes the preview bounds, and context
     * must be an Activity because of the cast.
     */
    private void previewCommentImage(Comment comment, ViewHolder holder, View view) {
        if (comment.getUrls() != null && comment.getUrls().size() == 1) {
            Rect rect = new Rect();
            holder.ivCommentExtra.getGlobalVisibleRect(rect);
            currentPreview = new ImagePreview(comment.getUrls().get(0).getFileUrl());
            currentPreview.setBounds(rect);
            previews.clear();
            previews.add(currentPreview);
            GPreviewBuilder.from((Activity) context)
                    .setData(previews)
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
     * Calls the listener with these values. First, whether the logged-in user's id string equals
     * ownerId as a string ("42" and 42 give true). Then the icon's top in screen coordinates, and
     * the data index (layout position 3 with one header gives 2). Then the reply id, type code 2,
     * the comment and the result of getChildComments.
     */
    private void onCommentOptionClick(ViewHolder holder, Comment comment, View view) {
        Rect rect = new Rect();
        holder.ivOption.getGlobalVisibleRect(rect);
        if (optionClickListener != null) {
            optionClickListener.onOptionClick(TextUtils.equals(UserInfoManager.getInstance().getCmUserId(), String.valueOf(ownerId)),
                    rect.top, holder.getLayoutPosition() - getHeaderLayoutCount(),
                    comment.getReplyId(), 2, comment, getChildComments(getData(), comment));
        }
    }

    /**
     * Uses the same route and extras as openUserPage, for reply rows.
     */
    private static void openReplyUserPage(Comment comment, View view) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(comment.getCmUserId()))
                .withBoolean("fromAuthor", comment.fromAuthor())
                .navigation();
    }

    /**
     * Follows the same rule as previewCommentImage: exactly one URL, with bounds taken from the
     * reply row's image view.
     */
    private void previewReplyImage(Comment comment, ReplyViewHolder holder, View view) {
        if (comment.getUrls() != null && comment.getUrls().size() == 1) {
            Rect rect = new Rect();
            holder.ivCommentExtra.getGlobalVisibleRect(rect);
            currentPreview = new ImagePreview(comment.getUrls().get(0).getFileUrl());
            currentPreview.setBounds(rect);
            previews.clear();
            previews.add(currentPreview);
            GPreviewBuilder.from((Activity) context)
                    .setData(previews)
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
     * Sends the same report as onCommentOptionClick, except that the type code is 3 for a reply
     * row.
     */
    private void onReplyOptionClick(ReplyViewHolder holder, Comment comment, View view) {
        Rect rect = new Rect();
        holder.ivOption.getGlobalVisibleRect(rect);
        if (optionClickListener != null) {
            optionClickListener.onOptionClick(TextUtils.equals(UserInfoManager.getInstance().getCmUserId(), String.valueOf(ownerId)),
                    rect.top, holder.getLayoutPosition() - getHeaderLayoutCount(),
                    comment.getReplyId(), 3, comment, getChildComments(getData(), comment));
        }
    }

    /**
     * Holder for item_comment. The constructor binds the annotated fields through ButterKnife, so
     * every R2 id must exist in that layout or construction throws.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.view_line)
        View viewLine;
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
        /**
         * Bound to tv_expand_comment, unlike the reply holder's tv_expand.
         */
        @BindView(R2.id.tv_expand_comment)
        TextView tvExpand;
        @BindView(R2.id.viewUserTag)
        UserTagView viewUserTag;
        @BindView(R2.id.iv_like)
        ImageView ivLike;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Holder for item_reply, bound the same way; tvContent is a plain TextView here, so reply text
     * is set without the top flag.
     */
    public static class ReplyViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_like)
        ImageView ivLike;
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

        public ReplyViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Arguments come in the order built by the two option-click methods: y is a screen coordinate,
     * position is a data index, and type is 2 for comments or 3 for replies.
     */
    public interface OnOptionClickListener {
        void onOptionClick(boolean top, int y, int position, int replyId, int type, Comment comment, List<Comment> commentList);
    }
}
