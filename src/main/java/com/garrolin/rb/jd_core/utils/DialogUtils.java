/*
 * Shows an untitled cancel/confirm dialog through a single static reference, so each new dialog
 * first closes the previous one; the dismiss listener resets isShowing to false.
 */
package com.garrolin.rb.jd_core.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.garrolin.rb.jd_widget.dialog.BaseDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public class DialogUtils {
    static BaseDialog baseDialog;
    public static AtomicBoolean isShowing = new AtomicBoolean(false);
    public static void noTitleDialog(Context context, String content, BaseDialog.ICancelListener iCancelListener, BaseDialog.SureInterfance sureInterfance) {
        // Closes a still-visible earlier dialog before its reference is overwritten, since it
        // could no longer be reached afterwards.
        dismiss();
        baseDialog = new BaseDialog(context, true, true, false,
                "", false, content, "取消", "确定", sureInterfance, iCancelListener,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isShowing.set(false);
                    }
                });
        baseDialog.showCustomDialog();
    }


    /**
     * Does nothing when no dialog was created or it is already closed.
     */
    public static void dismiss(){
        if (baseDialog != null && baseDialog.isShowing()) {
            baseDialog.dismiss();
        }


    }
}
