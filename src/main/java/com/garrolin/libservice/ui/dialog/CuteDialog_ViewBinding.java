/*
 * Binds CuteDialog's title, message and confirm views and sends confirm taps through a debounced
 * listener to the dialog's onClick. unbind clears the three fields and removes the confirm
 * listener, throwing if the bindings were already cleared.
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
public class CuteDialog_ViewBinding implements Unbinder{
    private CuteDialog target;

    /**
     * Kept so unbind can still reach the confirm view after the dialog's tvConfirm has been
     * nulled.
     */
    private View viewConfirm;

    @UiThread
    public CuteDialog_ViewBinding(CuteDialog target){
        this(target, target);
    }

    @UiThread
    public CuteDialog_ViewBinding(final CuteDialog target, View source){
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Found as a plain View because it gets both the typed field and the click listener; a
        // missing or mistyped view fails with the quoted description.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.onClick(paramAnonymousView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        CuteDialog localBookEndDialog = target;

        // A second unbind finds target null and throws.
        if (localBookEndDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        localBookEndDialog.tvTitle = null;
        localBookEndDialog.tvContent = null;
        localBookEndDialog.tvConfirm = null;

        // Removing the listener releases the anonymous listener's reference to the dialog.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
