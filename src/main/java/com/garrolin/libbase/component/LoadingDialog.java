/*
 * Supplies the XPopup centre popup with its layout and binds the loading view once the layout is
 * inflated.
 */
package com.garrolin.libbase.component;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrolin.libbase.R;
import com.garrolin.libbase.R2;

/**
 * The centred loading popup of the presenter screens: a LoadingView in dialog_loading.
 */
public class LoadingDialog extends CenterPopupView {
    /**
     * R2 ids are used because ButterKnife annotations in a library module need them.
     */
    @BindView(R2.id.viewLoading)
    LoadingView loadingView;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        // Bound after super.addInnerContent has inflated the layout; binding earlier would find no
        // views.
        ButterKnife.bind(this);
    }
}
