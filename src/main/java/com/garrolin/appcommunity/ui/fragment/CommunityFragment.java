/*
 * Hosts the community screen: a tab strip over a ViewPager, with one child fragment per channel
 * that the presenter returns. onLazyLoad starts the channel request. onChannelResult builds the
 * pager once, from the first non-empty list. onChannelFailed shows the error view only while no
 * channels are cached. currentIndex is shared by tab clicks, the page listener, the refresh
 * handler and event replies, so every path that changes the visible page keeps it in step. Theme
 * changes arrive by event or are detected in onResume, and applyTheme then rebuilds the navigator
 * so its colours follow nightMode.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.server.entity.CommunityChannel;
import com.garrolin.appcommunity.ui.contract.CommunityContract;
import com.garrolin.appcommunity.ui.dialog.PublishDialog;
import com.garrolin.appcommunity.ui.presenter.CommunityPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.helper.manager.LoginLevelChecker;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import analytics.UmengEvents;
import app.codes.CodedValue;
import bus.EventBus2;
import navigator.TagTabNavigatorAdapter;
import app.state.ThemeManager;
import app.util2.ToastUtils;
import util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 社区
 */
@Route(path = "/community/fragment/community")
public class CommunityFragment extends BasePresenterFragment<CommunityPresenter> implements CommunityContract.IView {

    @BindView(R2.id.tab_community)
    MagicIndicator tabCommunity;
    @BindView(R2.id.vp_community)
    ViewPager vpCommunity;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    /**
     * Position of the visible channel page. It starts at the last channel flagged default and is
     * updated by tab clicks, page swipes and the jump event.
     */
    private int currentIndex;
    /**
     * Index of the last channel flagged as a jump target, or -1 when none was flagged; at -1,
     * event code 16 does nothing.
     */
    private int jumpIndex = -1;

    /**
     * Latest channel list from the presenter. It is created in onLazyLoad, so the callbacks that
     * read it rely on that method having run first.
     */
    private List<CommunityChannel> channels;
    /**
     * Holds the channel fragments and their tab titles. A count of zero means the pager has not
     * been built yet, and both onChannelResult and onRefreshRequested test for that.
     */
    private FragmentPagerTabAdapter<Fragment> pagerAdapter;

    @Override
    protected void initViews() {
        // The child fragment manager makes the channel pages belong to this fragment rather than
        // to its activity.
        pagerAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_community;
    }

    @Override
    protected void initInjection() {
        super.initInjection();
        // Status bar and background take the night colour when night mode is on. The status bar
        // font here is always dark, while onHiddenChanged and onResume switch it by mode.
        ImmersionBar.with(this).statusBarColor(ThemeManager.getInstance().isNightMode() ? R.color.color_white_night : R.color.color_bg).statusBarDarkFont(true).init();
        llContent.setBackgroundColor(ContextCompat.getColor(getActivity(),ThemeManager.getInstance().isNightMode()?R.color.color_white_night:R.color.color_bg));
        ivAdd.setImageResource(ThemeManager.getInstance().isNightMode() ? R.drawable.community_blog_add_night : R.drawable.community_blog_add);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Starting from an empty list means onChannelFailed treats the screen as having no
        // channels until a result arrives.
        channels = new ArrayList<>();
        getPresenter().loadChannels();
        getPresenter().loadThirdInfo();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // The state view's retry always reloads the channels. Pull-to-refresh goes through
        // onRefreshRequested, which reloads only while no pages exist.
        mFreshView.setOnRefreshListener(this::onRefreshRequested);
        stateView.setOnStateListener(this::reloadChannels);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        // Codes are matched as plain ints, and any code not listed is ignored.
        switch (codedValue.getCode()) {
            case 51:
                try {
                    // The cast throws when the value is not an Integer, and the catch then drops
                    // the event. Only the value 2 gets a reply: code 53 carrying the visible page
                    // index.
                    int value = (int) codedValue.getValue();
                    if (value == 2) {
                        EventBus2.post(new CodedValue<>(53, currentIndex));
                    }
                } catch (Exception ignored) {

                }
                break;
            case 16:
                // Switches to the jump channel recorded by addChannels and posts code 25 with its
                // index. While jumpIndex is still -1 (no pages yet, or no channel flagged),
                // nothing happens.
                if (jumpIndex != -1) {
                    currentIndex = jumpIndex;
                    vpCommunity.setCurrentItem(currentIndex);
                    EventBus2.post(new CodedValue<>(25, currentIndex));
                }
                break;
            case 72:
                // Re-reads the mode before applyTheme so that createNavigator picks the matching
                // colours.
                nightMode = ThemeManager.getInstance().isNightMode();
                applyTheme();
                break;
        }
    }

    @Override
    public void onChannelFailed(Throwable throwable) {
        // The refresh spinner also stops on failure, so a pull-to-refresh that triggered
        // loadChannels does not hang.
        mFreshView.finishRefresh();
        // With nothing loaded yet, the error view and a toast show the failure. Once channels
        // exist, the failure is not shown; code 25 with the current index is posted instead, just
        // as a pull-to-refresh on a built pager does.
        if (channels.isEmpty()) {
            stateView.showError(throwable);
            ToastUtils.show(throwable.getMessage());
        } else {
            EventBus2.post(new CodedValue<>(25, currentIndex));
        }
    }

    @Override
    public void onChannelResult(ArrayList<CommunityChannel> communityChannels) {
        stateView.hide();
        mFreshView.finishRefresh();
        // The cached list is always replaced, even by an empty result. The pager is built only
        // when it is still empty and the result has channels, so later results leave the existing
        // tabs unchanged.
        channels.clear();
        channels.addAll(communityChannels);
        if (!communityChannels.isEmpty() && pagerAdapter.getCount() == 0) {
            addChannels(communityChannels);
            initViewPager();
        }
    }

    @OnClick({R2.id.iv_add})
    public void onClick(final View view) {
        if (view.getId() == R.id.iv_add) {
            // The publish dialog opens only when the login check passes; otherwise this click does
            // nothing more here.
            if (LoginLevelChecker.getInstance().checkAccess(getActivity())) {
                // Centered popup with no dimmed background, capped at the full screen width and
                // closed by a touch outside it.
                new XPopup.Builder(getActivity())
                        .popupType(PopupType.Center)
                        .dismissOnTouchOutside(true)
                        .hasNavigationBar(true).hasShadowBg(false)
                        .maxWidth(ScreenUtils.getScreenWidth())
                        .asCustom(new PublishDialog(getActivity())).show();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is re-applied only when the fragment is shown again: dark font in day
        // mode, light font in night mode.
        if (!hidden) {
            ImmersionBar.with(this).statusBarColor(ThemeManager.getInstance().isNightMode() ? R.color.color_white_night : R.color.color_bg).statusBarDarkFont(!ThemeManager.getInstance().isNightMode()).init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so the analytics page span covers the time between
        // resume and pause.
        MobclickAgent.onPageEnd("MainCommunity");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is re-applied here only for theme type 2.
        if (ThemeManager.getInstance().getThemeType() == 2) {
            ImmersionBar.with(this).statusBarColor(ThemeManager.getInstance().isNightMode() ? R.color.color_white_night : R.color.color_bg).statusBarDarkFont(!ThemeManager.getInstance().isNightMode()).init();
        }
        MobclickAgent.onPageStart("MainCommunity");
        // nightMode holds the mode last applied. A mode switched while the fragment was paused is
        // caught here, and the theme is rebuilt once.
        if (ThemeManager.getInstance().isNightMode()!=nightMode) {
            nightMode = ThemeManager.getInstance().isNightMode();
            applyTheme();
        }
    }

    /**
     * Retry target for the state view; the outcome arrives in onChannelResult or onChannelFailed.
     */
    private void reloadChannels() {
        getPresenter().loadChannels();
    }

    private void addChannels(List<CommunityChannel> channels) {
        // Null or empty input keeps the existing pages and indices unchanged.
        if (channels == null || channels.size() <= 0) {
            return;
        }
        // Pages are rebuilt from scratch, and each child fragment receives its position in the
        // list as its index.
        pagerAdapter.clear();
        for (int i = 0; i < channels.size(); i++) {
            Fragment fragment = createChannelFragment(channels.get(i).getChannelId(), i, channels.get(i).getChannelName());
            pagerAdapter.addTitledFragment(fragment, channels.get(i).getChannelName());
            // When several channels are flagged, the last one wins for each index. For example,
            // default flags on 0 and 2 with a jump flag on 1 give currentIndex 2 and jumpIndex 1.
            // With no default flag, currentIndex keeps its previous value, which is 0 on the first
            // build.
            if (channels.get(i).isDefault()) {
                currentIndex = i;
            }
            if (channels.get(i).isJump()) {
                jumpIndex = i;
            }
        }
    }

    private CommonNavigator createNavigator() {
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.9F);
        navigator.setBackgroundColor(getResources().getColor(R.color.color_trans));
        navigator.setAdapter(new TagTabNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the adapter live, so a navigator built before any tabs exist reports zero
                // titles.
                return pagerAdapter.getTabs() == null ? 0 : pagerAdapter.getTabs().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The line is 22dp wide and 2dp tall with 2dp rounded ends. It accelerates as it
                // leaves the old tab and decelerates as it reaches the new one.
                indicator.setLineHeight(DensityUtils.dp2px(context, 2));
                indicator.setLineWidth(DensityUtils.dp2px(context, 22));
                indicator.setRoundRadius(DensityUtils.dp2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // The colour is fixed from nightMode when the indicator is created, so applyTheme
                // builds a new navigator rather than updating this one.
                indicator.setColors(Color.parseColor(nightMode?"#DD5A6E":"#FF2E5A"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView view = new BoldTransitionPagerTitleView(context);
                view.setText(pagerAdapter.getTabs().get(index).getTabTitle());
                view.setTextSize(19);
                // The first title gets 16dp of left padding and every other title gets 12dp; right
                // padding is 12dp for all.
                if (index == 0) {
                    view.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12), 0);
                } else {
                    view.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
                view.setNormalColor(ContextCompat.getColor(getActivity(), nightMode?R.color.text_title_night:R.color.text_title));
                view.setSelectedColor(ContextCompat.getColor(getActivity(), nightMode?R.color.text_style_night:R.color.text_style));
                // Tapping a title sets currentIndex and moves the pager. The page listener added
                // in initViewPager then records the same position.
                view.setOnClickListener(view1 -> selectTab(index, view1));
                return view;
            }

            private void selectTab(int index, View view) {
                currentIndex = index;
                vpCommunity.setCurrentItem(index);
            }
        });
        return navigator;
    }


    private void initViewPager() {
        // An offscreen limit equal to the page count keeps every channel fragment alive once
        // created, so switching tabs does not recreate them.
        vpCommunity.setOffscreenPageLimit(pagerAdapter.getCount());
        vpCommunity.setAdapter(pagerAdapter);
        tabCommunity.setNavigator(createNavigator());
        ViewPagerHelper.bind(tabCommunity, vpCommunity);
        // The default channel is selected and logged once here; later selections are logged by the
        // listener below.
        vpCommunity.setCurrentItem(currentIndex);
        UmengEvents.trackPageCountWithSecond("社区频道", pagerAdapter.getTabs().get(currentIndex).getTabTitle());
        vpCommunity.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                UmengEvents.trackPageCountWithSecond("社区频道", pagerAdapter.getTabs().get(currentIndex).getTabTitle());
            }
        });
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // With no pages yet, a refresh reloads the channels, and the spinner stops in the
        // presenter callbacks. Otherwise code 25 is posted with the visible index and the spinner
        // stops at once.
        if (pagerAdapter.getCount() == 0) {
            getPresenter().loadChannels();
        } else {
            EventBus2.post(new CodedValue<>(25, currentIndex));
            mFreshView.finishRefresh();
        }
        // The range check skips logging when currentIndex is beyond the cached channel list;
        // otherwise the visible channel is logged on every pull.
        if (channels != null && currentIndex < channels.size()) {
            UmengEvents.trackPageCountWithSecond("社区频道", channels.get(currentIndex).getChannelName());
        }
    }

    private Fragment createChannelFragment(int channelId, int index, String title) {
        // The channel titled 书单 opens a collection page that receives only its index. Every other
        // channel gets its id, index and title, and ARouter's navigation result is cast to the
        // Fragment it builds for these routes.
        if (TextUtils.equals(title, "书单")) {
            return (Fragment) ARouter.getInstance().build("/community/fragment/community_collection").withInt("index", index).navigation();
        }
        return (Fragment) ARouter.getInstance().build("/community/fragment/community_child").withInt("channel", channelId).withInt("index", index).withString("title", title).navigation();
    }

    private void applyTheme() {
        // llContent is null once the views are unbound, so a theme event arriving then changes
        // nothing.
        if(null==llContent)return;
        llContent.setBackgroundColor(ContextCompat.getColor(getActivity(),nightMode?R.color.color_white_night:R.color.color_bg));
        // A new navigator picks up the nightMode colours, and re-selecting currentIndex puts the
        // highlight back on the visible tab.
        tabCommunity.setNavigator(createNavigator());
        tabCommunity.onPageSelected(currentIndex);
        ivAdd.setImageResource(ThemeManager.getInstance().isNightMode() ? R.drawable.community_blog_add_night : R.drawable.community_blog_add);
    }
}
