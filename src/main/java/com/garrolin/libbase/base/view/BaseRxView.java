package com.garrolin.libbase.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.garrolin.libbase.base.rx.RxLifecycleBinder;
import com.garrolin.libbase.base.rx.ViewEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * View with Rx lifecycle events: ATTACH and DETACH come from window attachment, and custom signals
 * come from emitEvent.
 */
public abstract class BaseRxView extends BaseView implements LifecycleProvider<ViewEvent> {

    /**
     * Assigned in bindViews, which runs inside the BaseView constructor. Giving these fields
     * initializers would overwrite them after bindViews.
     */
    private PublishSubject<Object> eventSubject;
    private BehaviorSubject<ViewEvent> lifecycleSubject;

    public BaseRxView(@NonNull Context context) {
        super(context);
    }

    public BaseRxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // Created after ButterKnife binding, and before any attach event can be emitted.
        lifecycleSubject = BehaviorSubject.create();
        eventSubject = PublishSubject.create();
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Subscribing while attached ends at DETACH; subscribing after DETACH fails with
        // OutsideLifecycleException.
        return RxLifecycleBinder.bindViewLifecycle(lifecycleSubject);
    }

    /**
     * Binds until a specify {@code Event} is received.
     *
     * @param event Event
     * @param <T> element type
     * @return LifecycleTransformer
     */
    @CheckResult
    protected final <T> LifecycleTransformer<T> bindUntilSignal(@NonNull Object event) {
        // Uses the signal stream, which does not replay, so only signals emitted after subscribing
        // count.
        return RxLifecycle.bindUntilEvent(eventSubject, event);
    }
    /**
     * Binds until a specify {@code ViewEvent} is received.
     *
     * @param memoryDisposeEvent ViewEvent
     * @param <T> element type
     * @return LifecycleTransformer
     */
    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ViewEvent memoryDisposeEvent) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, memoryDisposeEvent);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ATTACH is emitted after the superclass has run initialize, so the view is already
        // initialized when it is emitted.
        lifecycleSubject.onNext(ViewEvent.ATTACH);
    }

    /**
     * Binds until the view is attached.
     *
     * @param <T> element type
     * @return LifecycleTransformer
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilAttach() {
        return bindUntilEvent(ViewEvent.ATTACH);
    }

    /**
     * Binds until the view is detached.
     *
     * @param <T> element type
     * @return LifecycleTransformer
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilDetach() {
        return bindUntilEvent(ViewEvent.DETACH);
    }

    @Override
    protected void onDetachedFromWindow() {
        // DETACH is emitted before the superclass detach, so bound streams are disposed while the
        // view is still attached.
        lifecycleSubject.onNext(ViewEvent.DETACH);
        super.onDetachedFromWindow();
    }

    /**
     * Publishes a specify {@code Event} which can be used as a signal for
     * {@link #bindUntilSignal(Object)}
     *
     * @param event Event
     */
    protected final void emitEvent(@NonNull Object event) {
        eventSubject.onNext(event);
    }

    @Override
    @CheckResult
    @NonNull
    public final Observable<ViewEvent> lifecycle() {
        return lifecycleSubject.hide();
    }
}
