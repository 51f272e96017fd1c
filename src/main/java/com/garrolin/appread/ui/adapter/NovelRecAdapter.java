/*
 * Shows recommended novels, each row having a cover, a title and an author taken from a
 * NovelFrame. The holder binds its three views with ButterKnife in its constructor, and
 * convertItem then only writes data into them.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.server.entity.read.NovelFrame;

public class NovelRecAdapter extends BaseAdapter<NovelFrame, NovelRecAdapter.ViewHolder> {
    public NovelRecAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_novel_detail_rec);
    }

    @Override
    protected void convertItem(ViewHolder viewHolder, NovelFrame item) {
        viewHolder.tvTitle.setText(item.getBookName());
        // The cover goes through ImageLoaderFactory.loadRounded with a corner argument of 6 into
        // ivPoster, while the title and author are set as plain text.
        ImageLoaderFactory.with(getContext()).loadRounded(item.getImgUrl(), 6).into(viewHolder.ivPoster);
        viewHolder.tvAuthor.setText(item.getAuthorName());
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here means each holder already has its three views before convertItem reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
