// Stand-in for XPopup (com.lxj:xpopup): the window a popup view is shown in.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

public class FullScreenDialog extends Dialog {
    BasePopupView contentView;

    public FullScreenDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public FullScreenDialog setContent(BasePopupView view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentView = view;
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCanceledOnTouchOutside(false);
        setOnCancelListener(d -> view.dismiss());
        return this;
    }

    @Override
    public void onBackPressed() {
        if (contentView != null) {
            XPopupCallbackHolder.backPressed(contentView);
        } else {
            super.onBackPressed();
        }
    }

    /** The back key: the callback may take it; else the popup closes when its settings allow. */
    static final class XPopupCallbackHolder {
        static void backPressed(BasePopupView view) {
            PopupInfo info = view.popupInfo;
            if (info != null && info.xPopupCallback != null && info.xPopupCallback.onBackPressed(view)) {
                return;
            }
            if (info == null || info.isDismissOnBackPressed == null || info.isDismissOnBackPressed) {
                view.dismiss();
            }
        }
    }
}
