/*
 * Shows two tabs, followed users and followed circles, each a fragment fetched from ARouter with
 * the same user_id. FragmentPagerTabAdapter holds the fragments and titles, and the
 * CommonNavigator adapter reads its count and titles to draw the tab strip, so the two stay in
 * step. ViewPagerHelper then links the indicator to the pager's scrolling.
 */
package com.garrolin.appcommunity.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.activity.BaseActivity;
import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import kotlin.jvm.JvmField;

/**
 * 关注列表：关注的用户与关注的圈子两页
 */
@Route(path = "/community/follow")
public class CommunityFollowActivity extends BaseActivity {

    @BindView(R2.id.tabFollow)
    MagicIndicator tabFollow;
    @BindView(R2.id.vpFollow)
    ViewPager vpFollow;

    @Autowired(name = "user_id")
    @JvmField
    int userId;

    private FragmentPagerTabAdapter<Fragment> tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_follow;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // navigation() on a fragment route returns a fragment instance, hence the cast; userId
        // must already be injected when this runs.
        tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/community/follow/user").withInt("user_id", userId).navigation(), "用户");
        tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/community/follow/circle").withInt("user_id", userId).navigation(), "圈子");
        vpFollow.setAdapter(tabAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the count from the pager adapter, so the strip has exactly one title per
                // page.
                return tabAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView view = new BoldTransitionPagerTitleView(context);
                // The titles are the names given to addTitledFragment, in the order they were
                // added.
                view.setText(tabAdapter.getPageTitle(index));
                view.setTextSize(17);
                view.setNormalColor(ContextCompat.getColor(context, R.color.text_title));
                view.setSelectedColor(ContextCompat.getColor(context, R.color.text_style));
                // Tapping a title switches the pager to that page; index is the title's position.
                view.setOnClickListener(v -> vpFollow.setCurrentItem(index));
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setLineWidth(SizeUtils.dp2px(22));
                // The 2dp radius equals the line height, which gives the line fully rounded ends.
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setColors(Color.parseColor("#FF2E5A"));
                return indicator;
            }
        });
        tabFollow.setNavigator(navigator);
        // Binds the scroll and page-selection callbacks so the indicator follows both swipes and
        // tab taps.
        ViewPagerHelper.bind(tabFollow, vpFollow);
    }
}
