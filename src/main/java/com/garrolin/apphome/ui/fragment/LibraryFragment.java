package com.garrolin.apphome.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.contract.LibraryContract;
import com.garrolin.apphome.ui.presenter.LibraryPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.util.gson.GsonUtils2;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.component.magic.ScaleTransitionPagerTitleView;
import com.garrolin.libservice.server.entity.home.Channel;
import com.garrolin.libservice.server.entity.home.ChannelResult;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;
import app.state.UserManager2;

import app.codes.CodedValue;

import analytics.UmengEvents;

import util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;

import navigator.TagTabNavigatorAdapter;

@Route(path = "/home/fragment/library")
public class LibraryFragment extends BasePresenterFragment<LibraryPresenter> implements LibraryContract.IView {

    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    @BindView(R.id.tab_shop)
    MagicIndicator tabShop;
    @BindView(R.id.tab_shop_white)
    MagicIndicator tabShopWhite;
    @BindView(R.id.tv_search_option)
    TextView tvSearchOption;
    @BindView(R.id.iv_search_option)
    ImageView ivSearchOption;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.stateView)
    StateView stateView;

    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_gift)
    RelativeLayout rlGift;

    private boolean transparent = true;
    private List<Channel> channels = new ArrayList<>();
    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    private int currentIndex; // 当前停留页

    private CommonNavigator navigator;
    private CommonNavigator whiteNavigator;
    private TagTabNavigatorAdapter whiteNavigatorAdapter;
    private TagTabNavigatorAdapter navigatorAdapter;

    /**
     * Each child gets its channel id, its position, its name and the stats page name as route
     * extras.
     */
    private Fragment createChildFragment(int channelId, int index, String channelName, String statsPage) {
        return (Fragment) ARouter.getInstance().build("/home/fragment/libraryChild")
                .withInt("channel", channelId).withInt("index", index).withString("channelName", channelName).withString("page", statsPage).navigation();
    }

    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * The product is computed in ints before the float assignment, so the fifth is truncated: at a
     * density where 64dp is 192px, 192 * 4 / 5 gives 153, not 153.6.
     */
    private float slideDistance = SizeUtils.dp2px(16 * 4) * 4 / 5;//滑动的位移值
    /**
     * Starts at 69 so that a first event 69 plays no animation; only event 70 slides the gift
     * panel out, and repeats of the current state are ignored so an animator never restarts
     * mid-run.
     */
    private int channelState = 69;


    private void playSlideAnimation(boolean isShow) {
        if (isShow) {
            showAnimator.start();
        } else {
            hideAnimator.start();
        }
    }


    private String statsPage;

    private void setChannels(List<Channel> channels, String statsPage) {
        // A null or empty list is ignored entirely, so existing tabs survive; but onChannelList
        // still calls setupTabs afterwards, which then reads title 0 of an empty adapter.
        if (channels != null && channels.size() > 0) {
            tabAdapter.clearTabs();
            this.statsPage = statsPage;
            this.channels.clear();
            this.channels.addAll(channels);
            for (int i = 0; i < channels.size(); i++) {
                Fragment fragment = createChildFragment(channels.get(i).getChannelId(), i, channels.get(i).getChannelName(), statsPage);
                tabAdapter.addTitledFragment(fragment, channels.get(i).getChannelName());
            }
        }
    }

    private void setupTabs(String statsPage) {
        // Keeping every page alive means each channel fragment is created once and is never torn
        // down while swiping. Its cost grows with the number of channels.
        vpShop.setOffscreenPageLimit(tabAdapter.getCount());
        vpShop.setAdapter(tabAdapter);
        navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.77f);
        navigator.setBackgroundColor(getResources().getColor(R.color.color_trans));
        navigator.setAdapter(navigatorAdapter);

        whiteNavigator = new CommonNavigator(getActivity());
        whiteNavigator.setScrollPivotX(0.77f);
        whiteNavigator.setBackgroundColor(getResources().getColor(R.color.color_trans));
        whiteNavigator.setAdapter(whiteNavigatorAdapter);

        tabShop.setNavigator(navigator);
        tabShopWhite.setNavigator(whiteNavigator);
        // Both indicators follow the same pager; only one is visible at a time, as
        // applySearchTheme switches tabShop and tabShopWhite together.
        ViewPagerHelper.bind(tabShop, vpShop);
        ViewPagerHelper.bind(tabShopWhite, vpShop);
        vpShop.setCurrentItem(currentIndex);
        // The first page is counted here because onPageSelected does not fire for the initial
        // setCurrentItem.
        UmengEvents.trackPageCountWithSecond(statsPage, tabAdapter.getPageTitle(currentIndex).toString());
        vpShop.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Event 17 carries the new index so other listeners can follow the selected
                // channel; currentIndex is updated first so the posted value and later reads
                // agree.
                EventBus.getDefault().post(new CodedValue<>(17, currentIndex));
                UmengEvents.trackPageCountWithSecond(statsPage, tabAdapter.getPageTitle(currentIndex).toString());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_library;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initInjection() {
        super.initInjection();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_trans)
                .statusBarDarkFont(false)
                .init();
        tabAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // A non-empty cached channel list is shown without a network call. An empty cache,
        // unparsable JSON, a null result or an empty list all fall back to loading from the
        // presenter.
        String channelCache = DeviceInfoManager.getInstance().getChannelCache();
        if (TextUtils.isEmpty(channelCache)) {
            getPresenter().loadChannels();
        } else {
            try {
                ChannelResult result = GsonUtils2.fromJson(channelCache, ChannelResult.class);
                if (result != null && result.getChannelList() != null && !result.getChannelList().isEmpty()) {
                    onChannelList(result.getPage(), result.getChannelList());
                } else {
                    getPresenter().loadChannels();
                }
            } catch (Exception e) {
                getPresenter().loadChannels();
            }
        }
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        mFreshView.setOnRefreshListener(this::onRefresh);
        stateView.setOnStateListener(this::retryLoad);
    }

    @Override
    protected void initViews() {
        //设置平移动画
        hideAnimator = ObjectAnimator.ofFloat(rlGift, "translationX", slideDistance, 1);
        showAnimator = ObjectAnimator.ofFloat(rlGift, "translationX", 1, slideDistance);
        hideAnimator.setRepeatCount(0);
        showAnimator.setRepeatCount(0);
        showAnimator.setDuration(200);
        hideAnimator.setDuration(200);
        //设置适配器实例
        navigatorAdapter = createNavigatorAdapter();
        whiteNavigatorAdapter = createWhiteNavigatorAdapter();

        tvSearchOption.setTextColor(ContextCompat.getColorStateList(getActivity(), nightMode ? R.color.text_search_selector_night : R.color.text_search_selector));
        ivSearchOption.setAlpha(1f);
        if (nightMode) {
            ivSearchOption.setAlpha(0.67f);
        }
        if (ThemeManager.getInstance().isSearchHidden()) {
            llSearch.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        switch (codedValue.getCode()) {
            case 4:
                applySearchTheme(true, true);
                break;
            case 5:
                applySearchTheme(false, true);
                break;
            case 51:
                try {
                    // The cast throws if the value is null or not an Integer; the catch turns that
                    // into no reply. Only type 1 answers with event 52 and the current index.
                    int type = (int) codedValue.getValue();
                    if (type == 1) {
                        bus.EventBus2.post(new CodedValue<>(52, currentIndex));
                    }
                } catch (Exception ignored) {

                }

                break;
            case 72:
                // nightMode is re-read before restyling, because both navigator adapters read it
                // when they build indicators and titles.
                nightMode = ThemeManager.getInstance().isNightMode();
                refreshSearchStyle();
                break;
            case 69:
                if (channelState != 69) {
                    channelState = 69;
                    playSlideAnimation(false);
                }
                break;
            case 70:
                if (channelState != 70) {
                    channelState = 70;
                    playSlideAnimation(true);
                }
                break;
            default:
                break;
        }
    }

    private void retryLoad() {
        getPresenter().loadChannels();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().loadChannels();
        // The bounds check guards against a stale index after the channel list shrinks; statsPage
        // is empty until the first list arrives, so nothing is tracked before then.
        if (tabAdapter != null && currentIndex < channels.size() && !TextUtils.isEmpty(statsPage)) {
            UmengEvents.trackPageCountWithSecond(statsPage, channels.get(currentIndex).getChannelName());
        }
    }

    @Override
    public void onChannelList(String page, ArrayList<Channel> channels) {
        stateView.hide();
        mFreshView.finishRefresh();
        // Tabs are built only once, on the first non-empty list. Later results, from a refresh or
        // a retry, leave the existing tabs and titles unchanged and only post event 18 with the
        // current page so the children can reload.
        if (tabAdapter.getCount() == 0) {
            setChannels(channels, page);
            setupTabs(page);
        } else {
            EventBus.getDefault().post(new CodedValue<>(18, currentIndex));//通知刷新
        }
    }

    @Override
    public void onChannelsFailed(Throwable e) {
        // The error view is shown only while there are no tabs. Once tabs exist a failure is
        // treated like a success and still posts event 18, leaving the current pages visible.
        if (tabAdapter.getCount() == 0) {
            stateView.showError(e);
        } else {
            EventBus.getDefault().post(new CodedValue<>(18, currentIndex));//通知刷新
        }
        // The refresh is finished on both paths so the pull indicator never stays spinning.
        mFreshView.finishRefresh();
    }

    @OnClick({R.id.ll_search,R.id.iv_close, R.id.iv_gift})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_search) {
            ARouter.getInstance().build("/home/search").withString("from", "书城").navigation();
        } else if (view.getId() == R.id.iv_close) {
            rlGift.setVisibility(View.GONE);
            UserManager2.getInstance().dismissGift();
        } else if (view.getId() == R.id.iv_gift) {
            ARouter.getInstance().build("/service/web").withString("url", "/activity_2022/new_user_gift").navigation();
        }
    }

    @Override
    public void onFresh(boolean freeFlag, boolean taskFlag) {
        // The gift panel shows only when the server flag is set and the user has not closed it;
        // closing it is remembered by UserManager2 in onClick.
        rlGift.setVisibility(freeFlag && !UserManager2.getInstance().isGiftDismissed() ? View.VISIBLE : View.GONE);
        ivDot.setVisibility(taskFlag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Status bar colour follows the current header theme: transparent with light icons,
            // otherwise white or night white with dark icons in day mode.
            ImmersionBar.with(this)
                    .statusBarColor(transparent ? R.color.color_trans : nightMode ? R.color.color_white_night : R.color.white)
                    .statusBarDarkFont(!nightMode && !transparent)
                    .init();
            getPresenter().loadFresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainLibrary");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The cast assumes the host is HomeActivity. Tab position 1 is this fragment's tab, so
            // the bar styling and loadFresh run only when it is the visible one.
            int currentTabPosition = ((HomeActivity) getActivity()).getCurrentTabPosition();
            if (currentTabPosition == 1) {
                ImmersionBar.with(this)
                        .statusBarColor(transparent ? R.color.color_trans : nightMode ? R.color.color_white_night : R.color.white)
                        .statusBarDarkFont(!nightMode && !transparent)
                        .init();
                getPresenter().loadFresh();
            }
        }
        MobclickAgent.onPageStart("MainLibrary");
        // Night mode may change while the fragment is paused; this restyles only when the stored
        // flag differs.
        if (ThemeManager.getInstance().isNightMode() != nightMode) {
            nightMode = ThemeManager.getInstance().isNightMode();
            refreshSearchStyle();
        }
    }

    private void refreshSearchStyle() {
        // Views are null before binding and after unbind, so events arriving then are ignored.
        if (tvSearchOption == null) {
            return;
        }
        applySearchTheme(transparent, false);
        if (navigator != null) {
            // New adapters are set, not just notified, because colours are captured when title
            // views and indicators are built.
            navigator.setAdapter(createNavigatorAdapter());
        }
        if (whiteNavigator != null) {
            whiteNavigator.setAdapter(createWhiteNavigatorAdapter());
        }
    }

    private void applySearchTheme(boolean transparentTheme, boolean updateStatusBar) {
        // The tint is cleared first so a night filter from the solid theme does not carry over
        // into the transparent theme.
        ivSearchOption.clearColorFilter();
        transparent = transparentTheme;
        // transparent is recorded even before tabs exist, so the first later styling and the
        // status bar in onResume use it.
        if (navigator == null) {
            return;
        }
        tvSearchOption.setTextColor(ContextCompat.getColorStateList(getActivity(), nightMode ? R.color.text_search_selector_night : R.color.text_search_selector));
        ivSearchOption.setAlpha(1f);
        if (transparent) {
            llTop.setBackgroundColor(getResources().getColor(R.color.color_trans));
            llSearch.setBackgroundResource(R.drawable.home_bg_shop_search);
            tvSearchOption.setSelected(false);
            ivSearchOption.setSelected(false);
            tabShop.setVisibility(View.VISIBLE);
            tabShopWhite.setVisibility(View.GONE);
            if (updateStatusBar) {
                ImmersionBar.with(this)
                        .statusBarColor(R.color.color_trans)
                        .statusBarDarkFont(false)
                        .init();
            }
            if (nightMode) {
                ivSearchOption.setAlpha(0.67f);
            }
        } else {
            llTop.setBackgroundColor(getResources().getColor(nightMode ? R.color.color_white_night : R.color.color_white));
            llSearch.setBackgroundResource(nightMode ? R.drawable.home_bg_shop_search : R.drawable.home_shop_search_dark);
            tvSearchOption.setSelected(true);
            ivSearchOption.setSelected(true);
            if (nightMode) {
                ivSearchOption.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_999));
            }
            tabShop.setVisibility(View.GONE);
            tabShopWhite.setVisibility(View.VISIBLE);
            if (updateStatusBar) {
                ImmersionBar.with(this)
                        .statusBarColor(nightMode ? R.color.color_white_night : R.color.white)
                        .statusBarDarkFont(!nightMode)
                        .init();
            }
        }
    }

    private TagTabNavigatorAdapter createWhiteNavigatorAdapter() {
        // The assignment also updates the field, so the field always names the adapter currently
        // attached to whiteNavigator.
        return whiteNavigatorAdapter = new TagTabNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts are read live from tabAdapter, so both navigators stay empty until
                // setChannels has filled it.
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtils.dip2px(context, 2.0));
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 22.0));
                linePagerIndicator.setRoundRadius(DensityUtils.dip2px(context, 2.0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2f));
                linePagerIndicator.setColors(Color.parseColor(nightMode ? "#DD5A6E" : "#FF2E5A"));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabAdapter.getTabs().get(index).getTabTitle());
                titleView.setTextSize(22);
                titleView.setMinScale(0.77f);
                if (index == 0) {
                    // The first tab gets 16dp on its left against 12dp for the rest, aligning it
                    // with the page edge.
                    titleView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12), 0);
                } else {
                    titleView.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
                titleView.setNormalColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_title_night : R.color.text_title));
                titleView.setSelectedColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_style_night : R.color.text_style));
                titleView.setOnClickListener(view -> selectTab(index,view));

                return titleView;
            }

            private void selectTab(int index,View view){
                // currentIndex is set before the pager moves; onPageSelected then sets it again
                // and posts event 17.
                currentIndex = index;
                vpShop.setCurrentItem(currentIndex);
            }
        };
    }

    private TagTabNavigatorAdapter createNavigatorAdapter() {
        // The light-on-transparent variant: both normal and selected title colours are the same
        // white, so only scale marks the selected tab.
        return navigatorAdapter = new TagTabNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtils.dip2px(context, 2.0));
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 22.0));
                linePagerIndicator.setRoundRadius(DensityUtils.dip2px(context, 2.0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2f));
                linePagerIndicator.setColors(Color.parseColor(nightMode ? "#99ffffff" : "#ffffff"));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabAdapter.getTabs().get(index).getTabTitle());
                titleView.setTextSize(22);
                titleView.setMinScale(0.77f);
                if (index == 0) {
                    titleView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12), 0);
                } else {
                    titleView.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
                titleView.setNormalColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_white_night : R.color.text_white));
                titleView.setSelectedColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.text_white_night : R.color.text_white));
                titleView.setOnClickListener(view -> selectTab(index,view));

                return titleView;
            }

            private void selectTab(int index,View view){
                currentIndex = index;
                vpShop.setCurrentItem(currentIndex);
            }
        };
    }


}
