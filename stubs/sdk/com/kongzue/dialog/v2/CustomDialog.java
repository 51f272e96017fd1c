package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

/** Stand-in for Kongzue DialogV2's CustomDialog: shows a layout in a dialog and hands its views to the caller. */
public class CustomDialog {
    private final Dialog dialog;

    private CustomDialog(Context context, int layoutId, BindView bindView) {
        dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (bindView != null) {
            bindView.onBind(this, view);
        }
    }

    public static CustomDialog show(Context context, int layoutId, BindView bindView) {
        CustomDialog customDialog = new CustomDialog(context, layoutId, bindView);
        customDialog.dialog.show();
        return customDialog;
    }

    public void doDismiss() {
        dialog.dismiss();
    }

    public interface BindView {
        void onBind(CustomDialog dialog, View rootView);
    }
}
