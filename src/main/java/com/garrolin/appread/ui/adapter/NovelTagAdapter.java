/*
 * Shows a novel's tags as rows of text by writing each TagItem's tag name into the holder's single
 * TextView, which the holder binds in its constructor.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.read.TagItem;

public class NovelTagAdapter extends BaseAdapter<TagItem, NovelTagAdapter.ViewHolder> {
    public NovelTagAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_novel_tag);
    }

    @Override
    protected void convertItem(ViewHolder viewHolder, TagItem item) {
        // Only the tag name is shown; no other TagItem data is used by this row.
        viewHolder.tvTag.setText(item.getTagName());
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before convertItem, which reads tvTag without a null check.
            ButterKnife.bind(this, itemView);
        }
    }
}
