/*
 * Shows ChannelJump entries as poster images in the community_item_channle_jump layout.
 * convertItem only loads each item's image URL into the holder's MyImageView; no text is set and
 * no click handling is attached here.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.server.entity.ChannelJump;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.MyImageView;

public class ChannelHeaderAdapter extends BaseAdapter<ChannelJump, ChannelHeaderAdapter.ViewHolder> {
    public ChannelHeaderAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_channle_jump);
    }

    @Override
    protected void convertItem(ViewHolder helper, ChannelJump item) {
        // Loads the URL through ImageLoaderFactory using the adapter's context, with 8 passed as
        // the second argument. Each bind loads the current item's URL again, so a recycled row
        // shows its new poster.
        ImageLoaderFactory.with(context).load(item.getImgUrl(), 8).into(helper.ivPoster);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
