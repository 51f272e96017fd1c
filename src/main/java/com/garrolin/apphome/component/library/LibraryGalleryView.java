/*
 * Shows a library section as an auto-looping gallery banner over a blurred, rounded copy of the
 * current item's cover, with that item's content and author names below and a header link to a
 * longer list. The constructor keeps a private copy of the items and the routing values. initViews
 * sizes the banner from the screen width, wires up the banner and its page listener, then shows
 * the first item. Page selection and bindFrame both set currentItem and call bindCurrentItem, so
 * the background and texts follow the banner. Banner taps go to the inherited jumpListener.
 */
package com.garrolin.apphome.component.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapter.banner.BannerGalleryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class LibraryGalleryView extends BaseLibraryView {
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.iv_gallery_more)
    ImageView ivMore;
    @BindView(R2.id.banner)
    Banner<LibraryItem, BannerGalleryAdapter> mBanner;
    @BindView(R2.id.tv_novel)
    TextView tvNovel;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.rl_gallery)
    RelativeLayout rlGallery;

    /**
     * This is the view's own copy of the items. bindFrame clears and refills it in place, so the
     * list the caller passed in is not changed.
     */
    private List<LibraryItem> items;
    private Activity activity;
    /**
     * The item whose cover and names are shown. It stays null until a non-empty list is bound, and
     * bindCurrentItem does nothing while it is null.
     */
    private LibraryItem currentItem;
    private String pageKey, pageTitle;
    private int regionId;
    private int bannerHeight, itemWidth, centerWidth, pageMargin;

    private LibraryFrame libraryFrame;

    public LibraryGalleryView(Context context, List<LibraryItem> items, Activity activity, String page,
                              String pageTitle, int regionId, LibraryFrame libraryFrame, OnJumpListener jumpListener) {
        super(context, null, 0);
        // items must be non-null, because addAll on a null list throws a NullPointerException.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.activity = activity;
        this.pageKey = page;
        this.pageTitle = pageTitle;
        this.regionId = regionId;
        this.jumpListener = jumpListener;
        this.libraryFrame = libraryFrame;
    }

    /**
     * Ignores data that is not a LibraryItem and taps when no listener is set. It passes the frame
     * given to the constructor, which bindFrame leaves unchanged.
     */
    private void onBannerClick(Object object, int position) {
        if (object instanceof LibraryItem && jumpListener != null) {
            LibraryItem item = (LibraryItem) object;
            jumpListener.onJump(item, libraryFrame);
        }
    }

    private void bindCurrentItem() {
        if (currentItem == null) return;
        // blurred cover of the current item as background
        GlideHelper.with(getContext())
                .load(currentItem.getImgUrl() + "?x-oss-process=image/blur,r_20,s_20")
                .apply(new RequestOptions().transform(new RoundedCorners(SizeUtils.dp2px(8.0F))))
                .transition(DrawableTransitionOptions.withCrossFade(900))
                .into(ivBg);
        tvNovel.setText(currentItem.getContentName());
        tvAuthor.setText(currentItem.getAuthorName());
    }

    @Override
    protected void initViews() {
        tvTitle.setText(pageTitle);
        // sizes scaled from a 357dp wide layout
        centerWidth = (((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 83) / 357);
        pageMargin = (((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 18) / 357);
        itemWidth = (((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 156) / 357);
        // Keeps a 156:208 width-to-height ratio. With itemWidth 448 this gives 448*208/156 =
        // 597px.
        bannerHeight = ((itemWidth * 208) / 156);
        // The px sizes are converted to dp for the gallery effect. The cast requires activity to
        // implement LifecycleOwner, otherwise it throws a ClassCastException.
        mBanner.setAdapter(new BannerGalleryAdapter(activity))
                .addBannerLifecycleObserver((LifecycleOwner) activity)
                .setBannerGalleryEffect(SizeUtils.px2dp(centerWidth), SizeUtils.px2dp(pageMargin), 0.8f)
                .isAutoLoop(true)
                .setLoopTime(4000)
                .setOnBannerListener((data, position1) -> onBannerClick(data, position1));
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside the list are ignored, so a stray index cannot throw.
                if (items != null && position < items.size() && position >= 0) {
                    currentItem = items.get(position);
                    bindCurrentItem();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
        // The background area is the banner height plus 136dp. With the example above that is 597
        // + 408 = 1005px.
        layoutParams.height = (bannerHeight + SizeUtils.dp2px(136));
        rlBg.setLayoutParams(layoutParams);
        // With an empty list the banner gets no data and currentItem stays null, so no cover or
        // names are loaded.
        if (items != null && !items.isEmpty()) {
            mBanner.setDatas(items);
            currentItem = items.get(0);
            bindCurrentItem();
        }
        // The theme is read only here; bindFrame does not reapply these colours.
        boolean isNight = ThemeManager.getInstance().isNight();
        rlGallery.setBackgroundColor(ContextCompat.getColor(getContext(), isNight ? R.color.color_white_night : R.color.color_bg));
        tvMore.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
        ivMore.setAlpha(isNight ? 0.6f : 1.0f);
    }

    @Override
    public void bindFrame(LibraryFrame libraryFrame) {
        // A non-null tvAuthor shows the views are bound. A null frame or list leaves the current
        // data on screen. An empty list empties the banner but keeps the previous currentItem and
        // texts.
        if (libraryFrame != null && tvAuthor != null && libraryFrame.getRecommendContentList() != null) {
            items.clear();
            items.addAll(libraryFrame.getRecommendContentList());
            mBanner.setDatas(items);
            if (!items.isEmpty()) {
                currentItem = items.get(0);
                bindCurrentItem();
            }
        }
    }

    @OnClick(R2.id.ll_more)
    public void onClick(View view) {
        // Opens the more-items route, passing the title, page key and region id that were given to
        // the constructor.
        if (view.getId() == R.id.ll_more) {
            ARouter.getInstance().build("/home/more")
                    .withString("title", pageTitle)
                    .withString("page", pageKey)
                    .withInt("regionId", regionId)
                    .navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_gallery;
    }
}
