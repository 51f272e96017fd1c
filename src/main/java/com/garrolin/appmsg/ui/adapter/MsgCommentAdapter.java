/*
 * Shows comment and reply notifications as MsgItem rows in one layout: who replied, when, what
 * they wrote, an optional poster, and a quoted line for the content replied to. The quote prefix
 * depends on replyType and levelCode, and levelCode "2" also picks the action text, so these two
 * values steer the row together.
 */
package com.garrolin.appmsg.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.component.user.HeaderView;

import org.jetbrains.annotations.NotNull;

import app.util2.TimeFormatter;

/**
 * <p> 描述：评论消息适配器 <p>
 */
public class MsgCommentAdapter extends BaseAdapter<MsgItem, MsgCommentAdapter.ViewHolder> implements LoadMoreModule {
    public MsgCommentAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_comment);
    }

    @Override
    protected void convertItem(ViewHolder holder, MsgItem item) {
        // Holders are reused, so the poster is hidden explicitly when the item has no image URL;
        // otherwise a poster from an earlier row would stay visible.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            holder.ivPoster.setVisibility(View.GONE);
        } else {
            holder.ivPoster.setVisibility(View.VISIBLE);
            ImageLoaderFactory.fromContext(context)
                    .loadRoundedImage(item.getImgUrl(), 6)
                    .into(holder.ivPoster);
        }
        // replyType "1", "2" or "3" chooses a pair of prefixes for the quoted content, and
        // levelCode "2" picks the first prefix of the pair. For example, type "3" with level "1"
        // gets the same prefix as type "1" with level "1".
        switch (item.getReplyType()) {
            case "1":
                if (TextUtils.equals(item.getLevelCode(), "2")) {
                    holder.tvComment.setText("帖子：" + item.getLastCommentContent());
                } else {
                    holder.tvComment.setText("评论：" + item.getLastCommentContent());
                }
                break;
            case "2":
                if (TextUtils.equals(item.getLevelCode(), "2")) {
                    // Only this case normalises the quoted text: full-width spaces become ASCII
                    // spaces and the result is trimmed, so leading or trailing full-width padding
                    // is dropped.
                    holder.tvComment.setText("原文：" + item.getLastCommentContent().replace('　', ' ').trim());
                } else {
                    holder.tvComment.setText("次元说：" + item.getLastCommentContent());
                }
                break;
            case "3":
                if (TextUtils.equals(item.getLevelCode(), "2")) {
                    holder.tvComment.setText("书单：" + item.getLastCommentContent());
                } else {
                    holder.tvComment.setText("评论：" + item.getLastCommentContent());
                }
                break;
        }

        holder.tvName.setText(item.getNickName());
        holder.tvTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
        // The header gets the commenter's avatar URL and user id; the id goes through
        // String.valueOf, so a numeric id such as 42 becomes "42".
        holder.ivHead.setData(item.getUserImgUrl(), null, String.valueOf(item.getCmUserId()), false);
        holder.tvReply.setText(item.getCommentContent());
        // Uses the same levelCode "2" test as the switch, so the action text and the quote prefix
        // always agree.
        if (TextUtils.equals(item.getLevelCode(), "2")) {
            holder.tvOption.setText("评论了你");
        } else {
            holder.tvOption.setText("回复了你");
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_option)
        TextView tvOption;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.tv_reply)
        TextView tvReply;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;

        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
