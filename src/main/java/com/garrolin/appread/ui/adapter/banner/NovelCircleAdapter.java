/*
 * Shows community posts in a banner. Its items use the same layout and fields as the reader
 * end-page adapter, but it applies no page-style colors. onCreateHolder inflates an item and binds
 * its views via ButterKnife. onBindView copies a Blog's content, nickname, avatar with frame and
 * author id, and first image into the holder.
 */
package com.garrolin.appread.ui.adapter.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.BlogUrl;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * banner
 *
 */
public class NovelCircleAdapter extends BannerAdapter<Blog, NovelCircleAdapter.TopLineHolder> {

    private Context context;

    public NovelCircleAdapter(Context context) {
        // Starts with a null data list and keeps the context only for image loading.
        super(null);
        this.context = context;
    }

    @Override
    public void onBindView(TopLineHolder holder, Blog data, int position, int size) {
        holder.tvContent.setText(data.getPostContent());
        holder.tvName.setText(data.getNickName());
        holder.ivHead.setDataWithAuthor(data.getUserImgUrl(), data.getFrame(), String.valueOf(data.getCmUserId()), true, false);
        List<BlogUrl> urlList = data.getUrls();
        // Visibility is set in both branches so that a recycled holder never keeps the poster
        // state of a previous post.
        if (urlList != null && !urlList.isEmpty()) {
            holder.ivPoster.setVisibility(View.VISIBLE);
            // The poster is the first entry of the URL list; any other URLs are ignored.
            ImageLoaderFactory.with(context).load(urlList.get(0).getFileUrl(), 3)
                    .into(holder.ivPoster);
        } else {
            holder.ivPoster.setVisibility(View.GONE);
        }
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The layout is shared with EndCircleAdapter, so both holders expect the same view ids.
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.read_item_novel_circle));
    }

    class TopLineHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;

        public TopLineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
