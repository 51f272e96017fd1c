/*
 * Builds a two-page ViewPager whose fragments come from ARouter routes, plus a MagicIndicator tab
 * bar drawn by a CommonNavigator, then ties the two together with ViewPagerHelper. Page order is
 * fixed by the order of the addFragment calls and must match TITLES. The tab index, the page index
 * and the starting page chosen from the intent all refer to the same positions.
 */
package com.garrolin.appuser.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appuser.R;
import com.garrolin.libbase.base.activity.BaseActivity;
import com.garrolin.libbase.base.adapter.FragmentPagerAdapter;
import com.garrolin.libservice.component.common.ScaleBoldPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import navigator.TagTabNavigatorAdapter;

/**
 * The wallet: the account page and the ticket page in one pager; "isTicket" opens on the tickets.
 */
@Route(path = "/user/account")
public class AccountActivity extends BaseActivity {
    /**
     * Index 0 labels the first added fragment and index 1 the second; the navigator's count comes
     * from this array, not from the pager adapter.
     */
    private static final String[] TITLES = {"账户", "票券"};

    @BindView(R.id.tabView)
    MagicIndicator tabView;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_account;
    }

    @Override
    protected void initViews() {
        FragmentPagerAdapter<Fragment> pagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        // Each navigation() call builds the fragment registered for its route; the order of these
        // two calls gives pages 0 and 1.
        pagerAdapter.addFragment((Fragment) ARouter.getInstance().build("/user/account_fragment").navigation());
        pagerAdapter.addFragment((Fragment) ARouter.getInstance().build("/user/account_ticket").navigation());
        // A limit equal to the page count (2) keeps both fragments alive, so switching tabs does
        // not rebuild either page.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TagTabNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleBoldPagerTitleView titleView = new ScaleBoldPagerTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setTextSize(18);
                titleView.setPadding(SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14), 0);
                // The normal and selected colours are the same, so colour does not mark the
                // current tab; the line indicator does.
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_title));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.text_title));
                // A tap moves the pager; the pager's own scrolls reach the tab bar through
                // ViewPagerHelper.bind below.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the line the fixed 22dp width set below, instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setLineWidth(SizeUtils.dp2px(22));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                // The line's leading edge speeds up and its trailing edge slows down, so it
                // stretches and then shrinks while sliding between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF2E5A"));
                return indicator;
            }
        });
        tabView.setNavigator(navigator);
        // Bound before setCurrentItem, so the tab bar already follows the pager when the starting
        // page is set.
        ViewPagerHelper.bind(tabView, viewPager);
        // Example: "isTicket" true opens page 1; false or missing opens page 0.
        viewPager.setCurrentItem(getIntent().getBooleanExtra("isTicket", false) ? 1 : 0);
    }
}
