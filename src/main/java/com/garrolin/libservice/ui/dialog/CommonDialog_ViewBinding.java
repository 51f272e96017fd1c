/*
 * Binds CommonDialog's title, content and two button views and sends taps on both buttons to its
 * onClick. Lookups fail with the quoted field description when a view is missing or of the wrong
 * type. unbind nulls the dialog's view fields, detaches the two click listeners held here, and
 * throws if called a second time.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

/**
 通用对话框
 */
public class CommonDialog_ViewBinding implements Unbinder{
    private CommonDialog target;

    /**
     * Kept so unbind can remove the click listeners after the dialog's own button fields are
     * cleared.
     */
    private View viewCancel;
    private View viewYes;

    @UiThread
    public CommonDialog_ViewBinding(CommonDialog target){
        this(target, target);
    }

    @UiThread
    public CommonDialog_ViewBinding(final CommonDialog target, View source){
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Found as a plain View because the same object gets both the typed field and the
        // debounced click listener.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.onClick(paramAnonymousView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_yes, "field 'tvConfirm'", TextView.class);
        viewYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.onClick(paramAnonymousView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        CommonDialog localBookEndDialog = target;

        // target is nulled right after this check, so only the first unbind gets past it.
        if (localBookEndDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        localBookEndDialog.tvTitle = null;
        localBookEndDialog.tvContent = null;
        localBookEndDialog.tvCancel = null;
        localBookEndDialog.tvConfirm = null;

        // Removing the listeners releases the anonymous listeners' hold on the dialog.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewYes.setOnClickListener(null);
        viewYes = null;
    }
}
