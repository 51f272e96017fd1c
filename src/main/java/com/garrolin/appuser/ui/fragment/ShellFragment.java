/*
 * Shows the home shelf screen: two child pages obtained from the router sit in a ViewPager under a
 * MagicIndicator tab strip, below a header with reading time, a sign entry, a search box and a
 * more-options menu. The presenter loads reading time on each resume and on certain bus events,
 * and its callbacks switch the header between the read and sign areas or show an ad dialog. The
 * shared currentIndex decides which event a pull-to-refresh posts, and the spinner stops only when
 * event 117 arrives on the bus. Day and night resources are applied in initInjection and again
 * through applyTheme whenever ThemeManager's night mode differs from the cached nightMode.
 */
package com.garrolin.appuser.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.ReadTime;
import com.garrolin.appuser.ui.contract.ShelfContract;
import com.garrolin.appuser.ui.dialog.ShelfOptionDialog;
import com.garrolin.appuser.ui.presenter.ShelfPresenter2;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.ScaleBoldPagerTitleView;
import com.garrolin.libservice.component.dialog.AdDialog;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.codes.CodedValue;

import app.state.ThemeManager;

import dialog.DialogHelper;

import app.util2.TimeFormatter;

import app.util2.ToastUtils;

import bus.EventBus2;

import util.DensityUtils;

import navigator.TagTabNavigatorAdapter;

/**
 * @Description 首页书架
 */
@Route(path = "/user/fragment/shelf")
public class ShellFragment extends BasePresenterFragment<ShelfPresenter2> implements ShelfContract.IView {

    /**
     * Filled by ShellFragment_ViewBinding from the inflated layout and set back to null on unbind,
     * so these are usable only while the view exists.
     */
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    @BindView(R2.id.tab)
    MagicIndicator tab;
    @BindView(R2.id.tv_week)
    TextView tvWeek;
    @BindView(R2.id.tv_read_time)
    TextView tvReadTime;
    @BindView(R2.id.tv_unit)
    TextView tvUnit;
    @BindView(R2.id.ll_read)
    LinearLayout llRead;
    @BindView(R2.id.tv_sign)
    TextView tvSign;
    @BindView(R2.id.view_dot)
    View viewDot;
    @BindView(R2.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R2.id.rl_frame)
    RelativeLayout rlFrame;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.iv_arrow)
    ImageView ivArrow;

    /**
     * Holds the two child pages and their tab titles; created in initInjection, filled in
     * initFragments, and read by the pager and by the tab navigator's count and titles.
     */
    private FragmentPagerTabAdapter<Fragment> pagerAdapter;

    /**
     * Index of the shown page, kept in step by tab clicks and the page-change listener;
     * refreshCurrentTab uses it to pick which event to post, and initViewPager restores it as the
     * starting page.
     */
    private int currentIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_fragment_shell;
    }

    @Override
    protected void initInjection() {
        super.initInjection();
        // initViews depends on this adapter existing, so it has to run after this method;
        // applyTheme also treats a null adapter as not yet set up.
        pagerAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
        // Caches the theme so onResume can later tell whether it changed; applyTheme sets this
        // same night/day mapping again on a later change, so a view themed here also needs its
        // line there.
        nightMode = ThemeManager.getInstance().isNightMode();
        rlFrame.setBackgroundResource(nightMode ? R.drawable.bg_white_18_top_night : R.drawable.bg_white_18_top_day);
        ivBg.setImageResource(nightMode ? R.drawable.user_shelf_bg_night : R.drawable.user_shelf_bg);
        tvSign.setBackgroundResource(nightMode ? R.drawable.bg_style_gradient_16_night : R.drawable.bg_style_gradient_16_day);
        viewDot.setBackgroundResource(nightMode ? R.drawable.user_bg_dot_sign_night : R.drawable.user_bg_dot_sign);
        tvUnit.setTextColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_white : R.color.text_title));
        tvWeek.setTextColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_white : R.color.text_title));
        tvReadTime.setTextColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_white : R.color.text_title));
        tvSign.setTextColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_style_white_night : R.color.text_white));
        tvSearch.setTextColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_white : R.color.text_666));
        ivMore.setImageResource(nightMode ? R.drawable.user_shelf_more_night : R.drawable.user_shelf_more_day);
        ivSearch.setImageResource(nightMode ? R.drawable.user_shelf_search_night : R.drawable.user_shelf_search_day);
        llSearch.setBackgroundResource(nightMode ? R.drawable.user_shelf_search_bg_night : R.drawable.user_shelf_search_bg_day);
        ivArrow.setImageResource(nightMode ? R.drawable.user_shelf_arrow_white : R.drawable.user_shelf_arrow_day);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Pull-to-refresh only posts an event through refreshCurrentTab; the spinner keeps going
        // until event 117 reaches onEventReceived.
        mFreshView.setOnRefreshListener(this::refreshCurrentTab);
    }

    @Override
    protected void initViews() {
        // Pages must exist before the pager and navigator read their count, so initFragments runs
        // first.
        initFragments();
        initViewPager();
    }

    private void initFragments() {
        // Cleared first so a repeated call does not add duplicate pages; the order of the two adds
        // fixes which page is index 0, which refreshCurrentTab relies on.
        pagerAdapter.clear();
        pagerAdapter.addFragment((Fragment) ARouter.getInstance().build("/user/fragment/shelf_child").navigation(), "书架");
        pagerAdapter.addFragment((Fragment) ARouter.getInstance().build("/user/fragment/shelf_collection").navigation(), "书单");
    }

    private CommonNavigator createNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.color_trans));
        TagTabNavigatorAdapter adapter = new TagTabNavigatorAdapter() {
            private void selectTab(int index, View view) {
                currentIndex = index;
                viewPager.setCurrentItem(currentIndex);
            }

            @Override
            public int getCount() {
                // Returns 0 when the adapter has no tab list yet, so the strip draws nothing
                // instead of failing.
                return pagerAdapter.getTabs() == null ? 0 : pagerAdapter.getTabs().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleBoldPagerTitleView simplePagerTitleView = new ScaleBoldPagerTitleView(context);
                simplePagerTitleView.setText(pagerAdapter.getTabs().get(index).getTabTitle());
                simplePagerTitleView.setTextSize(22);
                simplePagerTitleView.setPadding(SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14), 0);
                // Normal and selected colours are set equal in each theme, so colour does not
                // change on selection.
                if (nightMode) {
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.text_white));
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.text_white));
                } else {
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.text_title));
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.text_title));
                }
                // A title click sets currentIndex and moves the pager; the page-change listener
                // then sets the same index again.
                simplePagerTitleView.setOnClickListener(v -> selectTab(index, v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22 dp width set below rather than
                // sizing it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dip2px(context, 2));
                indicator.setLineWidth(DensityUtils.dip2px(context, 22));
                indicator.setRoundRadius(DensityUtils.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // The line colour is fixed from the theme when the navigator is built, which is
                // why applyTheme builds a new navigator.
                indicator.setColors(Color.parseColor(nightMode ? "#DD5A6E" : "#FF2E5A"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        return commonNavigator;
    }

    private void initViewPager() {
        // The limit equals the page count (two after initFragments), so both child pages stay
        // alive while the other is shown.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tab.setNavigator(createNavigator());
        // Binds the strip to the pager so swipes move the indicator; the listener below keeps
        // currentIndex in step with swipes as well as clicks.
        ViewPagerHelper.bind(tab, viewPager);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }
        });
    }

    // Asks the page currently shown to reload its list
    private void refreshCurrentTab(RefreshLayout refreshLayout) {
        // Example: with the second page shown, currentIndex is 1 and event 118 is posted; any
        // index other than 0 takes the else branch.
        if (currentIndex == 0) {
            EventBus2.post(new CodedValue<>(116));
        } else {
            EventBus2.post(new CodedValue<>(118));
        }
    }

    @OnClick({R2.id.rl_sign, R2.id.iv_more, R2.id.ll_search, R2.id.ll_read})
    public void onClick(View view) {
        int id = view.getId();
        // The sign header and the read-time area both open the same web route with the path /sign.
        if (id == R.id.rl_sign || id == R.id.ll_read) {
            ARouter.getInstance()
                    .build("/service/web")
                    .withString("url", "/sign")
                    .navigation();
        } else if (id == R.id.iv_more) {
            // The options popup shows without shadow or animation; its callbacks either open
            // another screen or save a setting in ThemeManager and then post an event.
            new XPopup.Builder(getActivity())
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new ShelfOptionDialog(getActivity(), new ShelfOptionDialog.OnOptionClickListener() {
                        @Override
                        public void onMangeClick() {
                            ARouter.getInstance().build("/user/shelf_remove").navigation();
                        }

                        @Override
                        public void onRecordClick() {
                            ARouter.getInstance().build("/user/history").navigation();
                        }

                        @Override
                        public void onSort(boolean isNewUpdate) {
                            // The setting is saved before event 113 is posted, so a receiver
                            // reading ThemeManager sees the new sort order.
                            ThemeManager.getInstance().setShellUpdate(isNewUpdate);
                            EventBus2.post(new CodedValue<>(113));
                        }

                        @Override
                        public void onLayoutClick(boolean isVerticalLayout) {
                            // Saved before event 114 is posted, so receivers read the new layout.
                            ThemeManager.getInstance().setShellVertical(isVerticalLayout);
                            EventBus2.post(new CodedValue<>(114));
                        }
                    })).show();
        } else if (id == R.id.ll_search) {
            ARouter.getInstance().build("/home/search").withString("from", "书架").navigation();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the transparent status bar each time the fragment is shown again, with dark
        // icons only in day mode.
        if (!hidden) {
            ImmersionBar.with(this).statusBarColor(R.color.color_trans).statusBarDarkFont(!nightMode).init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainShelf");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading time is reloaded on every resume, not only on first load.
        getPresenter().loadReadTime();
        // The status bar is styled here only when ThemeManager reports tab 0 as current, so a
        // resume under another tab leaves it alone.
        if (ThemeManager.getInstance().getCurrentTab() == 0) {
            ImmersionBar.with(this).statusBarColor(R.color.color_trans).statusBarDarkFont(!nightMode).init();
        }
        // Pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("MainShelf");
        // Catches a theme change made while paused; nightMode is updated before applyTheme because
        // every line there reads it.
        if (ThemeManager.getInstance().isNightMode() != nightMode) {
            nightMode = ThemeManager.getInstance().isNightMode();
            applyTheme();
        }
    }

    private void applyTheme() {
        // Skips the work until initInjection has created the adapter.
        if (pagerAdapter == null) {
            return;
        }
        rlFrame.setBackgroundResource(nightMode ? R.drawable.bg_white_18_top_night : R.drawable.bg_white_18_top_day);
        ivBg.setImageResource(nightMode ? R.drawable.user_shelf_bg_night : R.drawable.user_shelf_bg);
        tvSign.setBackgroundResource(nightMode ? R.drawable.bg_style_gradient_16_night : R.drawable.bg_style_gradient_16_day);
        viewDot.setBackgroundResource(nightMode ? R.drawable.user_bg_dot_sign_night : R.drawable.user_bg_dot_sign);
        tvUnit.setTextColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_white : R.color.text_title));
        tvWeek.setTextColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_white : R.color.text_title));
        tvReadTime.setTextColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_white : R.color.text_title));
        tvSign.setTextColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_style_white_night : R.color.text_white));
        tvSearch.setTextColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_white : R.color.text_666));
        ivMore.setImageResource(nightMode ? R.drawable.user_shelf_more_night : R.drawable.user_shelf_more_day);
        ivSearch.setImageResource(nightMode ? R.drawable.user_shelf_search_night : R.drawable.user_shelf_search_day);
        llSearch.setBackgroundResource(nightMode ? R.drawable.user_shelf_search_bg_night : R.drawable.user_shelf_search_bg_day);
        ivArrow.setImageResource(nightMode ? R.drawable.user_shelf_arrow_white : R.drawable.user_shelf_arrow_day);
        // A new navigator is built because title and indicator colours are fixed at creation; the
        // old one would keep the previous theme.
        tab.setNavigator(createNavigator());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        // Each case reacts to one event code; unlisted codes are ignored.
        switch (codedValue.getCode()) {
            case 51:
                try {
                    // Reloads only when the value is the Integer 0; a null or non-Integer value
                    // makes the cast or unboxing throw, the catch drops it, and the event has no
                    // effect.
                    if ((Integer) codedValue.getValue() == 0) {
                        getPresenter().loadReadTime();
                    }
                } catch (Exception e) {
                }
                break;
            case 72:
                // Rereads the mode from ThemeManager, then rethemes the views and rebuilds the
                // navigator.
                nightMode = ThemeManager.getInstance().isNightMode();
                applyTheme();
                break;
            case 3:
                // Waits 300 ms through the read-time view's message queue, so the reload runs on
                // the UI thread after that delay.
                tvReadTime.postDelayed(this::loadReadTime, 300);
                break;
            case 120:
                getPresenter().loadUserResult();
                break;
            case 117:
                // Ends the pull-to-refresh spinner started by refreshCurrentTab.
                mFreshView.stopRefreshing();
                break;
            default:
                break;
        }
    }

    private void loadReadTime() {
        getPresenter().loadReadTime();
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onReadTime(ReadTime readTime) {
        tvReadTime.setText(String.valueOf(readTime.getMinute()));
        // An isReceive of exactly "0" hides the dot and sign area and shows the read area; any
        // other value shows the dot and sign area and hides the read area, so one of the two is
        // always visible afterwards.
        if (readTime.getIsReceive().equals("0")) {
            viewDot.setVisibility(View.GONE);
            rlSign.setVisibility(View.GONE);
            llRead.setVisibility(View.VISIBLE);
        } else {
            viewDot.setVisibility(View.VISIBLE);
            llRead.setVisibility(View.GONE);
            rlSign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReadTimeError() {

    }

    @Override
    public void onAd(PopAd popAd) {
        // When canPop is true the dialog is shown every time and the saved time is neither read
        // nor updated.
        if (popAd.canPop()) {
            DialogHelper.showDialog(getActivity(), new AdDialog(getActivity(), popAd));
        } else {
            // Otherwise show it only once per prompt frequency period
            long saveTime = Hawk.get("actionShell", 0L);
            if (!TimeFormatter.isWithinPeriod(System.currentTimeMillis(), saveTime, popAd.getPromptFrequency())) {
                DialogHelper.showDialog(getActivity(), new AdDialog(getActivity(), popAd));
                Hawk.put("actionShell", System.currentTimeMillis());
            }
        }
    }
}
