/*
 * Base for dropdown popups on XPopup's PartShadowPopupView that binds views after
 * super.addInnerContent, then runs initView, initData and initListener from initPopupContent.
 */
package com.garrolin.libbase.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.lxj.xpopup.impl.PartShadowPopupView;

public abstract class BaseTopDialog extends PartShadowPopupView {

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initView();
        initData();
        initListener();
    }

    public BaseTopDialog(@NonNull Context context) {
        super(context);
    }

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    protected int getImplLayoutId() {
        // Subclasses supply the layout through getLayout, not through getLayoutId as in the other
        // dialog bases.
        return getLayout();
    }

    public abstract int getLayout();

}
