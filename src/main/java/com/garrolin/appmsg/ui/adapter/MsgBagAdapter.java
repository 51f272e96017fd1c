/*
 * Shows bag messages from MsgBag items using the msg_item_bag layout. Each row shows the sender's
 * avatar and name, the notice text, the receive status and the type. It also shows the begin time
 * through TimeFormatter. The bag area is drawn at full opacity when the item reports it can be
 * clicked, and at 0.65 when it cannot.
 */
package com.garrolin.appmsg.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgBag;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.component.user.HeaderView;

import app.util2.TimeFormatter;

public class MsgBagAdapter extends BaseAdapter<MsgBag, MsgBagAdapter.ViewHolder> {
    public MsgBagAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_bag);
    }

    @Override
    protected void convertItem(ViewHolder holder, MsgBag item) {
        // The sender's image URL and id, turned into text, are passed to the header view.
        holder.ivHead.setData(item.getSendUserImgUrl(), "", String.valueOf(item.getSendUserId()), true);
        holder.tvTitle.setText(item.getSendUserName());
        holder.tvCall.setText(item.getNoticeContent());
        holder.tvGet.setText(item.getReceiveString());
        // The row time comes from the bag's begin time.
        holder.tvMsgTime.setText(TimeFormatter.formatTime(item.getBeginTime()));
        // 不可领取时半透明显示
        holder.rlBag.setAlpha(item.canClick() ? 1f : 0.65f);
        holder.tvType.setText(item.getTypeString());
    }

    /**
     * Holds the eight views of one bag-message row, filled when ButterKnife binds them in the
     * constructor.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_call)
        TextView tvCall;
        @BindView(R2.id.tv_type)
        TextView tvType;
        @BindView(R2.id.tv_get)
        TextView tvGet;
        @BindView(R2.id.rl_bag)
        RelativeLayout rlBag;
        @BindView(R2.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
