/*
 * Adds RxLifecycle helpers to BaseFragment. The bindUntil* methods end a stream at a given
 * FragmentEvent by delegating to the inherited bindUntilEvent, while bindUntilCustom and
 * publishEvent work on a private subject for app-defined events. The subject is created in
 * initInjection, so the custom pair only works after the first onCreateView.
 */
package com.garrolin.libbase.base.fragment;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * rxLifecycle绑定fragment生命周期
 */
public abstract class BaseRxFragment extends BaseFragment {
    private PublishSubject<Object> lifecycleSubject;

    @Override
    protected void initInjection() {
        super.initInjection();
        // A PublishSubject does not replay, so an event published before a stream is composed does
        // not end that stream.
        lifecycleSubject = PublishSubject.create();
    }

    @CheckResult
    protected final <T> LifecycleTransformer<T> bindUntilCustom(@NonNull Object customEvent) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, customEvent);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilAttach() {
        return bindUntilEvent(FragmentEvent.ATTACH);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilCreate() {
        return bindUntilEvent(FragmentEvent.CREATE);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilCreateView() {
        return bindUntilEvent(FragmentEvent.CREATE_VIEW);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilDestroyView() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilDetach() {
        return bindUntilEvent(FragmentEvent.DETACH);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilPause() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilResume() {
        return bindUntilEvent(FragmentEvent.RESUME);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilStart() {
        return bindUntilEvent(FragmentEvent.START);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilStop() {
        return bindUntilEvent(FragmentEvent.STOP);
    }

    protected final void publishEvent(@NonNull Object event) {
        // Pushes the event to every stream currently bound through bindUntilCustom.
        lifecycleSubject.onNext(event);
    }
}
