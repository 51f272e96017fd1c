/*
 * Centered cancel/confirm dialog with an optional title and message and button labels that can be
 * overridden. The night flag picks one of two layouts in getLayoutId, and initView fills the bound
 * views from the constructor values. Either button calls the matching OnCommonListener method and
 * then dismisses.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

/**
 * 通用对话框
 */
public class CommonDialog extends BaseCenterDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_yes)
    TextView tvConfirm;

    private OnCommonListener listener;
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private boolean night;

    /**
     * Full form: an empty or null cancelText or confirmText keeps the label from the layout.
     */
    public CommonDialog(@NonNull Context context, String title, String content, String cancelText, String confirmText,
                        boolean night, OnCommonListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.night = night;
    }

    /**
     * Short form: both button labels stay null, so the layout's own labels are shown.
     */
    public CommonDialog(@NonNull Context context, String title, String content, OnCommonListener listener,boolean night) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.night = night;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        // night is only set by the constructors, so the layout choice is fixed for the dialog's
        // life.
        if (night){
            return R.layout.dialog_common_night;
        }else {
            return R.layout.dialog_common;
        }
    }

    @Override
    public void initView() {
        // An empty or null title hides its view instead of leaving a blank line; content below
        // follows the same rule.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        // Labels are only replaced when given, never cleared.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_yes})
    public void onClick(View v) {
        int id = v.getId();
        // dismiss sits inside the null check, so with no listener neither button closes the
        // dialog.
        if (id==R.id.tv_cancel){
            if (listener != null) {
                listener.onCancel();
                dismiss();
            }
        }else if(id==R.id.tv_yes){
            if (listener != null) {
                listener.onConfirm();
                dismiss();
            }
        }
    }

    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }
}
