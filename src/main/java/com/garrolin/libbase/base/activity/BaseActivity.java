/*
 * Gives every screen one start-up sequence: read the stored night-mode flag, register with
 * UserManager, set the layout, bind views and router arguments, optionally join the event bus,
 * style the status bar, then run the subclass hooks in order. onDestroy undoes the UserManager and
 * bus registrations, so anything added to start-up that needs undoing belongs there too.
 */
package com.garrolin.libbase.base.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import app.codes.CodedValue;
import app.state.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有activity的基类: layout, bindings, router injection and the bus, then the init hooks in order
 * initCommon, initViews, initData, initListeners.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected final String tag = getClass().getSimpleName();
    protected Boolean nightMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout and status bar are set, since initStatusBar picks the status-bar
        // text colour from it. When nothing is stored, the screen counts as day mode.
        nightMode = Hawk.get("modeNight", false);
        UserManager.getInstance().push(this);
        // The layout must be set before initInjection, because ButterKnife.bind looks up the bound
        // views in it.
        setContentView(getLayoutId());
        // Overrides of initInjection must call super, so bindings exist before any init hook runs.
        initInjection();
        initStatusBar();
        initCommon();
        initViews();
        initData();
        initListeners();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @CallSuper
    protected void initInjection() {
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // isEventBusEnabled is asked again in onDestroy. It must give the same answer both times,
        // or unregistering won't match registering.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    protected void initStatusBar() {
        // Dark status-bar text in day mode, light text in night mode.
        ImmersionBar.with(this).statusBarDarkFont(!nightMode).init();
    }

    protected void initCommon() {
    }

    protected void initViews() {
        // initViews only forwards to initView, so a subclass may override either. Overriding
        // initViews without calling super skips initView.
        initView();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    /**
     * 是否使用 eventBus
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    protected void onEventMessage(CodedValue event) {
    }

    /**
     * Delivered on the main thread. This annotated method also gives EventBus a subscriber method
     * to find when a subclass registers. Null events are ignored before they reach the hook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CodedValue event) {
        if (event != null) {
            onEventMessage(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the push in onCreate.
        UserManager.getInstance().remove(this);
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showMessage(String msg) {
    }

    /**
     * The night mode this screen was made in; UserManager recreates the screens whose mode differs.
     */
    public boolean isNightMode() {
        return nightMode;
    }

    /** The page a paged list of the screen has loaded up to (pages start at 1). */
    protected int page = 1;

    /** Screens that page a list by this counter start at 1 too. */
    protected int themeType = 1;
}
