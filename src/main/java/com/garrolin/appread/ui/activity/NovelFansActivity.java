/*
 * Shows a novel's fan ranking as two pages, week (count type 3) and overall (count type 1), each a
 * routed fragment, switched by a tab strip bound to a ViewPager. The activity itself only fills
 * the bottom card with the current user's own rank entry. It asks the presenter for that entry
 * with novelId and a count type, receives it in onRankMine, caches it per type and draws it with
 * showMineRank. A page switch repaints the background and either reuses the cached entry or
 * requests it. novelId and novelName arrive as autowired extras.
 */
package com.garrolin.appread.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.FansRankView;
import com.garrolin.appread.server.entity.RankMine;
import com.garrolin.appread.ui.contract.NovelFansContract;
import com.garrolin.appread.ui.presenter.FansRankPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.component.common.ScaleBoldPagerTitleView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;
import com.garrolin.libservice.component.user.SmallYear;
import com.garrolin.libservice.server.entity.community.UserFans;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import util.DensityUtils;

import navigator.TagTabNavigatorAdapter;

import analytics.UmengEvents;

/**
 * @Description 粉丝榜
 */
@Route(path = "/read/novel/fans")
public class NovelFansActivity extends BasePresenterActivity<FansRankPresenter> implements NovelFansContract.IView {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tab_rank)
    MagicIndicator tabRank;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.tv_rank)
    TextView tvRank;
    @BindView(R2.id.tv_loss)
    TextView tvLoss;
    @BindView(R2.id.iv_mine)
    HeaderView ivMine;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.view_rank_mine)
    FansRankView viewRankMine;
    @BindView(R2.id.viewGenderMine)
    SmallGender viewGenderMine;
    @BindView(R2.id.viewVip)
    SmallVip viewVip;
    @BindView(R2.id.viewLevel)
    SmallLevel viewLevel;
    @BindView(R2.id.viewYear)
    SmallYear viewYear;
    @BindView(R2.id.tv_value_mine)
    TextView tvValueMine;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;

    /**
     * Filled from the novel_id extra by the autowiring injector; passed to both rank fragments and
     * to every loadRankMine call.
     */
    @Autowired(name = "novel_id")
    String novelId;
    /**
     * Used only for the page analytics event; a null or empty name skips that event.
     */
    @Autowired(name = "novel_name")
    String novelName;

    /**
     * Holds the two rank fragments with their titles and is also the tab source for the navigator,
     * so it must be filled before initTabIndicator runs.
     */
    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    /**
     * Own-rank entry for count type 3; null until a reply arrives, and a null value makes
     * selecting page 0 request it.
     */
    private RankMine weekRank;
    /**
     * Own-rank entry for any count type other than 3, so page 1 (count type 1) reuses it once
     * loaded.
     */
    private RankMine monthRank;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_novel_fans;
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Resets the status bar to light icons on a transparent color so the page's colored
        // background shows beneath it.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_trans)
                .init();
    }

    @Override
    protected void initViews() {
        // nightMode is inherited; in night mode the back icon is dimmed to 70% opacity.
        if (nightMode) {
            ivBack.setAlpha(0.7f);
        }
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // Fragments are added before the indicator is built because getCount and getTitleView read
        // the adapter's tab list.
        addRankFragments();
        initTabIndicator();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The page-change listener is attached only after page 0 is set, so the week entry for the
        // first page must be requested here.
        getPresenter().loadRankMine(novelId, 3);
        if (!TextUtils.isEmpty(novelName)) {
            UmengEvents.trackPageCountWithSecond("粉丝榜", novelName);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * One handler serves both the back icon and the info label and branches on the view id.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_info})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            this.finish();
        } else if (id == R.id.tv_info) {
            // Opens the routed web page, passing a relative url path for the fans explanation.
            ARouter.getInstance()
                    .build("/service/web")
                    .withString("url", "/explain/fans")
                    .navigation();
        }
    }

    @Override
    public void onRank(ArrayList<UserFans> rankList) {
    }

    @Override
    public void onRankMine(int rankType, RankMine rankMine) {
        // Count type 3 goes to the week cache and every other type, including 1, to the second
        // cache; in both cases the card is repainted at once.
        if (rankType == 3) {
            weekRank = rankMine;
        } else {
            monthRank = rankMine;
        }
        showMineRank(rankMine);
    }

    /**
     * Empty body: after a failed request the card keeps what it showed before, and the cache for
     * that type stays null, so selecting that page again re-requests it.
     */
    @Override
    public void onRankError(Throwable throwable) {
    }

    private void addRankFragments() {
        tabAdapter.clear();
        // Insertion order sets tab order, and onPageSelected relies on position 0 being this count
        // type 3 list.
        Fragment weekFragment = (Fragment) ARouter.getInstance()
                .build("/read/novel/fans_fragment")
                .withInt("countType", 3)
                .withString("novel_id", novelId)
                .navigation();
        tabAdapter.addFragment(weekFragment, "周榜");
        // Count type 1 here matches the type onPageSelected requests for any non-zero position.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/read/novel/fans_fragment")
                .withInt("countType", 1)
                .withString("novel_id", novelId)
                .navigation();
        tabAdapter.addFragment(fragment, "总榜");
    }

    /**
     * Overwrites every part of the own-rank card from one entry, so switching tabs fully replaces
     * the other tab's values.
     */
    private void showMineRank(RankMine rankMine) {
        tvName.setText(rankMine.getNickName());
        ivMine.setData(rankMine.getImgUrl(), rankMine.getFrame(), String.valueOf(rankMine.getCmUserId()), true);
        viewGenderMine.setGender(rankMine.getSex());
        viewLevel.setLevel(rankMine.getReaderLevelCode());
        viewVip.setVipNoText(rankMine.getVipLevelCode());
        viewRankMine.applyLevel(rankMine.getFansLevelName(), rankMine.getFansLevelCode());
        tvValueMine.setText(String.valueOf(rankMine.getFansValue()));
        // Only ranks 1 to 99 show a number. A rank of 0, a negative rank or 100 and above shows
        // the tvLoss label instead; for example, rank 100 makes tvLoss visible and hides tvRank.
        if (rankMine.getRank() > 0 && rankMine.getRank() < 100) {
            tvRank.setVisibility(View.VISIBLE);
            tvLoss.setVisibility(View.GONE);
            tvRank.setText(String.valueOf(rankMine.getRank()));
        } else {
            tvLoss.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        }
        viewYear.setSmallYearBadge(rankMine.isVip(), rankMine.getComboType(), true);
    }

    private void initTabIndicator() {
        // A limit of 2 keeps both fragments alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.9f);
        navigator.setBackgroundColor(getResources().getColor(R.color.color_trans));
        navigator.setAdapter(new TagTabNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read from the adapter each time, so the strip shows one title per added
                // fragment, two here.
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleBoldPagerTitleView titleView = new ScaleBoldPagerTitleView(context);
                titleView.setText(tabAdapter.getTabs().get(index).getTabTitle());
                titleView.setTextSize(20);
                titleView.setMinScale(0.85f);
                titleView.setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), 0);
                // The normal and selected colors are the same, so the selected tab is not marked
                // by color; any difference comes from the title view's own scaling, with a minimum
                // scale of 0.85.
                titleView.setNormalColor(ContextCompat.getColor(NovelFansActivity.this, nightMode ? R.color.text_white_night : R.color.color_white));
                titleView.setSelectedColor(ContextCompat.getColor(NovelFansActivity.this, nightMode ? R.color.text_white_night : R.color.color_white));
                // Tapping a title only moves the pager; the helper binding below keeps the
                // indicator in step.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at the width set below instead of following the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dip2px(context, 2.0D));
                indicator.setLineWidth(DensityUtils.dip2px(context, 28.0D));
                indicator.setRoundRadius(DensityUtils.dip2px(context, 2.0D));
                indicator.setColors(Color.parseColor(nightMode ? "#aaffffff" : "#ffffff"));
                return indicator;
            }
        });
        tabRank.setNavigator(navigator);
        // Feeds the pager's scroll and selection events to the tab strip so the indicator tracks
        // swipes.
        ViewPagerHelper.bind(tabRank, viewPager);
        viewPager.setCurrentItem(0);
        // Added after setCurrentItem(0), so it reacts only to later page changes.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 is the week tab; every other position is treated as the count type 1
                // tab.
                if (position == 0) {
                    rlBg.setBackgroundColor(ContextCompat.getColor(NovelFansActivity.this, nightMode ? R.color.color_bg_night : R.color.color_rank_week));
                    // A null cache means no entry for this type has arrived yet, so one is
                    // fetched; the reply reaches onRankMine, which caches and draws it.
                    if (weekRank == null) {
                        getPresenter().loadRankMine(novelId, 3);
                    } else {
                        showMineRank(weekRank);
                    }
                } else {
                    rlBg.setBackgroundColor(ContextCompat.getColor(NovelFansActivity.this, nightMode ? R.color.color_bg_night : R.color.color_rank_month));
                    if (monthRank == null) {
                        getPresenter().loadRankMine(novelId, 1);
                    } else {
                        showMineRank(monthRank);
                    }
                }
            }
        });
    }
}
