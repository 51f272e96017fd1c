/*
 * Shows rank lists as three swipeable tabs (男生, 女生, 漫画), each a fragment built from the route
 * "/home/rank/novel" with its own bookType argument. initViews picks the starting tab from the
 * routed bookType, or from the user's gender when bookType is missing or unknown. initFragments
 * then builds the fragments, and only the starting tab's fragment gets the routed rankCode,
 * countType and classifyId filters. initViewPager wires the pager to a MagicIndicator title strip.
 * currentTab is shared state: title clicks and the page-change listener both keep it in step with
 * the pager. Analytics page start and end follow resume and pause.
 */
package com.garrolin.apphome.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.libbase.base.activity.BaseRxActivity;
import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import kotlin.jvm.JvmField;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import util.DensityUtils;

import navigator.TagTabNavigatorAdapter;

/**
 * 排行二级页面
 */
@Route(path = "/home/rank")
public class RankActivity extends BaseRxActivity {
    /**
     * Filled by RankActivity_ViewBinding, which looks the view up by R.id.tab rather than this
     * literal.
     */
    @BindView(5715)
    MagicIndicator tab;
    @BindView(5908)
    ViewPager viewPager;

    @Autowired(name = "rankCode")
    @JvmField
    String rankCode;
    @Autowired(name = "countType")
    @JvmField
    String countType;
    @Autowired(name = "classifyId")
    @JvmField
    String classifyId;
    @Autowired(name = "book_type")
    @JvmField
    String bookType;

    /**
     * Index of the selected tab, 0 to 2, in the order the fragments are added: 男生, 女生, 漫画.
     */
    private int currentTab;
    private FragmentPagerTabAdapter<Fragment> tabAdapter;


    // Only the initially selected tab's fragment receives the rank filters.
    private void initFragments() {
        // Clearing first means a second call rebuilds the three tabs instead of appending three
        // more.
        tabAdapter.clearFragments();
        if (currentTab == 0) {
            // Fragment arguments use the key "bookType", not the "book_type" extra this activity
            // itself receives.
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/rank/novel")
                    .withString("rankCode", rankCode)
                    .withString("countType", countType)
                    .withString("classifyId", classifyId)
                    .withString("bookType", "1")
                    .navigation(), "男生");
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/rank/novel")
                    .withString("bookType", "4")
                    .navigation(), "女生");
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/rank/novel")
                    .withString("bookType", "2")
                    .navigation(), "漫画");
        } else if (currentTab == 1) {
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/rank/novel")
                    .withString("bookType", "1")
                    .navigation(), "男生");
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/rank/novel")
                    .withString("bookType", "4")
                    .withString("rankCode", rankCode)
                    .withString("countType", countType)
                    .withString("classifyId", classifyId)
                    .navigation(), "女生");
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/rank/novel")
                    .withString("bookType", "2")
                    .navigation(), "漫画");
        } else {
            // Reached for currentTab 2; initViews only ever assigns 0, 1 or 2.
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/rank/novel")
                    .withString("bookType", "1")
                    .navigation(), "男生");
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/rank/novel")
                    .withString("bookType", "4")
                    .navigation(), "女生");
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/rank/novel")
                    .withString("bookType", "2")
                    .withString("rankCode", rankCode)
                    .withString("countType", countType)
                    .withString("classifyId", classifyId)
                    .navigation(), "漫画");
        }
    }

    private void initTabIndicator(MagicIndicator tabIndicator) {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.9f);
        navigator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_trans));
        navigator.setAdapter(new TagTabNavigatorAdapter() {
            // Moving the pager also fires onPageSelected, which writes the same index back into
            // currentTab.
            private void selectTab(int index, View view) {
                currentTab = index;
                viewPager.setCurrentItem(currentTab);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 22dp width set below instead of
                // the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dip2px(context, 2.0));
                indicator.setLineWidth(DensityUtils.dip2px(context, 22.0));
                indicator.setRoundRadius(DensityUtils.dip2px(context, 2.0));
                // nightMode comes from the base activity; the indicator is built once, so a theme
                // change needs a new navigator.
                indicator.setColors(Color.parseColor(nightMode ? "#DD5A6E" : "#FF2E5A"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                BoldTransitionPagerTitleView simplePagerTitleView = new BoldTransitionPagerTitleView(context);
                // Titles come from the adapter's tab list, so title position i always matches
                // pager page i.
                simplePagerTitleView.setText(tabAdapter.getTabs().get(i).getTabTitle());
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setPadding(SizeUtils.dp2px(27), 0, SizeUtils.dp2px(27), 0);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(RankActivity.this, nightMode ? R.color.text_title_night : R.color.text_title));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(RankActivity.this, nightMode ? R.color.text_style_night : R.color.text_style));
                simplePagerTitleView.setOnClickListener(view -> selectTab(i, view));
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                // With no tab list the strip shows no titles rather than failing.
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }
        });
        tabIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the strip so the underline follows
        // swipes as well as clicks.
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    private void initViewPager() {
        // The limit equals the tab count (3), so every rank fragment stays alive while switching
        // tabs instead of being rebuilt.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.setAdapter(tabAdapter);
        initTabIndicator(tab);
        // Set before the listener is added, so the initial selection does not go through
        // onPageSelected; currentTab already holds this index.
        viewPager.setCurrentItem(currentTab);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }
        });
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Transparent status bar, with dark icons in day mode and light icons in night mode.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_trans)
                .statusBarDarkFont(!nightMode)
                .init();
    }

    @Override
    protected void initViews() {
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // Maps the routed bookType to a tab, for example "4" to 1 (女生) and "2" to 2 (漫画); null or
        // any other value falls back to the user's gender.
        if (TextUtils.equals(bookType, "2")) {
            currentTab = 2;
        } else if (TextUtils.equals(bookType, "1")) {
            currentTab = 0;
        } else if (TextUtils.equals(bookType, "4")) {
            currentTab = 1;
        } else {
            currentTab = UserInfoManager.getInstance().isMale() ? 0 : 1;
        }
        // Fragments must exist before initViewPager, because the offscreen limit and the title
        // count are read from the adapter.
        initFragments();
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_rank;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so the "Rank" page time is counted only while
        // visible.
        MobclickAgent.onPageEnd("Rank");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Rank");
    }
}
