/*
 * Base fragment that inflates its layout once, wires ButterKnife, ARouter and optional EventBus,
 * then hands off to subclass hooks. onCreateView runs restoreState, initInjection, initViews,
 * afterInit and onLazyLoad in that order. Later calls reuse the cached rootView without repeating
 * any of them. Events posted as CodedValue arrive on the main thread and reach onEventReceived
 * when the subclass opts in through useEventBus.
 */
package com.garrolin.libbase.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle4.components.support.RxFragment;

import app.codes.CodedValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有fragment的基类
 */
public abstract class BaseFragment extends RxFragment {

    protected final String tag = getClass().getSimpleName();
    protected View rootView;//根布局
    /**
     * Set only at the end of the first onCreateView and cleared by tryLazyLoad, so onLazyLoad runs
     * once per inflated view.
     */
    private boolean lazyLoadPending = false;
    protected Boolean nightMode;
    protected int initialState;

    public BaseFragment() {
        initialState = 1;
    }

    /**
     * 视图创建后只执行一次懒加载
     */
    private void tryLazyLoad() {
        if (!lazyLoadPending) {
            return;
        }
        onLazyLoad();
        lazyLoadPending = false;
    }

    @CallSuper
    protected void initInjection() {
        //初始化注解
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        //绑定eventbus
        if (useEventBus()) {
            // EventBus accepts this registration because onEventBus below is a @Subscribe method.
            // Since initInjection only runs on first inflation, registration happens once per
            // instance.
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read on every call, including when the cached view is returned.
        nightMode = Hawk.get("modeNight", false);
        if (null != rootView) {
            return rootView;
        }
        rootView = inflater.inflate(getLayoutResId(), container, false);
        restoreState(savedInstanceState);
        initInjection();
        initViews();
        afterInit();
        // Setting the flag and calling tryLazyLoad together means onLazyLoad fires right away. A
        // setUserVisibleHint that arrives before this point finds the flag false and does nothing.
        lazyLoadPending = true;
        tryLazyLoad();
        return rootView;
    }

    //获取fragment的根布局xml的resId
    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the check in initInjection, so only fragments that registered will unregister.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);//解绑定eventbus
        }
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    protected void afterInit() {
    }

    protected void onLazyLoad() {
    }

    protected abstract void initViews();

    /**
     * 是否使用 eventBus
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * eventbus事件处理未订阅事件可调用此方法
     */
    protected void onEventReceived(CodedValue event) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CodedValue event) {
        if (event != null) {
            onEventReceived(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showMessage(String msg) {
    }


    /** The page a paged list of the fragment has loaded up to (pages start at 1). */
    protected int page = 1;
}
