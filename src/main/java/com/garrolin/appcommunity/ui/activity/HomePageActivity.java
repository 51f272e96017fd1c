/*
 * Shows a user's home page: a collapsing header with profile and follow controls above a view
 * pager of tabs whose first tab depends on whether the user is an author. Intent extras set userId
 * and isAuthor, initListeners asks the presenter for the page, and onUserPage builds the tabs on
 * the first result; later results post a coded event chosen by the selected tab instead. Follow
 * and unfollow both go through toggleFollow, where followPending blocks repeat requests until a
 * presenter callback clears it. An app bar offset listener swaps the transparent and solid top
 * bars and shows a pinned copy of the tab strip as the header collapses.
 */
package com.garrolin.appcommunity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.HomePageView;
import com.garrolin.appcommunity.component.header.HomePageHeader;
import com.garrolin.appcommunity.ui.contract.HomePageContract;
import com.garrolin.appcommunity.ui.dialog.HomePageOptionDialog;
import com.garrolin.appcommunity.ui.dialog.PublishDialog;
import com.garrolin.appcommunity.ui.presenter.HomePagePresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libservice.helper.manager.LoginLevelChecker;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import analytics.UmengEvents;

import bus.EventBus2;

import util.DensityUtils;

import dialog.DialogHelper;

import app.codes.CodedValue;

import navigator.TagTabNavigatorAdapter;

import app.util2.ToastUtils;

/**
 * Description:用户主页<br>
 */

@Route(path = "/community/user/page")
public class HomePageActivity extends BasePresenterActivity<HomePagePresenter> implements HomePageContract.IView {
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_back_dark)
    ImageView ivBackDark;
    @BindView(R2.id.iv_option)
    ImageView ivOption;
    @BindView(R2.id.ll_tab)
    RelativeLayout llTab;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.rl_bar_info)
    LinearLayout rlBarInfo;
    @BindView(R2.id.rl_bar_trans)
    RelativeLayout rlBarTrans;
    @BindView(R2.id.rl_tab_bar)
    RelativeLayout rlTabBar;
    @BindView(R2.id.tab)
    MagicIndicator tab;
    @BindView(R2.id.tab_bar)
    MagicIndicator tabBar;
    @BindView(R2.id.view_bar)
    HomePageHeader viewBar;
    @BindView(R2.id.view_home_page)
    HomePageView viewHomePage;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    /**
     * Injected from the "user_id" extra and may be null or empty; in that case pull-to-refresh
     * only stops the spinner.
     */
    @Autowired(name = "user_id")
    @JvmField
    String userId;
    /**
     * When true, the check for whether this is the signed-in user's own page waits for the loaded
     * page and compares its cmUserId rather than userId.
     */
    @Autowired(name = "isAuthor")
    @JvmField
    boolean isAuthor;
    /**
     * Empty until the first page arrives; a count of zero is how onUserPage knows the tabs and
     * pager still need building.
     */
    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    private UserPage userPage;
    private int totalScrollRange;
    /**
     * Selected tab index, kept in step by tab clicks and page-change events; it picks the refresh
     * event that is posted and the page shown when the pager is set up.
     */
    private int currentPosition;
    /**
     * True while a follow or unfollow request is outstanding; each of the four presenter follow
     * callbacks resets it.
     */
    private boolean followPending;
    // 显示图标的偏移阈值
    private int barTransThreshold;
    // 显示吸附Tab的偏移阈值
    private int tabBarThreshold;
    /**
     * Single-item list handed to the image preview, rebuilt on every header image tap.
     */
    private List<ImagePreview> previewList = new ArrayList<>();
    private ImagePreview imagePreview;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_homepage;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Without the author flag, the route id can be compared with the signed-in id right away:
        // on your own page the options icon is hidden and the add icon shown.
        if (!isAuthor) {
            ivOption.setVisibility(TextUtils.equals(userId, UserInfoManager.getInstance().getCmUserId()) ? View.GONE : View.VISIBLE);
            ivAdd.setVisibility(TextUtils.equals(userId, UserInfoManager.getInstance().getCmUserId()) ? View.VISIBLE : View.GONE);
            viewHomePage.setSelf(TextUtils.equals(userId, UserInfoManager.getInstance().getCmUserId()));
        }
        // Initial load; the result returns through onUserPage or onUserError.
        getPresenter().loadPage(userId, isAuthor);
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Starts with a transparent status bar; handleOffsetChanged switches to a solid color once
        // the header scrolls far enough.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(!nightMode)
                .statusBarColor(R.color.color_trans)
                .init();
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // The page-count event is tagged as an own page or another user's page by comparing the
        // route id with the signed-in id.
        UmengEvents.trackPageCountWithSecond("用户主页", TextUtils.equals(userId, UserInfoManager.getInstance().getCmUserId()) ? "个人主页" : "他人主页");
        if (nightMode) {
            ivAdd.setImageResource(R.drawable.community_blog_add_night);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Both follow controls, the header one and the bar one, end in toggleFollow, so they share
        // one pending guard.
        viewHomePage.setOnHeaderClickListener(this::showPreview);
        viewHomePage.setOnFollowListener(this::onHeaderFollow);
        viewBar.setOnFollowClickListener(this::onBarFollow);
        mFreshView.setOnRefreshListener(this::loadUserPage);
        // The cast selects the OnOffsetChangedListener overload for the method reference.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::handleOffsetChanged);
    }

    @Override
    protected void initViews() {
        // Multiplying before dividing keeps integer precision. For example, a 1080 px wide screen
        // at density 3 with a 72 px status bar gives 172800/375 = 460, then 460 - 66 - 72 = 322 px
        // of scroll before the solid bar appears.
        barTransThreshold = ScreenUtils.getScreenWidth() * 160 / 375 - SizeUtils.dp2px(22) - ImmersionBar.getStatusBarHeight(this);
        // For example, 44 dp at density 3 is 132 px; with a 72 px status bar this gives 204 px.
        tabBarThreshold = SizeUtils.dp2px(44) + ImmersionBar.getStatusBarHeight(this);
    }

    @Override
    protected void onEventMessage(CodedValue message) {
        super.onEventMessage(message);
        // An event with code 20 reloads the whole page for the same user.
        if (message.getCode() == 20) {
            getPresenter().loadPage(userId, isAuthor);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that share flows started from this screen can
        // complete.
        UMShareAPI.get(HomePageActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R2.id.iv_back, R2.id.iv_option, R2.id.iv_back_dark, R2.id.iv_add, 5394})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_dark || id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_option) {
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new HomePageOptionDialog(this, this::showReportDialog))
                    .show();
        } else if (id == R.id.iv_add) {
            // The publish dialog opens only when the login-level check passes.
            if (LoginLevelChecker.getInstance().checkAccess(this))
                new XPopup.Builder(this)
                        .popupType(PopupType.Center)
                        .dismissOnTouchOutside(true)
                        .hasNavigationBar(true)
                        .hasShadowBg(false)
                        .maxWidth(ScreenUtils.getScreenWidth())
                        .asCustom(new PublishDialog(this))
                        .show();
        }
    }

    @Override
    public void onFollowError(String error) {
        followPending = false;
        // A failed follow puts both follow buttons back to not-following and shows the server
        // message.
        viewHomePage.setFollow(false);
        viewBar.setFollow(false);
        ToastUtils.show(error);
    }

    @Override
    public void onFollowSucc() {
        followPending = false;
        viewHomePage.setFollow(true);
        viewBar.setFollow(true);
    }

    @Override
    public void onRemoveFollow() {
        followPending = false;
        viewHomePage.setFollow(false);
        viewBar.setFollow(false);
    }

    @Override
    public void onRemoveFollowError(String error) {
        followPending = false;
        // A failed unfollow restores both buttons to following, without a toast.
        viewHomePage.setFollow(true);
        viewBar.setFollow(true);
    }

    @Override
    public void onUserError(Throwable throwable) {
        // Only the spinner is stopped; header and tabs keep whatever they showed before.
        mFreshView.finishRefresh();
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onUserPage(UserPage it) {
        userPage = it;
        mFreshView.finishRefresh();
        viewHomePage.setUser(it);
        viewBar.setUserPage(it);
        // On the first load the tabs and pager are built. Later loads keep the existing fragments
        // and post a code chosen by the selected tab: 32 or 33 for tab 0 depending on author, 34
        // for tab 1, 112 for tab 2.
        if (tabAdapter.getCount() == 0) {
            setupTabs(it.isAuthor(), it.getCmUserId(), it.getRoleId());
            setupViewPager();
        } else {
            if (currentPosition == 0) {
                if (it.isAuthor()) {
                    EventBus2.post(new CodedValue<>(32));
                } else {
                    EventBus2.post(new CodedValue<>(33));
                }
            } else if (currentPosition == 1) {
                EventBus2.post(new CodedValue<>(34));
            } else if (currentPosition == 2) {
                EventBus2.post(new CodedValue<>(112));
            }
        }
        // In author mode the self check runs here, turning the numeric cmUserId into a string to
        // match the signed-in id.
        if (isAuthor) {
            ivOption.setVisibility(TextUtils.equals(String.valueOf(it.getCmUserId()), UserInfoManager.getInstance().getCmUserId()) ? View.GONE : View.VISIBLE);
            ivAdd.setVisibility(TextUtils.equals(String.valueOf(it.getCmUserId()), UserInfoManager.getInstance().getCmUserId()) ? View.VISIBLE : View.GONE);
            viewHomePage.setSelf(TextUtils.equals(String.valueOf(it.getCmUserId()), UserInfoManager.getInstance().getCmUserId()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserHomePage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserHomePage");
    }

    /**
     * The parameter userId is the numeric page id and shadows the String field. The first tab is
     * works keyed by roleId for authors, or the bookshelf keyed by user id otherwise. Posts and
     * book lists follow, giving three tabs, and clearing first prevents duplicates.
     */
    private void setupTabs(boolean isAuthor, int userId, String roleId) {
        tabAdapter.clear();
        if (isAuthor) {
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/community/user/novel").withString("authorId", roleId).navigation(), "作品");
        } else {
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/community/user/shell").withInt("userId", userId).navigation(), "书架");
        }
        tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/community/user/blog").withInt("userId", userId).navigation(), "帖子");
        tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/community/user/collection").withInt("userId", userId).navigation(), "书单");
    }

    /**
     * Called for both the header tab strip and the pinned tab strip; each gets its own navigator,
     * and both are bound to the same viewPager so they track the same page.
     */
    private void bindIndicator(MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_trans));
        commonNavigator.setAdapter(new TagTabNavigatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldTransitionPagerTitleView boldTransitionPagerTitleView = new BoldTransitionPagerTitleView(context);
                boldTransitionPagerTitleView.setText(tabAdapter.getTabs().get(index).getTabTitle());
                boldTransitionPagerTitleView.setTextSize(17);
                boldTransitionPagerTitleView.setPadding(SizeUtils.dp2px(34), 0, SizeUtils.dp2px(34), 0);
                boldTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(HomePageActivity.this, nightMode ? R.color.text_title_night : R.color.text_title));
                boldTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(HomePageActivity.this, nightMode ? R.color.text_style_night : R.color.text_style));
                // A title click sets currentPosition and pages the pager directly.
                boldTransitionPagerTitleView.setOnClickListener(view -> onTabClick(index, view));
                return boldTransitionPagerTitleView;
            }

            @Override
            public int getCount() {
                // Reads the tab count live from tabAdapter, so the navigator reflects whatever
                // setupTabs added.
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtils.dp2px(context, 2.0));
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(context, 22.0));
                linePagerIndicator.setRoundRadius(DensityUtils.dp2px(context, 2.0));
                linePagerIndicator.setColors(Color.parseColor(nightMode ? "#DD5A6E" : "#FF2E5A"));
                return linePagerIndicator;
            }

            private void onTabClick(int index, View view) {
                currentPosition = index;
                viewPager.setCurrentItem(currentPosition);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void setupViewPager() {
        // A limit equal to the tab count keeps all three tab fragments alive on both sides of the
        // current page instead of destroying them on swipe.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.setAdapter(tabAdapter);
        bindIndicator(tab);
        bindIndicator(tabBar);
        // Restores currentPosition, which is 0 on the first build.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
    }

    /**
     * The follow state passed in is ignored; toggleFollow decides from userPage.
     */
    private void onHeaderFollow(boolean isFollow) {
        toggleFollow();
    }

    /**
     * Both arguments are ignored; the target comes from userPage.
     */
    private void onBarFollow(String userId, int userId2) {
        toggleFollow();
    }

    /**
     * Opens the tapped header image in a one-item preview, with its on-screen rect set as the
     * image bounds.
     */
    private void showPreview(Rect rect, String url) {
        imagePreview = new ImagePreview(url);
        imagePreview.setBounds(rect);
        previewList.clear();
        previewList.add(imagePreview);
        GPreviewBuilder.from(this)
                .setData(previewList)
                .setSingleFling(true)
                .setUserFragment(PreviewFragment.class)
                .setDrag(true)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
    }

    private void toggleFollow() {
        // Ignored while a request is pending or before any page has loaded.
        if (followPending) {
            return;
        }
        if (userPage == null) {
            return;
        }
        if (userPage.isFollow()) {
            // Unfollowing needs confirmation, so followPending is set only in onConfirm;
            // cancelling leaves state untouched.
            DialogHelper.show(this, new CommonBottomDialog(this,
                    "确定不再关注了吗",
                    "不再关注",
                    "取消",
                    new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    followPending = true;
                    getPresenter().removeFollow(String.valueOf(userPage.getCmUserId()));
                }

                @Override
                public void onCancel() {
                }
            }));
        } else {
            // A banned user cannot be followed; only a toast is shown and no request is sent.
            if (userPage.isBan()) {
                ToastUtils.show("用户已注销，无法关注");
                return;
            }
            followPending = true;
            getPresenter().followUser(String.valueOf(userPage.getCmUserId()));
        }
    }

    private void loadUserPage(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads by the route id; with none, the spinner is stopped at once
        // because there is nothing to load.
        if (!TextUtils.isEmpty(userId)) {
            getPresenter().loadPage(userId, isAuthor);
        } else {
            mFreshView.finishRefresh();
        }
    }

    private void handleOffsetChanged(AppBarLayout barLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and grows negative as the bar collapses. With a
        // threshold of 322, an offset of -400 gives -78 < 0, so the solid info bar shows. The
        // visibility checks make the bar swap and status bar change happen only on crossing, not
        // on every scroll event.
        if (verticalOffset + barTransThreshold < 0) {
            if (rlBarTrans.getVisibility() == View.VISIBLE) {
                rlBarTrans.setVisibility(View.GONE);
                rlBarInfo.setVisibility(View.VISIBLE);
                ImmersionBar.with(this)
                        .statusBarColor(nightMode ? R.color.color_white_night : R.color.color_white)
                        .statusBarDarkFont(!nightMode)
                        .init();
            }
        } else {
            if (rlBarTrans.getVisibility() == View.GONE) {
                rlBarTrans.setVisibility(View.VISIBLE);
                rlBarInfo.setVisibility(View.GONE);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.color_trans)
                        .statusBarDarkFont(false)
                        .init();
            }
        }
        totalScrollRange = barLayout.getTotalScrollRange();
        // Adding the total range gives the header height still visible. For example, with a range
        // of 900 and offset -700, 200 is below a 204 threshold, so the pinned tab strip appears.
        if (verticalOffset + totalScrollRange < tabBarThreshold) {
            if (rlTabBar.getVisibility() == View.GONE) {
                rlTabBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (rlTabBar.getVisibility() == View.VISIBLE) {
                rlTabBar.setVisibility(View.GONE);
            }
        }
    }

    private void reportUser(int type) {
        // In author mode the reported id comes from the loaded page, so nothing is sent before it
        // arrives; otherwise the route userId is used even if empty.
        if (isAuthor && userPage == null) {
            return;
        }
        getPresenter().reportUser(isAuthor ? String.valueOf(userPage.getCmUserId()) : userId,5,0, type);
    }

    private void showReportDialog() {
        DialogHelper.show(this, new ReportDialog(this, this::reportUser));
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true so that this activity takes part in event-bus delivery.
        return true;
    }

    @Override
    public void onReportError(Throwable t) {
        // Any report failure shows a fixed message rather than the error text.
        ToastUtils.show("举报失败，请稍后再试");
    }

    @Override
    public void onReportSucc() {
        ToastUtils.show("举报成功,系统将会核实处理");
    }
}
