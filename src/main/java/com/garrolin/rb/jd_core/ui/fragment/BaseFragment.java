/*
 * Lifecycle glue for fragments: onCreateView inflates and binds the subclass layout, onViewCreated
 * hands over to afterViews, and onDestroyView undoes the setup done for the view. Event bus
 * registration follows the view, not the fragment, and happens only when isRegisterEventBus
 * answers true.
 */
package com.garrolin.rb.jd_core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the rb fragments: inflates getLayoutId, binds the views, calls afterViews, registers on
 * the event bus when asked, and ends the page's requests with its view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Holds the subscriptions that must end with the view; clear in onDestroyView disposes them
     * but leaves the container usable when the view is created again.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected View mRootView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void afterViews();

    /**
     * Must answer the same value for the fragment's whole life, because it decides both
     * registering and unregistering.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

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
    public void onDestroyView() {
        super.onDestroyView();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        compositeDisposable.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
