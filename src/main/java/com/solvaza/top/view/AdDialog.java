/*
 * A Dialog without a title bar that a touch outside does not close.
 */
package com.solvaza.top.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The plain dialog an interstitial ad shows in.
 */
public class AdDialog extends Dialog {
    public AdDialog(Context context) {
        super(context);
        // The window feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }
}
