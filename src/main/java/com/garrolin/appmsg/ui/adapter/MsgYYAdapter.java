/*
 * Fills one row of a second message list from a MsgItem: icon, rounded poster, formatted time,
 * reason text, author and resource name. The row layout goes to the base adapter. convertItem
 * writes into the views that the ViewHolder bound when it was constructed.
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

public class MsgYYAdapter extends BaseAdapter<MsgItem, MsgYYAdapter.ViewHolder> implements LoadMoreModule {

    public MsgYYAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_yy);
    }

    @Override
    protected void convertItem(ViewHolder holder, MsgItem item) {
        // Only the icon URL is passed; the two null arguments and the false flag go to HeaderView
        // as they stand.
        holder.ivHead.setData(item.getIcon(), null, null, false);
        // Unlike in MsgLikeAdapter, the poster is loaded without an empty check and is never
        // hidden. It uses a corner radius of 6.
        ImageLoaderFactory.fromContext(context).loadRoundedImage(item.getImgUrl(), 6).into(holder.ivPoster);
        holder.tvMsgTime.setText(TimeFormatter.format(item.getCreateTime()));
        // A null or empty notice content falls back to a fixed label, so the reason line always
        // shows some text.
        holder.tvReason.setText(TextUtils.isEmpty(item.getNoticeContent()) ? "推荐书籍" : item.getNoticeContent());
        holder.tvAuthor.setText(item.getAuthorName());
        holder.tvContent.setText(item.getResourceName());
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_reason)
        TextView tvReason;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;

        /**
         * Binding in the constructor means the fields are ready before convertItem first uses this
         * holder.
         */
        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
