/*
 * The base of the rb activities, with a fixed order in onCreate: a CREATE event, registration in
 * AppManager, the layout from getLayoutId, ButterKnife binding, then EventBus registration if
 * isRegisterEventBus returns true. Lifecycle events go into a BehaviorSubject exposed through
 * lifecycle(), and onDestroy undoes each step. Subclasses receive bus events by overriding
 * receiveEvent or receiveStickyEvent.
 */
package com.garrolin.rb.jd_core.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garrolin.rb.jd_core.common.AppManager;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.eventbus.EventBusUtil;
import com.garrolin.rb.jd_core.utils.ActivityManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the rb activities: sets the layout of getLayoutId, binds the views, registers on the
 * event bus when asked, and ends the requests of the page with it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Subscriptions added here are cleared in onDestroy; clear, unlike dispose, leaves the
     * container usable.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public Activity mActivity;
    /**
     * A BehaviorSubject, so a subscriber to lifecycle() first gets the latest event.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up the views in the layout
        // just set.
        unbinder = ButterKnife.bind(this);
        // Subclasses must return the same value here and in onDestroy; if it changes between the
        // two, the unregister is skipped.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    public final Observable<ActivityEvent> lifecycle() {
        // hide() keeps callers from casting back to the subject and pushing events into it.
        return lifecycleSubject.hide();
    }

    /** Whether an activity of this class is open among the rb activities. */
    public boolean isHaveHomeActivitys(Class<?> cls) {
        return ActivityManager.getInstance().isHaveHomeActivity(cls);
    }

    /** Finishes every rb activity but those of this class. */
    public void finishActivityBackHome(Class<?> cls) {
        ActivityManager.getInstance().finishActivityBackHome(cls);
    }

    /** Finishes the open rb activities of this class. */
    public void finishActivity(Class<?> cls) {
        ActivityManager.getInstance().finishActivity(cls);
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Each posted Event is delivered on the main thread and passed to receiveEvent, which does
     * nothing unless it is overridden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * A sticky subscription: on registering, the last sticky Event is delivered at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    protected void receiveEvent(Event event) {
    }

    protected void receiveStickyEvent(Event event) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE and STOP are sent before super, so subscriptions bound to them end before the
        // activity does; the start events are sent after super.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        // Pending requests added to compositeDisposable are disposed here, so their results no
        // longer reach the destroyed page.
        compositeDisposable.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Removed last; if appExit already cleared the list, this finds nothing.
        AppManager.getInstance().removeActivity(this);
    }
}
