/*
 * A base for bottom popups built on XPopup's BottomPopupView. The subclass's getLayoutId becomes
 * the popup layout, and when the popup is created its views are bound before three setup hooks
 * run.
 */
package com.garrolin.rb.jd_core.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

import butterknife.ButterKnife;

/** A popup at the bottom of the screen; subclasses give the layout and set up its views. */
public abstract class BaseBottomDialog extends BottomPopupView {

    public BaseBottomDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract void intView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding comes first so that the fields ButterKnife fills are set when intView, initData
        // and initListener run, in that order.
        ButterKnife.bind(this);
        intView();
        initData();
        initListener();
    }
}
