/*
 * Adds a lifecycle stream of its own: each hook pushes a PresenterEvent into a BehaviorSubject,
 * and the bindUntil and bindToLifecycle methods build transformers that end a stream when a chosen
 * or matching event arrives. A second channel, backed by a PublishSubject, carries arbitrary
 * signals sent through emitEvent and watched by bindUntilSignal. Because bindToLifecycle is
 * overridden, requests bound through it follow the presenter's hooks rather than the view's.
 * Events come only from the hooks, so a binding waits on an event only if its owner actually calls
 * the matching hook.
 */
package com.garrolin.libbase.base.presenter;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libbase.base.rx.PresenterEvent;
import com.garrolin.libbase.base.rx.RxLifecycleBinder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

public abstract class RxPresenter<IV extends IBaseView, IM extends IBaseModel>
        extends BasePresenter<IV, IM> implements LifecycleProvider<PresenterEvent> {
    /**
     * A BehaviorSubject replays the latest event to new subscribers, which lets bindToLifecycle
     * see the current state; for example, a binding made after START learns of START and ends at
     * STOP.
     */
    private final BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * A PublishSubject does not replay, so a signal emitted before a binding subscribes is never
     * seen by that binding.
     */
    private final PublishSubject<Object> eventSubject = PublishSubject.create();

    public RxPresenter(IV v, IM m) {
        super(v, m);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        // DESTROY and STOP are emitted before the super call, so bound streams end first, while
        // CREATE and START are emitted after it.
        lifecycleSubject.onNext(PresenterEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(PresenterEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(PresenterEvent.STOP);
        super.onStop();
    }

    /**
     * 绑定presenter,在指定状态解绑
     * @param bindUntilEvent bind Event
     * @param <T> 元素类型
     * @return LifecycleTransformer
     */
    @CheckResult
    protected final <T> LifecycleTransformer<T> bindUntilSignal(
                                               @NonNull Object bindUntilEvent) {
        // The binding ends when emitEvent later passes an object equal to bindUntilEvent.
        return RxLifecycle.bindUntilEvent(eventSubject, bindUntilEvent);
    }

    /**
     * 根据Presenter具体指定类型时间解绑定
     * @param event event
     * @param <T> 元素类型
     * @return LifecycleTransformer
     */
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleBinder.bindPresenterLifecycle(lifecycleSubject);
    }

    /**
     * create时解除绑定
     * @param <T> 元素类型
     * @return LifecycleTransformer
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilCreate() {
        return bindUntilEvent(PresenterEvent.CREATE);
    }

    /**
     * Destroy 时解除绑定
     * @param <T> 元素类型
     * @return LifecycleTransformer
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(PresenterEvent.DESTROY);
    }
    /**
     * Start 时解除绑定
     * @param <T> 元素类型
     * @return LifecycleTransformer
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilStart() {
        return bindUntilEvent(PresenterEvent.START);
    }
    /**
     * Stop 时解除绑定
     * @param <T> 元素类型
     * @return LifecycleTransformer
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilStop() {
        return bindUntilEvent(PresenterEvent.STOP);
    }

    protected final void emitEvent( Object event) {
        eventSubject.onNext(event);
    }

    @Override
    public Observable<PresenterEvent> lifecycle() {
        return lifecycleSubject.hide();
    }
}
