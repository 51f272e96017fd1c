/*
 * Shows vote records, one row each with book name, send time, ticket count and ticket name, and
 * adds load-more support through LoadMoreModule.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.VoteRecord;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * @Description 投票记录
 */
public class VoteAdapter extends BaseAdapter<VoteRecord, VoteAdapter.ViewHolder> implements LoadMoreModule {

    public VoteAdapter(@NonNull Context context) {
        // Every row uses the single user_item_vote layout.
        super(context, R.layout.user_item_vote);
    }

    @Override
    protected void convertItem(ViewHolder holder, VoteRecord item) {
        holder.tvNovel.setText(item.getBookName());
        holder.tvTime.setText(item.getSendTime());
        // String.valueOf is needed because TextView.setText(int) treats an int as a string
        // resource id, so a count of 3 would be looked up as resource 3 and fail instead of
        // showing 3.
        holder.tvCount.setText(String.valueOf(item.getTicketCount()));
        holder.tvItem.setText(item.getTicketName());
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_novel)
        TextView tvNovel;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.tv_item)
        TextView tvItem;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
