/*
 * Fills one row of a like and comment message list from a MsgItem. The constructor hands the row
 * layout to the base adapter. convertItem receives a holder whose fields ButterKnife filled when
 * the holder was built, and writes the poster, comment text, name, time and avatar into it. The
 * class also takes on the load-more behaviour of LoadMoreModule.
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

public class MsgLikeAdapter extends BaseAdapter<MsgItem, MsgLikeAdapter.ViewHolder> implements LoadMoreModule {

    public MsgLikeAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_like);
    }

    @Override
    protected void convertItem(ViewHolder holder, MsgItem item) {
        // The poster is hidden when the image URL is null or empty and made visible otherwise, so
        // a reused row that was hidden before shows it again.
        if (TextUtils.isEmpty(item.getImgUrl())) holder.ivPoster.setVisibility(View.GONE);
        else {
            holder.ivPoster.setVisibility(View.VISIBLE);
            // The poster is loaded with a corner radius of 6 through the image loader bound to the
            // adapter's context.
            ImageLoaderFactory.fromContext(context).loadRoundedImage(item.getImgUrl(), 6).into(holder.ivPoster);
        }
        // Reply types "1" and "3" share one prefix before the comment text, and "2" gets another.
        // Any other value leaves tvComment as it was, and a null reply type throws a
        // NullPointerException from the string switch.
        switch (item.getReplyType()) {
            case "1":
            case "3":
                holder.tvComment.setText("评论：" + item.getCommentContent());
                break;
            case "2":
                holder.tvComment.setText("次元说：" + item.getCommentContent());
                break;
        }
        holder.tvName.setText(item.getNickName());
        holder.tvTime.setText(TimeFormatter.format(item.getCreateTime()));
        // The avatar receives the user's image URL and the numeric user id as a string; for
        // example, String.valueOf turns 42 into "42".
        holder.ivHead.setData(item.getUserImgUrl(), null, String.valueOf(item.getCmUserId()), false);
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
