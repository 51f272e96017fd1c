/*
 * Home-page section that shows a titled carousel of recommended books and, behind it, a blurred
 * cover of the current item with its name and author. initView sizes the carousel from the screen
 * width and binds mDatas; every page change and every data fill stores that page's bean in
 * mCurBanner, and setCurrent redraws the background and texts from it. refreshData replaces the
 * list and rebuilds the adapter. Taps on a page go to the supplied OnBannerClickListener with the
 * section title and id, and the more link routes to a list screen for the same region.
 */
package com.garrolin.rb.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.banner.BannerGalleryAdapter;
import com.garrolin.rb.jd_core.ui.view.BaseView;
import com.garrolin.rb.service.bean.BookShopBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class GalleryView extends BaseView {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.banner)
    Banner<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BannerGalleryAdapter> mBanner;
    @BindView(R.id.tv_novel)
    TextView tvNovel;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.rl_gallery)
    RelativeLayout rlGallery;
    /**
     * Owned copy of the items: the constructor and refreshData copy into it rather than keeping
     * the caller's list.
     */
    private List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> mDatas = new ArrayList<>();
    private int leftItemWidth;
    private int bannerPadding;
    private int mWidth;
    private int mHeight;

    private Activity mActivity;
    private String mTitle;
    private int mId;
    private OnBannerClickListener onBannerClickListener;

    public GalleryView(Context context, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> datas,
                       Activity activity, String title, int id, OnBannerClickListener listener) {
        super(context, null, 0);
        // The caller's list must be non-null, since addAll on null throws.
        mDatas.addAll(datas);
        mActivity = activity;
        mTitle = title;
        mId = id;
        onBannerClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_layout_gallery;
    }

    @Override
    protected void initView() {
        tvTitle.setText(mTitle);

        // Every size is a fraction of the screen width less 18dp, measured in 357 units,
        // multiplying before dividing so integer math keeps precision: a 1080px screen at density
        // 3 gives a base of 1026, a left item of 238px, padding of 51px, an item width of 448px
        // and, at a 156:208 ratio, a height of 597px.
        leftItemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 83 / 357;
        bannerPadding = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 18 / 357;
        mWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 156 / 357;
        mHeight = mWidth * 208 / 156;
        // The activity must also be a LifecycleOwner or the cast throws; the gallery effect takes
        // dp, so the pixel values are converted back.
        mBanner.setAdapter(new BannerGalleryAdapter(mActivity))
                .addBannerLifecycleObserver((LifecycleOwner) mActivity)
                .setBannerGalleryEffect(SizeUtils.px2dp(leftItemWidth), SizeUtils.px2dp(bannerPadding), 0.8f)
                .isAutoLoop(true)
                .setLoopTime(4000)
                .setOnBannerListener((data, position) -> {
                    if (data instanceof BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean) {
                        BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean bean = (BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean) data;
                        if (onBannerClickListener != null) {
                            onBannerClickListener.onBannerClick(mTitle, mId, bean);
                        }
                    }
                });
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a position outside the copied list before reading from it.
                if (mDatas != null && position < mDatas.size()) {
                    mCurBanner = mDatas.get(position);
                    setCurrent();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewGroup.LayoutParams params = rlBg.getLayoutParams();
        // The background area is 136dp taller than one item, for example 408px + 597px = 1005px at
        // density 3.
        params.height = SizeUtils.dp2px(136) + mHeight;
        rlBg.setLayoutParams(params);
        if (mDatas!=null&&!mDatas.isEmpty()) {
            mBanner.setDatas(mDatas);
            mCurBanner=mDatas.get(0);
            setCurrent();
        }
    }

    public void refreshData(List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> datas) {
        // A null or empty list leaves the current pages and selection untouched.
        if (datas != null && !datas.isEmpty()) {
            mBanner.setAdapter(new BannerGalleryAdapter(mActivity))
                    .addBannerLifecycleObserver((LifecycleOwner) mActivity)
                    .setBannerGalleryEffect(SizeUtils.px2dp(leftItemWidth), SizeUtils.px2dp(bannerPadding), 0.8f)
                    .isAutoLoop(true)
                    .setLoopTime(4000)
                    .setOnBannerListener((data, position) -> {
                        if (data instanceof BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean) {
                            BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean bean = (BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean) data;
                            if (onBannerClickListener != null) {
                                onBannerClickListener.onBannerClick(mTitle, mId, bean);
                            }
                        }
                    });

            // The list is cleared and refilled in place, so mBanner keeps the same list object,
            // and the first item becomes current.
            mDatas.clear();
            mDatas.addAll(datas);
            mBanner.setDatas(mDatas);
            mCurBanner=mDatas.get(0);
            setCurrent();
        }
    }

    /**
     * The item shown in the background and texts; it stays null until data arrives, and while it
     * is null setCurrent does nothing.
     */
    BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean mCurBanner;

    private void setCurrent() {
        if (mCurBanner == null) {
            return;
        }
        // The query suffix on the image URL asks for a blurred copy, which is then given 8dp
        // rounded corners and cross-faded in over 900ms.
        Glide.with(getContext())
                .load(mCurBanner.getImgUrl() + "?x-oss-process=image/blur,r_50,s_50")
                .apply(new RequestOptions().transform(new RoundedCorners(SizeUtils.dp2px(8))))
                .transition(DrawableTransitionOptions.withCrossFade(900))
                .into(ivBg);
        tvNovel.setText(mCurBanner.getContentName());
        tvAuthor.setText(mCurBanner.getAuthorName());
    }

    @OnClick({R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // Passes the title and the region id, the id converted to a string, as navigation
                // extras.
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName", mTitle).withString("RegionId", String.valueOf(mId)).navigation();
                break;
        }
    }

    public interface OnBannerClickListener{
        void onBannerClick(String tittle,int id,BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean galleryBean);
    }
}
