/*
 * Shows activity messages from MsgItem items using the msg_item_action layout. Each row gets a
 * poster image with rounded corners, the message time and an activity period text. It also gets a
 * title that starts with a status icon chosen by the item's status tag. The icon goes in as a span
 * over a leading space in the title text.
 */
package com.garrolin.appmsg.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.component.CenteredImageSpan;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.MyImageView;

import org.jetbrains.annotations.NotNull;

import app.util2.TimeFormatter;

public class MsgActionAdapter extends BaseAdapter<MsgItem, MsgActionAdapter.ViewHolder> implements LoadMoreModule {


    public MsgActionAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_action);
    }


    @Override
    protected void convertItem(MsgActionAdapter.ViewHolder holder, MsgItem item) {
        // The poster is loaded through the image loader with rounded corners, using radius
        // argument 6, into the row's MyImageView.
        ImageLoaderFactory.fromContext(context).loadRoundedImage(item.getImgUrl(), 6).into(holder.ivPoster);
        holder.tvMsgTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
        // Shows the label 活动时间： followed by the begin and end times joined by "~", as the item
        // returns them.
        holder.tvTime.setText("活动时间：" + item.getActionBeginTime() + "~" + item.getActionEndTime());
        // Two spaces come before the content. The span below covers the first space, and the
        // second space keeps the icon apart from the text.
        SpannableString title = new SpannableString("  " + item.getNoticeContent());
        Drawable drawable;
        // equals is called on the tag, so the tag must not be null. A tag that matches neither 已结束
        // nor 进行中 falls through to the upcoming icon.
        if (item.getStatusTag().equals("已结束")) {
            drawable = ContextCompat.getDrawable(context, R.drawable.msg_action_end);
        } else if (item.getStatusTag().equals("进行中")) {
            drawable = ContextCompat.getDrawable(context, R.drawable.msg_action_ing);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.msg_action_coming);
        }
        // An image span draws the drawable within its bounds. Without this call the bounds would
        // stay empty and the icon would not show, so they are set to the drawable's own size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // 标题前的状态图标
        CenteredImageSpan span = new CenteredImageSpan(drawable, 2);
        // The span covers only index 0, the first space. INCLUSIVE_EXCLUSIVE means text inserted
        // at the start would also fall inside it.
        title.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvTitle.setText(title);
    }


    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        /**
         * Binding in the constructor fills the four fields before any convertItem call.
         */
        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
