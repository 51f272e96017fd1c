// Stand-in for XPopup (com.lxj:xpopup): a popup view shown in its own full-screen dialog, content inflated from getImplLayoutId().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected FullScreenDialog dialog;
    private boolean created;
    private boolean showing;
    private View implView;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits in the full-screen frame; each popup kind places it its own way. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected void addInnerContent() {
        int id = getImplLayoutId();
        if (id != 0 && implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(id, this, false);
            FrameLayout.LayoutParams lp = getContentLayoutParams();
            if (implView.getLayoutParams() != null) {
                ViewGroup.LayoutParams own = implView.getLayoutParams();
                if (lp.width == LayoutParams.WRAP_CONTENT) lp.width = own.width;
                if (lp.height == LayoutParams.WRAP_CONTENT) lp.height = own.height;
            }
            if (popupInfo != null && popupInfo.atView != null) {
                // attached: just below the anchor
                int[] at = new int[2];
                popupInfo.atView.getLocationOnScreen(at);
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.topMargin = at[1] + popupInfo.atView.getHeight();
            }
            if (popupInfo != null && popupInfo.maxWidth > 0 && lp.width > popupInfo.maxWidth) {
                lp.width = popupInfo.maxWidth;
            }
            addView(implView, lp);
        }
    }

    protected void initPopupContent() { }

    protected void onCreate() { }

    protected void beforeShow() { }

    protected void onShow() { }

    protected void onDismiss() { }

    public BasePopupView show() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (showing) return this;
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            initPopupContent();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg == null || popupInfo.hasShadowBg ? Color.argb(0x7f, 0, 0, 0) : Color.TRANSPARENT);
        if (dialog == null) {
            dialog = new FullScreenDialog(getContext()).setContent(this);
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        beforeShow();
        dialog.show();
        showing = true;
        // onShow runs right after the dialog shows because nothing animates here, unlike XPopup,
        // which calls it when the show animation ends.
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        showing = false;
        if (dialog != null) dialog.dismiss();
        // onDismiss and the callback run at once because no dismiss animation plays, unlike
        // XPopup, which runs them after that animation ends.
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            dialog = null;
        }
    }

    public boolean isShow() {
        return showing;
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && implView != null) {
            Rect rect = new Rect();
            implView.getGlobalVisibleRect(rect);
            boolean outside = !rect.contains((int) event.getRawX(), (int) event.getRawY());
            if (outside && (popupInfo == null || popupInfo.isDismissOnTouchOutside == null || popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }
}
