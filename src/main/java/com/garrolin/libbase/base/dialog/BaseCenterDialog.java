/*
 * Base for centered XPopup dialogs that follows the same sequence as the bottom dialog:
 * ButterKnife binds after super.addInnerContent, initPopupContent then runs initView, initData and
 * initListener, and getImplLayoutId returns the subclass's getLayoutId.
 */
package com.garrolin.libbase.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;

public abstract class BaseCenterDialog extends CenterPopupView {
    /**
     * Left for subclasses to set and call on cancel or confirm.
     */
    protected OnCommonListener commonListener;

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

    public BaseCenterDialog(@NonNull Context context) {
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

    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }
}
