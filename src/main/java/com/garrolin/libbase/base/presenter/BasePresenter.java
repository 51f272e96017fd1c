/*
 * Holds a view and a model handed in at construction and exposes them through final getters, so
 * subclasses can read them but cannot replace them. The four lifecycle hooks are empty and marked
 * CallSuper, so overriding subclasses keep the chain intact. bindToLifecycle lets a request end
 * with the view when the view is itself a lifecycle provider.
 */
package com.garrolin.libbase.base.presenter;

import androidx.annotation.CallSuper;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.core.Observable;

public abstract class BasePresenter<IV extends IBaseView, IM extends IBaseModel>
        implements IBasePresenter<IV, IM> {

    /**
     * Set only in the constructor and no setter exists, so the model and the view stay fixed for
     * the presenter's life.
     */
    private IM model;
    private IV view;
    /**
     * Simple class name of the runtime subclass, so each presenter gets its own label.
     */
    protected final String tag = getClass().getSimpleName();


    public BasePresenter(IV v, IM m) {
        this.view = v;
        this.model = m;
    }

    @Override
    public final IM getModel() {
        return model;
    }

    @Override
    public final IV getView() {
        return view;
    }

    @CallSuper
    @Override
    public void onCreate() {
    }

    @CallSuper
    @Override
    public void onStart() {
    }

    @CallSuper
    @Override
    public void onStop() {
    }

    @CallSuper
    @Override
    public void onDestroy() {
    }

    /**
     * Ends a request with its screen: the view's own lifecycle where the view has one (the Rx
     * activities and fragments); otherwise the request runs to its end.
     */
    @SuppressWarnings("unchecked")
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) view).bindToLifecycle();
        }
        return RxLifecycle.bind(Observable.never());
    }
}
