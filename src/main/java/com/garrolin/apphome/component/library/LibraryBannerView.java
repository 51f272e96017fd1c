/*
 * Shows a frame's recommended items in a rounded, auto-scrolling banner over a background that
 * displays a blurred copy of a page image. initViews sizes the background container and the banner
 * from the screen width and ThemeManager's header settings, then attaches the adapter and a page
 * listener. It then loads the frame's items and draws the first background, and each selected page
 * then reloads the background with a cross-fade. bindFrame later replaces the items and resets the
 * background to the first item, and taps go to the jump listener with the current frame.
 */
package com.garrolin.apphome.component.library;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.adapter.banner.LibraryBannerAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页顶部轮播图（标准版）
 */
public class LibraryBannerView extends BaseLibraryView {
    @BindView(R.id.banner)
    Banner<LibraryItem, LibraryBannerAdapter> mBanner;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    private LibraryBannerAdapter adapter;
    private List<LibraryItem> items;
    private int contentWidth;
    private int bannerHeight;
    private LibraryFrame frame;
    private Activity activity;

    public LibraryBannerView(Context context, LibraryFrame frame, OnJumpListener listener) {
        super(context, null, 0);
        this.frame = frame;
        this.activity = (Activity) context;
        this.items = new ArrayList<>();
        this.jumpListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_banner;
    }

    @Override
    protected void initViews() {
        contentWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18);
        // Same 357:126 ratio as the simple banner, so a 1080px screen at density 3 gives 362px.
        bannerHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 126 / 357;
        ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
        // The background height and the banner's top margin share the non-compact 42dp and
        // ThemeManager's top offset, so the background always reaches 10dp (64dp minus 54dp) past
        // the banner's top margin plus its height. For example, at density 3, non-compact, offset
        // 0: the top margin is 162+126 = 288 and the height is 362+192+126 = 680, which leaves
        // 30px.
        layoutParams.height = bannerHeight + SizeUtils.dp2px(64) + (ThemeManager.getInstance().isCompactHeader() ? 0 : SizeUtils.dp2px(42)) + ThemeManager.getInstance().getTopOffset();
        rlBg.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams topLayoutParams = (ViewGroup.MarginLayoutParams) mBanner.getLayoutParams();
        topLayoutParams.height = bannerHeight;
        topLayoutParams.topMargin = SizeUtils.dp2px(54) + (ThemeManager.getInstance().isCompactHeader() ? 0 : SizeUtils.dp2px(42)) + ThemeManager.getInstance().getTopOffset();
        mBanner.setLayoutParams(topLayoutParams);
        adapter = new LibraryBannerAdapter(getContext());
        mBanner.setAdapter(adapter)
                .addBannerLifecycleObserver((LifecycleOwner) activity)
                .setIndicator(new RectangleIndicator(activity))
                .setLoopTime(4000)
                .setBannerRound(SizeUtils.dp2px(8))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The query appended to the image URL asks for a blurred copy of the
                        // selected page's image, cross-faded over 900ms. position indexes items,
                        // the same list handed to setDatas.
                        GlideHelper.getManagerForContext(getContext())
                                .load(items.get(position).getImgUrl() + "?x-oss-process=image/blur,r_20,s_20")
                                .transition(DrawableTransitionOptions.withCrossFade(900))
                                .into(ivBg);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener((object, position) -> onBannerClick((LibraryItem) object, position));
        items.clear();
        // Throws if the content list is null, unlike bindFrame.
        items.addAll(frame.getRecommendContentList());
        mBanner.setDatas(items);
        // Paints the background for the first page; the page listener handles later selections. An
        // empty list leaves ivBg untouched.
        if (!items.isEmpty())
            GlideHelper.getManagerForContext(getContext())
                    .load(items.get(0).getImgUrl() + "?x-oss-process=image/blur,r_20,s_20")
                    .transition(DrawableTransitionOptions.withCrossFade(900))
                    .into(ivBg);
    }

    private void onBannerClick(LibraryItem item, int position) {
        if (jumpListener != null) {
            jumpListener.onJump(item, frame);
        }
    }

    @Override
    public void bindFrame(LibraryFrame frame) {
        if (frame == null)
            return;
        if (mBanner == null)
            return;
        this.frame = frame;
        // Unlike the simple banner, a null content list here keeps the previous items and
        // background. An empty list clears the banner but leaves the old background image.
        if (frame.getRecommendContentList() != null) {
            items.clear();
            items.addAll(this.frame.getRecommendContentList());
            mBanner.setDatas(items);
            if (!items.isEmpty())
                GlideHelper.getManagerForContext(getContext())
                        .load(items.get(0).getImgUrl() + "?x-oss-process=image/blur,r_20,s_20")
                        .transition(DrawableTransitionOptions.withCrossFade(900))
                        .into(ivBg);
        }
    }
}
