/*
 * Shows a two-page screen for a book type: a tab bar sits above a pager whose pages are the
 * category and tag fragments, each fetched through the router with the current bookType. The
 * router fills bookType and index from the launch intent. initViews then builds the adapter and
 * fills it before wiring the pager and tab bar, because setupTabs reads the adapter's count and
 * tabs. index tracks the visible page from both tab clicks and swipes. An event bus message can
 * replace bookType, which the bar's right button passes on when it opens the repository screen.
 */
package com.garrolin.apphome.ui.activity;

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
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.libbase.base.activity.BaseRxActivity;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import app.codes.CodedValue;

import kotlin.jvm.JvmField;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import util.DensityUtils;

import navigator.TagTabNavigatorAdapter;

/**
 * Launching this path with the extras "bookType" and "index" sets the two autowired fields below.
 */
@Route(path = "/home/type")
public class TypeActivity extends BaseRxActivity {
    @BindView(5110)
    BarView barView;
    @BindView(5908)
    ViewPager viewPager;
    @BindView(5717)
    MagicIndicator tabBar;
    /**
     * If the intent lacks "index", the field keeps its default of 0 and the first page, the
     * category fragment, opens.
     */
    @Autowired(name = "bookType")
    @JvmField
    String bookType;
    @Autowired(name = "index")
    @JvmField
    int index;

    private FragmentPagerTabAdapter<Fragment> tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_type;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        // The right image opens the repository with whatever bookType holds at click time,
        // including a value replaced by an event.
        barView.setRightImageListener(v -> openRepository(v));
    }

    /**
     * 添加分类与标签Fragment
     */
    private void addFragments() {
        // Insertion order fixes the page positions: 0 is the category fragment and 1 the tag
        // fragment, and these titles become the tab labels read in getTitleView.
        tabAdapter.clear();
        tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/fragment/type").withString("bookType", bookType).navigation(), "分类");
        tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/fragment/tag").withString("bookType", bookType).navigation(), "标签");
    }

    /**
     * 设置tabbar与viewpager
     */
    private void setupTabs() {
        // With two pages the limit is 2, so neither fragment's view is destroyed while the other
        // page is shown.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.setAdapter(tabAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_trans));
        commonNavigator.setAdapter(new TagTabNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null tab list yields zero tabs instead of failing.
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldTransitionPagerTitleView titleView = new BoldTransitionPagerTitleView(context);
                titleView.setText(((FragmentPagerTabAdapter.TabItem) tabAdapter.getTabs().get(index)).getTabTitle());
                titleView.setTextSize(17f);
                titleView.setPadding(SizeUtils.dp2px(22), 0, SizeUtils.dp2px(22), 0);
                // Normal and selected colors are chosen by nightMode at the moment each title view
                // is created.
                titleView.setNormalColor(ContextCompat.getColor(TypeActivity.this, nightMode ? R.color.text_title_night : R.color.text_title));
                titleView.setSelectedColor(ContextCompat.getColor(TypeActivity.this, nightMode ? R.color.text_style_night : R.color.text_style));
                // The final index captured here ties each title to its page position.
                titleView.setOnClickListener(v -> onTabClicked(index, v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtils.dpToPx(context, 2));
                linePagerIndicator.setLineWidth(DensityUtils.dpToPx(context, 22));
                linePagerIndicator.setRoundRadius(DensityUtils.dpToPx(context, 2));
                // The indicator is a 22dp by 2dp line with 2dp rounded corners, in one fixed color
                // chosen by nightMode.
                linePagerIndicator.setColors(Color.parseColor(nightMode ? "#DD5A6E" : "#FF2E5A"));
                return linePagerIndicator;
            }

            private void onTabClicked(int index, View v) {
                // Setting index here as well as in onPageSelected keeps it current even when the
                // tapped tab is already showing and no page change fires.
                TypeActivity.this.index = index;
                viewPager.setCurrentItem(index);
            }
        });
        tabBar.setNavigator(commonNavigator);
        // Binding comes before setCurrentItem(index), so the indicator follows the jump to the
        // launch page; for example, index 1 opens the tag page with its tab selected.
        ViewPagerHelper.bind(tabBar, viewPager);
        viewPager.setCurrentItem(index);
        // Swipes update index too, so it follows the page from either input.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index = position;
            }
        });
    }

    private void openRepository(View v) {
        // This route takes the type under the key "book_type", not the "bookType" key used for the
        // two fragments.
        ARouter.getInstance().build("/home/repo").withString("book_type", bookType).navigation();
    }

    @Override
    protected void initViews() {
        // The adapter must exist before addFragments and setupTabs, which both use it.
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());

        addFragments();
        setupTabs();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventMessage(CodedValue event) {
        super.onEventMessage(event);
        // Only code 103 is handled. The new bookType reaches later repository navigation, but not
        // the fragments already built with the old value.
        if (event.getCode() == 103) {
            bookType = (String) event.getValue();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end and start are paired across onPause and onResume under the same name "Type", so
        // analytics can time each visit to this screen.
        MobclickAgent.onPageEnd("Type");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Type");
    }
}
