/*
 * Supplies the pages of an image banner carousel built from recommended-content items. Each page
 * inflates item_banner_gallery, and onBindView loads the item's image URL into its ImageView with
 * Glide, falling back to a placeholder mipmap on error. It then forces the image height that was
 * computed once in the Activity constructor.
 */
package com.garrolin.rb.adapter.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.BookShopBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 功能：广告轮播适配器
 */
public class BannerGalleryAdapter extends BannerAdapter<
        BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean
        , BannerGalleryAdapter.ViewHolder> {

    private Activity mActivity;
    private int mWidth;
    private int mHeight;

    public BannerGalleryAdapter(List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> mDatas) {
        super(mDatas);
    }

    public BannerGalleryAdapter(Activity activity) {
        super(null);
        mActivity = activity;
        // Width is the screen width minus 18dp, scaled by 156/357; e.g. a 1080px screen at 3x
        // density gives (1080 - 54) * 156 / 357 = 448 after integer division. Only the derived
        // height is ever applied.
        mWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(11 + 7)) * 156 / 357;
        // Keeps a 156:208 aspect ratio, so a width of 448 gives 448 * 208 / 156 = 597.
        mHeight = mWidth * 208 / 156;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(BannerUtils.getView(parent, R.layout.item_banner_gallery));
    }

    @Override
    public void onBindView(ViewHolder holder, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean data, int position, int size) {
        // With the list constructor mActivity stays null, so nothing is bound; the destroyed check
        // keeps Glide.with from being handed an Activity that has already been destroyed.
        if (mActivity != null && mActivity instanceof Activity && !mActivity.isDestroyed()) {
            Glide.with(mActivity)
                    .load(data.getImgUrl())
                    .error(R.mipmap.font_zhanwei)
                    .into(holder.ivBanner);
            ViewGroup.LayoutParams layoutParams = holder.ivBanner.getLayoutParams();
            layoutParams.height = mHeight;
            holder.ivBanner.setLayoutParams(layoutParams);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
