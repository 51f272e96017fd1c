/*
 * Supplies banner pages that each show one LibraryItem image, inflated from home_banner_gallery.
 * The Activity constructor works out a fixed item size from the screen width, and onBindView then
 * loads the image and applies that height. The list constructor leaves activity null, so its pages
 * are created but never filled.
 */
package com.garrolin.apphome.ui.adapter.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.server.entity.home.LibraryItem;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerGalleryAdapter extends BannerAdapter<LibraryItem, BannerGalleryAdapter.ViewHolder> {

    private Activity activity;
    private int itemWidth;
    private int itemHeight;

    public BannerGalleryAdapter(List<LibraryItem> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(ViewHolder holder, LibraryItem data, int position, int size) {
        // When activity is null or destroyed, nothing is loaded and the inflated height is kept.
        if (activity != null && activity instanceof Activity && !activity.isDestroyed()) {
            GlideHelper.getManagerForActivity(activity)
                    .load(data.getImgUrl())
                    .into(holder.ivBanner);
            // Only the height is forced; itemWidth is computed but never applied here.
            ViewGroup.LayoutParams layoutParams = holder.ivBanner.getLayoutParams();
            layoutParams.height = itemHeight;
            holder.ivBanner.setLayoutParams(layoutParams);
        }
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(BannerUtils.getView(parent, R.layout.home_banner_gallery));
    }

    /**
     * Example: a 1080 px screen with 9 dp at 3x density gives 1080 - 54 = 1026, times 156 / 357 =
     * 448 px wide, then 448 * 208 / 156 = 597 px tall. Integer division truncates both.
     */
    public BannerGalleryAdapter(Activity activity) {
        super(null);
        this.activity = activity;
        int distance = 9;
        // width takes 156/357 of the screen minus side margins, height keeps a 156:208 ratio
        this.itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(distance * 2)) * 156 / 357;
        this.itemHeight = this.itemWidth * 208 / 156;
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_banner)
        ImageView ivBanner;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
