/*
 * Binds CommunityFragment's views from its layout, sends add-button clicks to the fragment's
 * onClick, and clears all of it again in unbind. The constructor fills all six view fields by id
 * and keeps the add button, so that unbind can detach its listener. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 社区界面
 */
public class CommunityFragment_ViewBinding implements Unbinder {

    private CommunityFragment target;
    /**
     * Kept only so that unbind can remove the click listener after the fragment's own field has
     * been cleared.
     */
    private View ivAdd;

    @UiThread
    public CommunityFragment_ViewBinding(final CommunityFragment mTarget, View source) {
        target = mTarget;
        mTarget.tabCommunity = Utils.findRequiredViewAsType(source, R.id.tab_community, "field 'tabCommunity'", MagicIndicator.class);
        mTarget.vpCommunity = Utils.findRequiredViewAsType(source, R.id.vp_community, "field 'vpCommunity'", ViewPager.class);
        // Looked up once and used both as the field value and as the click source.
        View view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        mTarget.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAdd = view;
        // The debouncing listener drops repeat taps that arrive close together before they reach
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                mTarget.onClick(p0);
            }
        });
        mTarget.mFreshView = Utils.findRequiredViewAsType(source,R.id.mFreshView,"field 'mFreshView'", MyRefreshLayout.class);
        mTarget.stateView = Utils.findRequiredViewAsType(source,R.id.stateView,"field 'stateView'", StateView.class);
        mTarget.llContent = Utils.findRequiredViewAsType(source,R.id.ll_content,"field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment mTarget = this.target;
        // A second call throws here, because the target reference is already null.
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        mTarget.tabCommunity = null;
        mTarget.vpCommunity = null;
        mTarget.ivAdd = null;
        mTarget.mFreshView = null;
        mTarget.stateView = null;
        mTarget.llContent = null;
        // Detaching the listener stops the button from calling into the fragment after the binding
        // ends.
        ivAdd.setOnClickListener(null);
        ivAdd = null;
    }
}
