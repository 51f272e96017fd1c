/*
 * Bottom sheet with a young-mode option, a cancel button and a close icon. YoungDialog_ViewBinding
 * wires the clicks. Each handled tap first notifies the optional OnYoungListener and then
 * dismisses the dialog.
 */
package com.garrolin.libservice.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import app.state.ThemeManager;

/**
 * @Description 青少年
 */
public class YoungDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_young)
    TextView tvYoung;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    /**
     * May be null; each branch checks it before calling.
     */
    private OnYoungListener listener;

    public YoungDialog(@NonNull Context context, OnYoungListener onYoungListener) {
        super(context);
        this.listener = onYoungListener;
    }

    @Override
    public int getLayoutId() {
        // The layout is chosen from isNightTheme at the moment the layout id is requested.
        return ThemeManager.getInstance().isNightTheme()?R.layout.dialog_young_night:R.layout.dialog_young_day;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R2.id.tv_young, R2.id.tv_cancel,R2.id.iv_close})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_young) {
            if (listener != null) {
                listener.onYoungClick();
            }
            dismiss();
        } else if (view.getId() == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }else if (view.getId()==R.id.iv_close){
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    }

    /**
     * Callback pair: onYoungClick for the young option and onCancel for both cancel and close.
     */
    public interface OnYoungListener {
        void onYoungClick();
        void onCancel();
    }

}
