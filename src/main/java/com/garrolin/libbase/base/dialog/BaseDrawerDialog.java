/*
 * Base for drawer popups on XPopup's DrawerPopupView, with the layout taken from getLayoutId.
 */
package com.garrolin.libbase.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.DrawerPopupView;

public abstract class BaseDrawerDialog extends DrawerPopupView {
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Unlike the other dialog bases, binding happens here, after super.initPopupContent and
        // before the init hooks, so initView, initData and initListener can use bound views.
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    public BaseDrawerDialog(@NonNull Context context) {
        super(context);
    }

    public abstract void initListener();

    public abstract void initData();

    public abstract void initView();

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    public abstract int getLayoutId();
}
