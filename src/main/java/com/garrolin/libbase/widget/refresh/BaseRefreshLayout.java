/*
 * Extends SmartRefreshLayout and keeps its own status value beside the library's RefreshState,
 * with load-more and overscroll turned off and a MaterialHeader and FalsifyFooter installed during
 * construction. The constructor sets status to initial, then runs onPreInit, setupDefaults and
 * setupListeners in that order. While status is still initial and the 150 ms timer started in
 * setupDefaults has not fired, auto-refresh and finish calls run with zero rebound duration and
 * zero delay. A pull-to-refresh callback moves status from initial to refreshing through
 * setStatus, which passes each real change to the abstract onStatusChanged and then to an optional
 * OnStateChangeListener. finishRefresh reports its success flag to onRefreshFinish2 and to an
 * optional OnRefreshFinishListener.
 */
package com.garrolin.libbase.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.CallSuper;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.header.FalsifyFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import log.AppLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

/**
 * 刷新组件基类
 */
public abstract class BaseRefreshLayout extends SmartRefreshLayout implements OnRefreshListener {

    /**
     * Stays false until the 150 ms timer fires; while false, autoRefresh zeroes the rebound
     * duration and finishRefresh drops its delay to 0.
     */
    protected boolean reboundReady;
    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    protected final String logTag = getClass().getSimpleName();
    private MaterialHeader refreshHeader;
    /**
     * Starts as STATE_INITIAL in the constructor and changes only through setStatus.
     */
    private int status;
    /*完成刷新*/
    public static final int STATE_FINISHED = 0;
    /*刷新中*/
    public static final int STATE_REFRESHING = -1;
    /*加载中*/
    public static final int STATE_LOADING = 1;
    /*初始状态*/
    public static final int STATE_INITIAL = -2;

    /**
     * The internal set also allows STATE_INITIAL, which setStatus accepts; StateSource leaves it
     * out and annotates the values passed to onStatusChanged and OnStateChangeListener.
     */
    @IntDef(value = {
            STATE_FINISHED,
            STATE_REFRESHING,
            STATE_LOADING,
            STATE_INITIAL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InternalStateSource {
    }

    @IntDef(value = {
            STATE_FINISHED,
            STATE_REFRESHING,
            STATE_LOADING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateSource {
    }

    public BaseRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * Status is set to initial before the hooks run, so the isInitialState guard in
     * scheduleReboundEnable passes; subclass field initializers have not run yet when these hooks
     * are called.
     */
    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.status = STATE_INITIAL;
        onPreInit();
        setupDefaults();
        setupListeners();
    }

    protected void onPreInit() {
    }

    @CallSuper
    protected void setupDefaults() {
        setEnableLoadMore(false);
        setEnableOverScrollBounce(false);
        setEnableOverScrollDrag(false);
        // 触发刷新距离与头部高度的比例
        setHeaderTriggerRate(0.75f);
        // 最大可下拉高度与头部高度的比例
        setHeaderMaxDragRate(2f);
        // 禁止内容跟随底部样式移动
        setEnableFooterTranslationContent(false);
        refreshHeader = new MaterialHeader(getContext());
        setRefreshHeader(refreshHeader);
        setRefreshFooter(new FalsifyFooter(getContext()));
        scheduleReboundEnable();
    }

    /*150ms后再设置正式的弹回时长*/
    private void scheduleReboundEnable() {
        // The timer is scheduled only while status is still initial, so a subclass that changes
        // status before calling super.setupDefaults gets no timer.
        if (!isInitialState()) return;
        // After 150 ms enableRebound sets a 250 ms rebound duration and flips reboundReady; any
        // error goes to logError.
        io.reactivex.rxjava3.core.Observable.timer(150L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::enableRebound, this::logError);
    }

    private void enableRebound(Long timer) throws Throwable {
        setReboundDuration(250);
        reboundReady = true;
    }

    private void logError(Throwable thr) throws Throwable {
        AppLogger.error(logTag, thr);
    }

    @CallSuper
    protected void setupListeners() {
        setOnRefreshListener(this);
    }

    /**
     * Setting the current value again returns early, so onStatusChanged and the listener fire only
     * on a real change, with the subclass hook first.
     */
    protected final void setStatus(@InternalStateSource int statusIn) {
        if (status == statusIn) return;
        this.status = statusIn;
        onStatusChanged(statusIn);
        if (stateChangeListener != null) {
            stateChangeListener.onStateChange(statusIn);
        }
    }

    /*内部各种状态变更后 取代 refreshListener回调 作为后续行为的触发点*/
    protected abstract void onStatusChanged(@StateSource int statusIn);

    @Override
    public boolean autoRefresh() {
        // Both branches call the same super method; the only difference is that the rebound
        // duration is set to 0 first while the layout is initial and the timer has not fired.
        if (isInitialState()) {
            /*弹回时长未就绪时先取消弹回动画*/
            if (!reboundReady) {
                setReboundDuration(0);
            }
            return super.autoRefresh();
        } else {
            return super.autoRefresh();
        }
    }

    @Override
    public boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
        // While initial, delay and duration are forced to 0; for example, autoRefresh(300, 500,
        // 1f, false) on a new layout becomes super.autoRefresh(0, 0, 1f, false).
        if (isInitialState()) {
            if (!reboundReady) {
                setReboundDuration(0);
            }
            return super.autoRefresh(0, 0, dragRate, animationOnly);
        } else {
            return super.autoRefresh(delayed, duration, dragRate, animationOnly);
        }
    }

    @Override
    public RefreshLayout finishRefresh(int delay, boolean success, Boolean noMoreData) {
        // Before reboundReady is true the delay becomes 0, so finishRefresh(500, true, null) in
        // the first 150 ms passes 0; success reaches only the two hooks below.
        super.finishRefresh(!reboundReady ? 0 : delay);
        onRefreshFinish2(success);
        if (refreshFinishListener != null) {
            refreshFinishListener.onRefreshFinish(success);
        }
        return this;
    }

    /**
     * Empty hook for subclasses, called before the OnRefreshFinishListener.
     */
    public void onRefreshFinish2(boolean success) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Only the first move out of initial happens here; later pull-to-refresh callbacks leave
        // status unchanged.
        if (isInitialState()) {
            setStatus(STATE_REFRESHING);
        }
    }

    public boolean isLoadingMore() {
        return status == STATE_LOADING;
    }

    public boolean isInitialState() {
        return status == STATE_INITIAL;
    }

    /**
     * True for STATE_FINISHED and STATE_LOADING.
     */
    public boolean isIdle() {
        return !isInitialState() && !isRefreshingState();
    }

    public boolean isRefreshingState() {
        return status == STATE_REFRESHING;
    }

    public boolean isFinishedState() {
        return status == STATE_FINISHED;
    }

    public MaterialHeader getRefreshHeaderView() {
        return refreshHeader;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Reads the library's RefreshState, so any state other than None counts, unlike
     * isRefreshingState, which reads this class's own status.
     */
    @Override
    public boolean isRefreshing(){
        return getState() != RefreshState.None;
    }

    /*-----------------------支持监听刷新组件状态------------------*/

    public interface OnRefreshFinishListener {
        void onRefreshFinish(boolean success);
    }

    public interface OnStateChangeListener {
        void onStateChange(@StateSource int statusIn);
    }

    private BaseRefreshLayout.OnRefreshFinishListener refreshFinishListener;
    private OnStateChangeListener stateChangeListener;

    public void setOnRefreshFinishListener(BaseRefreshLayout.OnRefreshFinishListener refreshFinishListener) {
        this.refreshFinishListener = refreshFinishListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }
}
