/*
 * Binds CommonSelectDialog's three text buttons and forwards each tap to its onClick, which tells
 * them apart by view id. Each view is looked up as a plain View, cast to TextView for the dialog's
 * field, and given a debounced click listener. The views are also held here so unbind can detach
 * the listeners after clearing the dialog's fields; a second unbind throws.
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
 通用弹窗列表（底部）
 */
public class CommonSelectDialog_ViewBinding implements Unbinder{
    private CommonSelectDialog target;

    /**
     * One per clickable view; each is nulled in unbind after its listener is removed.
     */
    private View viewOption;
    private View viewCancel;
    private View viewOther;

    @UiThread
    public CommonSelectDialog_ViewBinding(CommonSelectDialog target){
        this(target, target);
    }

    @UiThread
    public CommonSelectDialog_ViewBinding(final CommonSelectDialog target, View source){
        this.target = target;

        // Lookup fails with the quoted description if the view is missing or not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
        target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
        viewOption = view;
        // DebouncingOnClickListener ignores rapid repeat taps on the same view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.onClick(paramAnonymousView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onClick'");
        target.tvOther = Utils.castView(view,  R.id.tv_other, "field 'tvOther'", TextView.class);
        viewOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.onClick(paramAnonymousView);
            }
        });

        // Cancel shares the same onClick as the options; the dialog's id check decides which
        // callback runs.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view,  R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.onClick(paramAnonymousView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        CommonSelectDialog localBookEndDialog = target;

        // target is cleared before the fields, so any later unbind sees null and throws.
        if (localBookEndDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        localBookEndDialog.tvOption = null;
        localBookEndDialog.tvOther = null;
        localBookEndDialog.tvCancel = null;

        // Removing the listeners releases the anonymous listeners' references to the dialog.
        viewOption.setOnClickListener(null);
        viewOption = null;
        viewOther.setOnClickListener(null);
        viewOther = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
