/*
 * Holds a confirm dialog's settings and builds a fresh AlertDialog from them on each
 * showCustomDialog call, keeping the last one in dialog for isShowing and dismiss. Before the
 * first show, isShowing answers false and dismiss does nothing. The sure button is always present;
 * the cancel button and the title are added only when asked for, and null listeners are skipped.
 */
package com.garrolin.rb.jd_widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * A confirm dialog: optional title, a message, a cancel and a sure button, each with its
 * listener.
 */
public class BaseDialog {
    private final Context context;
    private final boolean cancelable;
    private final boolean canceledOnTouchOutside;
    private final boolean showTitle;
    private final String title;
    private final boolean singleButton;
    private final String content;
    private final String cancelText;
    private final String sureText;
    private final SureInterfance sureInterfance;
    private final ICancelListener cancelListener;
    private final DialogInterface.OnDismissListener dismissListener;
    /**
     * Null until the first showCustomDialog, then replaced on every later call.
     */
    private AlertDialog dialog;

    public BaseDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside, boolean showTitle,
                      String title, boolean singleButton, String content, String cancelText, String sureText,
                      SureInterfance sureInterfance, ICancelListener cancelListener,
                      DialogInterface.OnDismissListener dismissListener) {
        this.context = context;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.showTitle = showTitle;
        this.title = title;
        this.singleButton = singleButton;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.sureInterfance = sureInterfance;
        this.cancelListener = cancelListener;
        this.dismissListener = dismissListener;
    }

    public void showCustomDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, (d, w) -> {
                    // Runs inside the sure button's click; AlertDialog closes itself after a
                    // button's listener, so no dismiss is needed here.
                    if (sureInterfance != null) {
                        sureInterfance.sureTodo();
                    }
                });
        // Both conditions must hold: showTitle true with a null or empty title shows no title.
        if (showTitle && !TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // With singleButton true no negative button is added, so cancelText and cancelListener go
        // unused.
        if (!singleButton) {
            builder.setNegativeButton(cancelText, (d, w) -> {
                if (cancelListener != null) {
                    cancelListener.cancelTodo();
                }
            });
        }
        builder.setOnDismissListener(dismissListener);
        dialog = builder.create();
        // Applied to the created dialog, after all of the builder's settings.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface SureInterfance {
        void sureTodo();
    }

    public interface ICancelListener {
        void cancelTodo();
    }
}
