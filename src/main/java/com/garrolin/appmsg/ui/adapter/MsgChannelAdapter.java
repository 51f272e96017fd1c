/*
 * Fills one row per MsgChannel with its name, icon, latest message text and time, and an unread
 * count badge, all in the single msg_item_channel layout.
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

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

import org.jetbrains.annotations.NotNull;

import app.text.StringUtils;
import app.util2.TimeFormatter;

/**
 * <p> 描述：消息频道列表适配器 <p>
 */
public class MsgChannelAdapter extends BaseAdapter<MsgChannel, MsgChannelAdapter.ViewHolder> {

    public MsgChannelAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_channel);
    }

    @Override
    protected void convertItem(ViewHolder holder, MsgChannel item) {
        // Visibility is set on every bind because holders are reused: a row that once showed
        // unread messages must hide its dot when the count is zero. INVISIBLE keeps the dot's
        // space.
        holder.tvDot.setVisibility(item.getUnreadNum() == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.tvInfo.setVisibility(TextUtils.isEmpty(item.getLatestMsgContent()) ? View.INVISIBLE : View.VISIBLE);
        // This INVISIBLE is replaced further down, where an empty time becomes GONE, so an empty
        // time takes no space.
        holder.tvTime.setVisibility(TextUtils.isEmpty(item.getLatestMsgTime()) ? View.INVISIBLE : View.VISIBLE);
        holder.tvTitle.setText(item.getChannelName());
        ImageLoaderFactory.fromContext(context)
                .loadImage(item.getIcon())
                .into(holder.ivIcon);
        holder.tvInfo.setText(StringUtils.normalizeText(item.getLatestMsgContent()));
        // Counts above 99 keep the full number and add a plus, so 150 shows "150+" while 99 shows
        // "99".
        holder.tvDot.setText(item.getUnreadNum() > 99 ? item.getUnreadNum() + "+" : String.valueOf(item.getUnreadNum()));
        if (TextUtils.isEmpty(item.getLatestMsgTime())) {
            holder.tvTime.setVisibility(View.GONE);
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(TimeFormatter.formatTime(item.getLatestMsgTime()));
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_icon)
        ImageView ivIcon;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_dot)
        TextView tvDot;

        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
