/*
 * Shows TagItem entries, each with its name, its book count and a TagImageView that is handed the
 * whole item. LoadMoreModule adds load-more support so the list can grow page by page.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.component.community.TagImageView;
import com.garrolin.libservice.server.entity.read.TagItem;

public class TagAdapter extends BaseAdapter<TagItem, TagAdapter.ViewHolder> implements LoadMoreModule {
    public TagAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_tag);
    }

    @Override
    protected void convertItem(ViewHolder holder, TagItem item) {
        holder.tvName.setText(item.getTagName());
        // If getBookNum() returns 12, this shows "12部".
        holder.tvCount.setText(item.getBookNum() + "部");
        // Passes the whole TagItem to the tag view through setTag on every bind, so a recycled
        // holder gets the current item.
        holder.viewTag.setTag(item);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tag_image)
        TagImageView viewTag;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_count)
        TextView tvCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields. Before this they are null.
            ButterKnife.bind(this, itemView);
        }
    }
}
