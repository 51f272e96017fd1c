/*
 * Binds a list of Comment objects to two row types in a comment section. Items whose
 * isSecondComment() is true get the reply layout and a ReplyViewHolder; all others get the comment
 * layout and a ViewHolder. getMultiItemType picks the type, createMultiViewHolder builds the
 * matching holder, and convertItem fills it and attaches click listeners for the name, the
 * attached image and the option icon. Name taps open the user page through ARouter, image taps
 * open a one-image preview, and option taps go to the OnOptionClickListener together with the
 * items whose levelId equals the tapped item's replyId. ownerId drives both the owner mark on user
 * tags and the isMine flag sent to the listener.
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

import androidx.annotation.NonNull;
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
import com.garrolin.libservice.server.entity.community.BlogUrl;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.widget.CommentImageView;
import com.garrolin.libservice.widget.IconTextView;

import app.text.StringUtils;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import app.util2.TimeFormatter;

/**
 * Declares LoadMoreModule without adding any methods; the interface marks this adapter for the
 * base library's load-more support.
 */
public class BlogCommentAdapter extends BaseMultiAdapter<Comment, BaseViewHolder> implements LoadMoreModule{

    /**
     * View type codes returned by getMultiItemType. createMultiViewHolder treats any value other
     * than TYPE_COMMENT as a reply.
     */
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;
    /**
     * Compared with each item's getCmUserId to mark the owner's rows, and with the signed-in
     * user's id to compute isMine. It stays 0 until setOwnerId is called.
     */
    private int ownerId;
    private OnOptionClickListener optionClickListener;
    //预览
    private List<ImagePreview> previewImages = new ArrayList<>();
    /**
     * Preview state shared by both image click handlers. Each tap clears previewImages and adds a
     * single new entry, so the preview is always started with a one-item list.
     */
    private ImagePreview previewImage;

    public BlogCommentAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the items of list whose getLevelId() equals item.getReplyId(), in list order. A null
     * or empty list, or a null item, yields a new empty list rather than null. Example: replyId 7
     * with items whose levelIds are 7, 9 and 7 returns the first and third items.
     */
    private List<Comment> filterReplies(List<Comment> list, Comment item) {
        List<Comment> replies = new ArrayList<>();
        if (list == null || list.isEmpty() || item == null) return replies;
        for (int i = 0; i < list.size(); i++) {
            if (item.getReplyId() == list.get(i).getLevelId()) replies.add(list.get(i));
        }
        return replies;
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_COMMENT ? new ViewHolder(inflateView(R.layout.community_item_blog_comment, parent)) : new ReplyViewHolder(inflateView(R.layout.community_item_blog_reply, parent));
    }

    @Override
    protected int getMultiItemType(int position) {
        Comment comment = getItem(position);
        return comment.isSecondComment() ? TYPE_REPLY : TYPE_COMMENT;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, Comment item) {
        // The holder's class decides the branch. It matches the item because createMultiViewHolder
        // built the holder from the same view type; any other holder would fail the cast to
        // ReplyViewHolder below.
        if (helper instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) helper;
            holder.tvName.setText(item.getNickName());
            holder.tvName.setOnClickListener(v -> openAuthorPage(item));
            // Empty or null content hides the text view outright, so a recycled row never shows an
            // earlier item's text.
            if (TextUtils.isEmpty(item.getReplyContent())) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                // Comment text goes through IconTextView.setContent together with isTop, while
                // reply rows below use plain setText.
                holder.tvContent.setContent(item.getReplyContent(), item.isTop());
            }
            holder.ivHead.setDataWithAuthor(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, false);
            // A like count of zero shows the fixed label 点赞 instead of 0; any other count is
            // formatted by StringUtils.formatCount.
            holder.tvCount.setText(item.getThumbNum() == 0 ? "点赞" : StringUtils.formatCount(item.getThumbNum()));
            holder.tvTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
            holder.tvCount.setSelected(item.isLike());
            // Only the first URL is shown as the thumbnail, even when there are several; the tap
            // handler opens a preview only when there is exactly one.
            if (item.getUrls().isEmpty()) {
                holder.ivCommentExtra.setVisibility(View.GONE);
            } else {
                holder.ivCommentExtra.setVisibility(View.VISIBLE);
                holder.ivCommentExtra.setBlogUrl(item.getUrls().get(0));
            }
            // With restNum 5 and isShowExact true, the label reads 展开5条评论. With isShowExact false,
            // it is the fixed 展开更多 whatever the count. A restNum of 0 or less hides the label.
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
            holder.ivCommentExtra.setOnClickListener(v -> {
                onCommentImageClick(item, holder, v);
            });
            holder.ivOption.setOnClickListener(v -> {
                onCommentOptionClick(holder, item, v);
            });
            // The second argument is true when this commenter's id equals ownerId.
            holder.viewUserTag.setUserTag(item.getUserRole(),ownerId == item.getCmUserId());
            // The filter is cleared in both branches so a recycled holder never keeps a tint from
            // an earlier bind. In night mode, the color_icon_filter color is then applied to the
            // option icon.
            if(ThemeManager.getInstance().isNightMode()){
                holder.ivOption.clearColorFilter();
                holder.ivOption.setColorFilter(ContextCompat.getColor(getContext(),R.color.color_icon_filter));
            }else{
                holder.ivOption.clearColorFilter();
            }
        } else {
            ReplyViewHolder holder = (ReplyViewHolder) helper;
            holder.tvName.setText(item.getNickName());
            holder.tvName.setOnClickListener(v -> openAuthorPageFromReply(item));
            if (TextUtils.isEmpty(item.getReplyContent())) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(item.getReplyContent());
            }
            holder.ivHead.setDataWithAuthor(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, false);
            holder.tvCount.setText(item.getThumbNum() == 0 ? "点赞" : StringUtils.formatCount(item.getThumbNum()));
            holder.tvTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
            holder.tvCount.setSelected(item.isLike());
            // A non-empty lastNickName shows the reply-to icon and name, and the user tag gets the
            // fixed role "0" with false instead of the author's role and owner check. Otherwise
            // both reply-to views are hidden and the normal tag is shown.
            if (!TextUtils.isEmpty(item.getLastNickName())) {
                holder.ivReplyTo.setVisibility(View.VISIBLE);
                holder.tvReplyTo.setVisibility(View.VISIBLE);
                holder.tvReplyTo.setText(item.getLastNickName());
                holder.viewUserTag.setUserTag("0",false);
            } else {
                holder.ivReplyTo.setVisibility(View.GONE);
                holder.tvReplyTo.setVisibility(View.GONE);
                holder.viewUserTag.setUserTag(item.getUserRole(),ownerId == item.getCmUserId());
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
            holder.ivCommentExtra.setOnClickListener(v -> {
                onReplyImageClick(item, holder, v);
            });
            holder.ivOption.setOnClickListener(v -> {
                onReplyOptionClick(holder, item, v);
            });
            if(ThemeManager.getInstance().isNightMode()){
                holder.ivOption.clearColorFilter();
                holder.ivOption.setColorFilter(ContextCompat.getColor(getContext(),R.color.color_icon_filter));
            }else{
                holder.ivOption.clearColorFilter();
            }
        }
    }

    /**
     * Routes to /community/user/page, passing the commenter id as a string and the item's
     * fromAuthor flag. openAuthorPageFromReply builds exactly the same request.
     */
    private static void openAuthorPage(Comment item) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(item.getCmUserId()))
                .withBoolean("fromAuthor", item.fromAuthor())
                .navigation();
    }

    /**
     * Opens the preview only when the item has exactly one URL; a null, empty or multi-URL list
     * makes the tap do nothing. The thumbnail's on-screen rectangle from getGlobalVisibleRect is
     * stored on the ImagePreview. Current index 0 is the only valid index, since the list holds
     * one entry.
     */
    private void onCommentImageClick(Comment item, ViewHolder holder, View v) {
        if (item.getUrls() != null && item.getUrls().size() == 1) {
            Rect bounds = new Rect();
            holder.ivCommentExtra.getGlobalVisibleRect(bounds);
            previewImage = new ImagePreview(item.getUrls().get(0).getFileUrl());
            previewImage.setBounds(bounds);
            previewImages.clear();
            previewImages.add(previewImage);
            // context must be an Activity, or the cast throws a ClassCastException.
            GPreviewBuilder.from((Activity) context)
                    .setData(previewImages)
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
     * Does nothing when no listener is set. isMine is true when the signed-in user's id string
     * equals ownerId as a string, and top is the option icon's top edge on screen. index turns the
     * layout position into a data index; for example, position 4 with one header gives 3. The
     * level is 2 for comment rows, and replies is filterReplies run over the whole data list.
     */
    private void onCommentOptionClick(ViewHolder holder, Comment item, View v) {
        Rect bounds = new Rect();
        holder.ivOption.getGlobalVisibleRect(bounds);
        if (optionClickListener != null) {
            optionClickListener.onOptionClick(TextUtils.equals(UserInfoManager.getInstance().getCmUserId(), String.valueOf(ownerId)), bounds.top,
                    holder.getLayoutPosition() - getHeaderLayoutCount(), item.getReplyId(), 2, item, filterReplies(getData(), item));
        }
    }

    private static void openAuthorPageFromReply(Comment item) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(item.getCmUserId()))
                .withBoolean("fromAuthor", item.fromAuthor())
                .navigation();
    }

    /**
     * Same single-URL preview flow as onCommentImageClick, but reading the bounds from the reply
     * row's thumbnail.
     */
    private void onReplyImageClick(Comment item, ReplyViewHolder holder, View v) {
        if (item.getUrls() != null && item.getUrls().size() == 1) {
            Rect bounds = new Rect();
            holder.ivCommentExtra.getGlobalVisibleRect(bounds);
            previewImage = new ImagePreview(item.getUrls().get(0).getFileUrl());
            previewImage.setBounds(bounds);
            previewImages.clear();
            previewImages.add(previewImage);
            GPreviewBuilder.from((Activity) context)
                    .setData(previewImages)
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
     * Same report as onCommentOptionClick, except that level 3 tells the listener a reply row was
     * tapped.
     */
    private void onReplyOptionClick(ReplyViewHolder holder, Comment item, View v) {
        Rect bounds = new Rect();
        holder.ivOption.getGlobalVisibleRect(bounds);
        if (optionClickListener != null) {
            optionClickListener.onOptionClick(TextUtils.equals(UserInfoManager.getInstance().getCmUserId(), String.valueOf(ownerId)), bounds.top,
                    holder.getLayoutPosition() - getHeaderLayoutCount(), item.getReplyId(), 3, item, filterReplies(getData(), item));
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns the option callback off.
     */
    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        optionClickListener = onOptionClickListener;
    }

    /**
     * Rows bound before this call keep the tag computed from the old value until they are bound
     * again.
     */
    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Receives option taps from both row types. levelId carries the item's replyId, and replies is
     * a new list built on every tap.
     */
    public interface OnOptionClickListener {
        void onOptionClick(boolean isMine, int top, int index, int levelId, int level, Comment comment, List<Comment> replies);
    }

    /**
     * Holder for reply rows. ButterKnife.bind in the constructor fills every field through
     * BlogCommentAdapter$ReplyViewHolder_ViewBinding, so convertItem can read the fields right
     * after the holder is created.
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

        public ReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for comment rows. Unlike the reply holder, it has viewLine and an IconTextView for
     * content, and it has no reply-to views.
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
        @BindView(R2.id.tv_expand_comment)
        TextView tvExpand;
        @BindView(R2.id.viewUserTag)
        UserTagView viewUserTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
