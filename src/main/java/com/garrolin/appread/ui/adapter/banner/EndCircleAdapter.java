/*
 * Fills the end-of-reader banner with community posts. onCreateHolder inflates one item layout per
 * page, and the holder binds its four views through ButterKnife. onBindView then writes a Blog's
 * text, author avatar and optional first image into those views. Text colors follow the reader's
 * background style, which is read once when the adapter is built.
 */
package com.garrolin.appread.ui.adapter.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.BlogUrl;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 阅读器结束页轮播-贴子adapter
 *
 */
public class EndCircleAdapter extends BannerAdapter<Blog, EndCircleAdapter.CircleHolder> {

    private Context context;
    private PageStyle pageStyle;

    public EndCircleAdapter(Context context) {
        // Passes null as the initial data list. The page style is read only here, so a style
        // change after construction does not recolor items bound later.
        super(null);
        this.context = context;
        this.pageStyle = ReadSettings.getInstance().getBgStyle();
    }

    @Override
    public void onBindView(CircleHolder holder, Blog data, int position, int size) {
        holder.tvContent.setText(data.getPostContent());
        holder.tvName.setText(data.getNickName());
        holder.ivHead.setDataWithAuthor(data.getUserImgUrl(), data.getFrame(), String.valueOf(data.getCmUserId()), true, false);
        List<BlogUrl> urlList = data.getUrls();
        // Both branches set visibility because holders are reused. Without the GONE branch, a
        // holder that once showed a poster would keep it for a post with no images.
        if (urlList != null && !urlList.isEmpty()) {
            holder.ivPoster.setVisibility(View.VISIBLE);
            // Only the first URL of the list becomes the poster.
            ImageLoaderFactory.with(context).load(urlList.get(0).getFileUrl(), 3)
                    .into(holder.ivPoster);
        } else {
            holder.ivPoster.setVisibility(View.GONE);
        }
        // Both text colors come from the style captured in the constructor. They are applied on
        // every bind, so a reused holder matches that style.
        holder.tvName.setTextColor(ContextCompat.getColor(context, pageStyle.getFontColor()));
        holder.tvContent.setTextColor(ContextCompat.getColor(context, pageStyle.getFontColor()));
    }

    @Override
    public CircleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every item inflates the same layout, whatever viewType is passed.
        return new CircleHolder(BannerUtils.getView(parent, R.layout.read_item_novel_circle));
    }

    class CircleHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;

        public CircleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
