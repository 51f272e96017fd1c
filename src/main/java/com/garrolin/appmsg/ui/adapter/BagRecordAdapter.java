/*
 * Shows a scrolling list of bag records, one row per BagRecord, using the msg_bag_record layout
 * handed to the base adapter. For each row the base adapter supplies a ViewHolder, whose
 * constructor attaches the row's views, and convertItem copies the record's text into them.
 * Implementing LoadMoreModule lets the list use that library's load-more support.
 */
package com.garrolin.appmsg.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.BagRecord;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import app.util2.TimeFormatter;

public class BagRecordAdapter extends BaseAdapter<BagRecord, BagRecordAdapter.ViewHolder> implements LoadMoreModule {
    public BagRecordAdapter(@NonNull Context context) {
        super(context, R.layout.msg_bag_record);
    }

    @Override
    protected void convertItem(ViewHolder holder, BagRecord item) {
        holder.tvBook.setText(item.getBookName());
        holder.tvUser.setText(item.getSendUserName());
        // The receive time goes through TimeFormatter before display. It is not shown raw.
        holder.tvTime.setText(TimeFormatter.formatTime(item.getReceiveTime()));
        holder.tvItem.setText(item.allReward());
        holder.tvType.setText(item.getTypeString());
    }

    public static class ViewHolder extends BaseViewHolder {
        /**
         * The bindings use R2 ids because annotation values must be compile-time constants. The
         * runtime lookup uses the matching R ids.
         */
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_user)
        TextView tvUser;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_type)
        TextView tvType;
        @BindView(R2.id.tv_item)
        TextView tvItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here fills the annotated fields, so they hold views before convertItem first
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
