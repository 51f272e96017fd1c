/*
 * Feeds a carousel from the banner library with a list of image strings. Each page is a bare
 * ImageView that fills its parent and stretches the picture with FIT_XY. Binding loads the item
 * string with Glide, rounds the corners and shows a placeholder mipmap when loading fails.
 */
package com.garrolin.rb.jd_core.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.jd_core.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<String, ImageBannerAdapter.BannerViewHolder> {

    /**
     * This is the context passed to Glide.with, so image requests follow its lifecycle rather than
     * the view's.
     */
    Context contexts;
    public ImageBannerAdapter(Context context, List<String> datas) {
        //设置数据
        super(datas);
        contexts = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated, so the holder's itemView is the
        // ImageView itself.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // RoundedCorners takes a radius of 5 pixels, applied as a bitmap transform after decoding;
        // the error drawable replaces the image when the request fails.
        Glide.with(contexts)
                .load(data)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))
                        .error(R.mipmap.font_zhanwei)
                )
                .into(holder.imageView);
    }

    /**
     * The holder caches the ImageView so onBindView can reach it without a cast.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
