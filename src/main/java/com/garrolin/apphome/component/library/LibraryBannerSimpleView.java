/*
 * Shows a frame's recommended items as an auto-scrolling, rounded image banner sized from the
 * screen width. The constructor stores the frame and listener. initViews sizes and configures the
 * banner and loads the frame's items, and bindFrame swaps in a later frame's items. A tap on a
 * page reports that item, together with the current frame, to the jump listener.
 */
package com.garrolin.apphome.component.library;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.adapter.banner.LibraryBannerAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页顶部轮播图（简单版）
 */
public class LibraryBannerSimpleView extends BaseLibraryView {
    @BindView(R.id.banner)
    Banner<LibraryItem, LibraryBannerAdapter> mBanner;
    private LibraryBannerAdapter adapter;
    private List<LibraryItem> items;
    private int bannerHeight;
    private LibraryFrame frame;
    private Activity activity;

    public LibraryBannerSimpleView(Context context, LibraryFrame frame, OnJumpListener listener) {
        super(context, null, 0);
        this.frame = frame;
        // The context must be an Activity, and initViews further casts it to LifecycleOwner for
        // the banner's lifecycle observer.
        this.activity = (Activity) context;
        this.items = new ArrayList<>();
        this.jumpListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_banner_simple;
    }

    @Override
    protected void initViews() {
        // Keeps a 357:126 width-to-height ratio across the screen width minus 18dp, multiplying
        // before dividing to limit integer truncation. For example, a 1080px screen at density 3
        // gives (1080-54)*126/357 = 362px.
        bannerHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 126 / 357;
        ViewGroup.MarginLayoutParams topLayoutParams = (ViewGroup.MarginLayoutParams) mBanner.getLayoutParams();
        topLayoutParams.height = bannerHeight;
        mBanner.setLayoutParams(topLayoutParams);
        adapter = new LibraryBannerAdapter(getContext());
        mBanner.setAdapter(adapter)
                .addBannerLifecycleObserver((LifecycleOwner) activity)
                .setIndicator(new RectangleIndicator(activity))
                .setLoopTime(4000)
                .setBannerRound(SizeUtils.dp2px(8))
                .setOnBannerListener((data, position) -> onBannerClick((LibraryItem) data, position));
        // Unlike bindFrame, this needs a non-null frame and content list, since addAll throws on
        // null.
        items.clear();
        items.addAll(frame.getRecommendContentList());
        mBanner.setDatas(items);
    }

    @Override
    public void bindFrame(LibraryFrame frame) {
        // Ignored until the banner is bound. A null content list still clears the items.
        if (mBanner != null && frame != null) {
            this.frame = frame;
            items.clear();
            // A null content list leaves the banner empty.
            if (this.frame.getRecommendContentList() != null) {
                items.addAll(this.frame.getRecommendContentList());
            }
            mBanner.setDatas(items);
        }
    }

    private void onBannerClick(LibraryItem item, int position) {
        if (jumpListener != null) {
            jumpListener.onJump(item, frame);
        }
    }
}
