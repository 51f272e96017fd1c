/*
 * Turns a lifecycle stream into a transformer that ends a bound stream at the event matching the
 * first one it observes, for presenters and for views. Each mapper pairs a starting event with its
 * ending one. RxLifecycle.bind applies the mapper to the current event and then waits for the
 * result to appear.
 */
package com.garrolin.libbase.base.rx;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.OutsideLifecycleException;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public class RxLifecycleBinder {
    /**
     * Lambdas wrap the private mapping methods so they can be passed to RxLifecycle.bind.
     */
    private static final Function<PresenterEvent, PresenterEvent> presenterEventMapper = event -> mapPresenterEvent(event);
    private static final Function<ViewEvent, ViewEvent> viewEventMapper = event -> mapViewEvent(event);

    /**
     * Map a {@link PresenterEvent} to the event that should be used to determine disposal.
     */
    @NonNull
    private static PresenterEvent mapPresenterEvent(@NonNull PresenterEvent event) throws Throwable {
        switch (event) {
            case CREATE:
                // CREATE and STOP both end at DESTROY; for example, a binding made after STOP
                // keeps the stream alive until DESTROY.
                return PresenterEvent.DESTROY;

            case START:
                return PresenterEvent.STOP;
            case STOP:
                return PresenterEvent.DESTROY;
            case DESTROY:
                // After DESTROY there is no later event to wait for, so the mapping fails instead
                // of returning one.
                throw new OutsideLifecycleException("Cannot bind to Presenter lifecycle when outside of it.");
            default:
                // Reached only if a constant is added to PresenterEvent without a case here.
                throw new UnsupportedOperationException("Binding to " + event + " not yet implemented");

        }
    }

    @NonNull
    private static ViewEvent mapViewEvent(@NonNull ViewEvent event) throws Throwable {
        switch (event) {
            case ATTACH:
                return ViewEvent.DETACH;
            case DETACH:
                throw new OutsideLifecycleException("Cannot bind to View lifecycle when outside of it.");

            default:
                throw new UnsupportedOperationException("Binding to " + event + " not yet implemented");
        }
    }

    private RxLifecycleBinder() {
    }

    /**
     * 使用{@code lifecycle}绑定presenter
     *
     * @return presenter lifecycle绑定
     */
    @NonNull
    @CheckResult
    public static <T> LifecycleTransformer<T> bindPresenterLifecycle(@NonNull Observable<PresenterEvent> lifecycle) {

        return RxLifecycle.bind(lifecycle, presenterEventMapper);
    }

    /**
     * 使用{@code lifecycle}绑定view
     *
     * @return view lifecycle绑定
     */
    @NonNull
    @CheckResult
    public static <T> LifecycleTransformer<T> bindViewLifecycle(@NonNull Observable<ViewEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, viewEventMapper);
    }
}
