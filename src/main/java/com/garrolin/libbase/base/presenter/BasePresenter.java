package com.garrolin.libbase.base.presenter;

import androidx.annotation.CallSuper;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.base.interfaces.IBaseView;

/**
 * Holds the view and model given at construction; both getters are final. Subclasses must call
 * super in each lifecycle hook so the hooks that subclasses like RxPresenter add still run.
 */
public abstract class BasePresenter<IV extends IBaseView, IM extends IBaseModel>
        implements IBasePresenter<IV, IM> {

    private IM model;
    private IV view;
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
}
