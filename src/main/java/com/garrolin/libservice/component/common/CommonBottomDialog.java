/*
 * A bottom dialog that shows a title and confirm and cancel texts passed to its constructor. A
 * click on either button calls the matching method of commonListener and then dismisses the
 * dialog.
 */
package com.garrolin.libservice.component.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class CommonBottomDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    private String title;
    private String confirmText;
    private String cancelText;

    /**
     * The constructor only stores the strings; they reach the views in initView.
     */
    public CommonBottomDialog(@NonNull Context context, String title, String confirmText, String cancelText, OnCommonListener commonListener) {
        super(context);
        this.title = title;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.commonListener = commonListener;
    }

    @Override
    public void initView() {
        // A null string shows as empty text, because TextView treats null as empty.
        tvTitle.setText(title);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_bottom;
    }

    @OnClick({R2.id.tv_confirm, R2.id.tv_cancel})
    public void onClick(View view) {
        // The listener is called before dismiss; with no listener, both buttons still dismiss, and
        // clicks on other ids are ignored.
        if (view.getId() == R.id.tv_confirm) {
            if (commonListener != null) {
                commonListener.onConfirm();
            }
            dismiss();
        } else if (view.getId() == R.id.tv_cancel) {
            if (commonListener != null) {
                commonListener.onCancel();
            }
            dismiss();
        }
    }
}
