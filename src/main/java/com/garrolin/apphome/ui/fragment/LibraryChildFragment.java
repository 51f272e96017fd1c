/*
 * Shows one library channel as a vertical stack of section views built from a list of
 * LibraryFrame. The list comes from LibraryChildPresenter.loadChannel or, for the first tab, from
 * a cached JSON result. The presenter answers through onLibraryResult or onLibraryError, and
 * results go through addFrames. addFrames either rebinds the existing section views or rebuilds
 * the whole stack, ending with a shared end view. Scroll and touch listeners track whether the
 * content has left the top area and whether scrolling is ongoing, and they post coded EventBus2
 * events only at each transition. Bus events carrying this fragment's tab index trigger reloads or
 * a scroll to top, and a night-mode change clears the content and reloads it.
 */
package com.garrolin.apphome.ui.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.component.library.BaseLibraryView;
import com.garrolin.apphome.component.library.LibraryBannerSimpleView;
import com.garrolin.apphome.component.library.LibraryBannerView;
import com.garrolin.apphome.component.library.LibraryDoubleView;
import com.garrolin.apphome.component.library.LibraryEndView;
import com.garrolin.apphome.component.library.LibraryGalleryView;
import com.garrolin.apphome.component.library.LibraryGridView;
import com.garrolin.apphome.component.library.LibraryLineView;
import com.garrolin.apphome.component.library.LibraryLinearView;
import com.garrolin.apphome.component.library.LibraryMangaView;
import com.garrolin.apphome.component.library.LibraryNineView;
import com.garrolin.apphome.component.library.LibraryPlusOneView;
import com.garrolin.apphome.component.library.LibraryRecView;
import com.garrolin.apphome.component.library.LibrarySixView;
import com.garrolin.apphome.component.library.LibraryTabView;
import com.garrolin.apphome.component.library.LibraryThreeView;
import com.garrolin.apphome.ui.contract.LibraryChildContract;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.apphome.ui.presenter.LibraryChildPresenter;
import com.garrolin.apphome.ui.widget.MyNestedScrollView;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.util.gson.GsonUtils2;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.helper.manager.ConnectionJumper;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryItem;
import com.garrolin.libservice.server.entity.home.LibraryResult;

import app.codes.CodedValue;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;

import bus.EventBus2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import app.util2.ToastUtils;

/**
 * Description：书库频道
 */
@Route(path = "/home/fragment/libraryChild")
public class LibraryChildFragment extends BasePresenterFragment<LibraryChildPresenter> implements LibraryChildContract.IView {

    private static final int STATE_IDLE = 1;
    private static final int STATE_SCROLLING = 2;

    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.sc_content)
    MyNestedScrollView scContent;
    @BindView(R2.id.stateView)
    StateView stateView;

    /**
     * Filled by the ARouter syringe from the arguments bundle. channelId is passed to every
     * loadChannel call, and tabIndex decides whether the cache is used and which bus events apply
     * to this fragment.
     */
    @Autowired(name = "channel")
    @JvmField
    int channelId;
    @Autowired(name = "index")
    @JvmField
    int tabIndex;
    @Autowired(name = "channelName")
    @JvmField
    String channelName;
    @Autowired(name = "page")
    @JvmField
    String page;

    /**
     * Vertical offset in pixels beyond which the content counts as out of the top area; computed
     * once in initViews.
     */
    private int scrollThreshold;
    /**
     * Starts true, so the first scroll past scrollThreshold posts the leave code. It flips only on
     * a crossing, so codes 5 and 4 are posted once per transition rather than on every scroll
     * callback.
     */
    private boolean isTop = true;
    private int scrollState = STATE_IDLE;
    /**
     * A single footer instance created in initViews and re-added after every rebuild. It is the
     * extra child that addFrames' count check expects.
     */
    private LibraryEndView endView;

    @Override
    protected void initInjection() {
        super.initInjection();
        // Picks the same background colour as applyTheme, using the base class's nightMode flag.
        scContent.setBackgroundColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.color_white_night : R.color.color_bg));
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Only the first tab tries the cached library JSON; every other tab always loads from the
        // presenter.
        if (tabIndex == 0) {
            String libraryJson = DeviceInfoManager.getInstance().getLibraryCache();
            if (TextUtils.isEmpty(libraryJson)) {
                getPresenter().loadChannel(channelId);
            } else {
                // 使用预加载数据
                try {
                    LibraryResult result = GsonUtils2.fromJson(libraryJson, LibraryResult.class);
                    // Falls back to a network load when the cache parses to null or holds no
                    // regions. Parse exceptions also fall back, so a corrupt cache never leaves
                    // the page blank.
                    if (result == null || result.getRecommendRegionList() == null || result.getRecommendRegionList().isEmpty()) {
                        getPresenter().loadChannel(channelId);
                    } else {
                        onLibraryResult(result.getRecommendRegionList());
                    }
                } catch (Exception e) {
                    getPresenter().loadChannel(channelId);
                }
            }
        } else
            getPresenter().loadChannel(channelId);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        scContent.setOnScrollListener(this::onScroll);
        scContent.setOnTouchListener(this::onTouchScroll);
        stateView.setOnStateListener(this::reloadChannel);
    }

    /**
     * Posts 5 on moving past scrollThreshold and 4 on coming back within it. Each call also marks
     * the start of a scroll burst and re-arms the idle timer.
     */
    private void onScroll(MyNestedScrollView scrollView, int x, int y, int oX, int oY) {
        if (y > scrollThreshold) {
            if (isTop) {
                isTop = false;
                // 滑出顶部区域
                EventBus2.post(new CodedValue<>(5));
            }
        } else {
            if (!isTop) {
                isTop = true;
                // 回到顶部区域
                EventBus2.post(new CodedValue<>(4));
            }
        }
        // Cancelling and restarting the timer on each callback means it only finishes 100 ms after
        // the last scroll. A continuous scroll therefore posts 70 once at the start and 69 once at
        // the end.
        idleTimer.cancel();
        if (scrollState != STATE_SCROLLING) {
            scrollState = STATE_SCROLLING;
            // 开始滑动
            EventBus2.post(new CodedValue<>(70));
        }
        idleTimer.start();
    }

    /**
     * Only onFinish matters; onTick is empty. The field initializer runs at construction, so the
     * timer exists before afterInit installs the listeners that use it.
     */
    private CountDownTimer idleTimer = new CountDownTimer(100, 1) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            scrollState = STATE_IDLE;
            // 停止滑动
            EventBus2.post(new CodedValue<>(69));
        }
    };

    /**
     * A finger down or moving cancels the idle timer, so a held or slow drag that produces no
     * scroll callbacks still counts as scrolling. Only lifting or cancelling re-arms it. Returning
     * false lets the scroll view handle the touch as usual.
     */
    private boolean onTouchScroll(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                idleTimer.cancel();
                if (scrollState != STATE_SCROLLING) {
                    scrollState = STATE_SCROLLING;
                    EventBus2.post(new CodedValue<>(70));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                idleTimer.start();
                break;
        }
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_library_child;
    }

    @Override
    protected void initViews() {
        // This is a 10 dp offset plus a 126:357 scaled height of the screen width less 18 dp. For
        // example, a 1080 px screen at density 3 gives 30 + (1080 - 54) * 126 / 357 = 30 + 362 =
        // 392 px. Multiplying before dividing keeps the integer result from truncating early.
        scrollThreshold = SizeUtils.dp2px(10) + (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 126 / 357;
        endView = new LibraryEndView(getActivity());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventReceived(CodedValue event) {
        // Codes 17, 18 and 52 carry a tab index as their value, and only the fragment whose
        // tabIndex matches reacts. 17 re-posts its current top state, 18 reloads, and 52 scrolls
        // to top and reloads. 72 re-reads night mode from ThemeManager.
        switch (event.getCode()) {
            case 17:
                // A value that is not an Integer, or is null, fails the cast or unboxing. That
                // exception is swallowed and the event is ignored.
                try {
                    int index = (int) event.getValue();
                    if (index == tabIndex)
                        EventBus2.post(new CodedValue<>(isTop ? 4 : 5));
                } catch (Exception e) {

                }
                break;
            case 18:
                try {
                    int index = (int) event.getValue();
                    if (index == tabIndex)
                        getPresenter().loadChannel(channelId);
                } catch (Exception e) {

                }
                break;
            case 52:
                try {
                    int index = (int) event.getValue();
                    if (index == tabIndex) {
                        scContent.smoothScrollTo(0, 0);
                        getPresenter().loadChannel(channelId);
                    }
                } catch (Exception e) {

                }
                break;

            case 72:
                nightMode = ThemeManager.getInstance().isNight();
                applyTheme();
                break;
        }
    }

    private void applyTheme() {
        // Returns early when the views are not bound, since everything below touches them.
        if (scContent == null) return;
        scContent.setBackgroundColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.color_white_night : R.color.color_bg));
        // Clearing the container leaves 0 children, which can never equal list.size() + 1. The
        // reload therefore forces addFrames to rebuild every section with the new theme instead of
        // rebinding old views.
        llContent.removeAllViews();
        if (endView != null) {
            endView.setNight(nightMode);
        }
        getPresenter().loadChannel(channelId);
    }

    @Override
    public void onLibraryError(Throwable e) {
        ToastUtils.show(e.getMessage());
        // The error view appears only when nothing is displayed. A failed refresh keeps the
        // previous content and just shows the toast.
        if (llContent.getChildCount() == 0)
            stateView.showError(e);
    }

    @Override
    public void onLibraryResult(ArrayList<LibraryFrame> list) {
        stateView.hide();
        addFrames(list);
    }

    /**
     * An empty or null list changes nothing, so existing content stays on screen.
     */
    private void addFrames(List<LibraryFrame> list) {
        if (list == null || list.size() <= 0) return;
        int childCount = llContent.getChildCount();
        // Reuse applies when the children are exactly the frames plus the end view. For example, 5
        // frames with 6 children rebinds children 0 to 4 in place. Any other count, such as after
        // a frame with an unhandled style type added no view, clears and rebuilds everything.
        if (childCount == list.size() + 1) {// 已经添加过
            for (int i = 0; i < childCount - 1; i++) {// 除去最后一个尾部
                View child = llContent.getChildAt(i);
                if (child instanceof BaseLibraryView && i < list.size()) {
                    ((BaseLibraryView) child).bindFrame(list.get(i));
                }
            }
        } else {
            // Removing all views also detaches endView. This is required because Android's addView
            // throws for a child that already has a parent, so the shared footer could not be
            // re-added at the end otherwise.
            llContent.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                LibraryFrame frame = list.get(i);
                // Each style type maps to one section view class. Types "2" and "4" both use
                // LibraryNineView, "11" and "12" both use LibraryLineView, and any type not listed
                // adds no view.
                if (TextUtils.equals(frame.getStyleType(), "0")) {
                    // banner
                    if (i == 0) {
                        LibraryBannerView bView = new LibraryBannerView(getActivity(), frame, jumpListener);
                        llContent.addView(bView);
                    } else {
                        LibraryBannerSimpleView bView = new LibraryBannerSimpleView(getActivity(), frame, jumpListener);
                        llContent.addView(bView);
                    }
                } else if (TextUtils.equals(frame.getStyleType(), "1")) {
                    // tab
                    LibraryTabView tView = new LibraryTabView(getActivity(), page, frame, jumpListener);
                    llContent.addView(tView);
                } else if (TextUtils.equals(frame.getStyleType(), "2")) {
                    // 9个
                    LibraryNineView nView = new LibraryNineView(getActivity(), page, frame, jumpListener);
                    llContent.addView(nView);
                } else if (TextUtils.equals(frame.getStyleType(), "3")) {
                    // 两个
                    LibraryDoubleView dView = new LibraryDoubleView(getActivity(), frame, jumpListener);
                    llContent.addView(dView);
                } else if (TextUtils.equals(frame.getStyleType(), "4")) {
                    LibraryNineView nView = new LibraryNineView(getActivity(), page, frame, jumpListener);
                    llContent.addView(nView);
                } else if (TextUtils.equals(frame.getStyleType(), "5")) {
                    // plus one
                    LibraryPlusOneView pView = new LibraryPlusOneView(getActivity(), page, frame, jumpListener);
                    llContent.addView(pView);
                } else if (TextUtils.equals(frame.getStyleType(), "6")) {
                    // 宫格
                    LibraryGridView grView = new LibraryGridView(getActivity(), frame, jumpListener);
                    llContent.addView(grView);
                } else if (TextUtils.equals(frame.getStyleType(), "7")) {
                    // 竖排
                    LibraryLinearView lView = new LibraryLinearView(getActivity(), page, frame, jumpListener);
                    llContent.addView(lView);
                } else if (TextUtils.equals(frame.getStyleType(), "8")) {
                    // 6个
                    LibrarySixView sView = new LibrarySixView(getActivity(), page, frame, jumpListener);
                    llContent.addView(sView);
                } else if (TextUtils.equals(frame.getStyleType(), "9")) {
                    // 推荐
                    LibraryRecView rView = new LibraryRecView(getActivity(), page, frame, jumpListener);
                    llContent.addView(rView);
                } else if (TextUtils.equals(frame.getStyleType(), "10")) {
                    // 3个
                    LibraryThreeView hView = new LibraryThreeView(getActivity(), page, frame, jumpListener);
                    llContent.addView(hView);
                } else if (TextUtils.equals(frame.getStyleType(), "11") || TextUtils.equals(frame.getStyleType(),
                        "12")) {
                    // 横排
                    LibraryLineView lView = new LibraryLineView(getActivity(), page, frame, jumpListener);
                    llContent.addView(lView);
                } else if (TextUtils.equals(frame.getStyleType(), "13")) {
                    // 画廊样式
                    LibraryGalleryView gView = new LibraryGalleryView(getActivity(), frame.getRecommendContentList(), getActivity(), page, frame.getName(), frame.getRegionId(), frame, jumpListener);
                    llContent.addView(gView);
                } else if (TextUtils.equals(frame.getStyleType(), "15")) {
                    // 漫画样式
                    LibraryMangaView mView = new LibraryMangaView(getActivity(), page, frame, jumpListener);
                    llContent.addView(mView);
                }
            }
            if (!list.isEmpty()) {
                llContent.addView(endView);
            }
        }
    }

    /**
     * Handed to every section view, which calls it with the tapped item and its frame.
     */
    public OnJumpListener jumpListener = this::jumpToItem;

    /**
     * Does nothing for items whose canJump() is false. Otherwise it passes the item's connection
     * type, parameter and URL to ConnectionJumper, together with page and a channelName_frameName
     * label.
     */
    private void jumpToItem(LibraryItem item, LibraryFrame frame) {
        // 按推荐项的连接类型跳转
        if (item.canJump()) {
            String sensorInfo = channelName + "_" + frame.getName();
            ConnectionJumper.getInstance().handleConnection(item.getConnType(), item.getJumpParam(), item.getConnUrl(), page, sensorInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean nMode = ThemeManager.getInstance().isNight();
        // Catches a theme change made while this fragment was paused. Without it, the content
        // would keep the old colours until a code 72 event arrived.
        if (nMode != nightMode) {
            nightMode = nMode;
            applyTheme();
        }
    }

    private void reloadChannel() {
        getPresenter().loadChannel(channelId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
