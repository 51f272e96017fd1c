/*
 * Bottom dialog with three choices and a cancel. The sex code passed in decides which choice is
 * drawn in the highlight colour. Tapping a choice passes that view's id to the click listener and
 * closes the dialog. Cancel instead goes through the cancel listener.
 */
package com.garrolin.appuser.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

/**
 * @ClassName GenderDialog
 * @Description 选择性别
 */
public class GenderDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_option)
    TextView tvOption;
    @BindView(R2.id.tv_other)
    TextView tvOther;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_option_third)
    TextView tvOptionThird;
    private String sex;

    /**
     * The listener goes into the inherited commonClickListener field, which onClick reads later.
     */
    public GenderDialog(@NonNull Context context, String sex, OnCommonClickListener listener) {
        super(context);
        commonClickListener = listener;
        this.sex = sex;
    }

    @Override
    public void initView() {
        // "1" highlights tvOption, "2" highlights tvOther, and any other value, null included,
        // highlights tvOptionThird. Reads bound views, so binding must already have run.
        if (TextUtils.equals(sex, "1"))
            tvOption.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        else if (TextUtils.equals(sex, "2"))
            tvOther.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        else
            tvOptionThird.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_gender;
    }

    @OnClick({R2.id.tv_option, R2.id.tv_cancel,R2.id.tv_other,R2.id.tv_option_third})
    public void onClick(View view) {
        int id = view.getId();
        // The listener gets the layout id, not a sex code, so the caller must map ids back to
        // values. Every branch closes the dialog even when no listener is set.
        if (id == R.id.tv_option) {
            if (commonClickListener != null)
                commonClickListener.onClick(R.id.tv_option);
            dismiss();
        } else if (id == R.id.tv_other) {
            if (commonClickListener != null)
                commonClickListener.onClick(R.id.tv_other);
            dismiss();
        } else if(id==R.id.tv_option_third){
            if (commonClickListener != null)
                commonClickListener.onClick(R.id.tv_option_third);
            dismiss();
        }
        else if (id == R.id.tv_cancel) {
            // Cancel reports through commonListener rather than commonClickListener. This
            // constructor does not set it, so the callback fires only if something else assigns
            // it.
            if (commonListener != null)
                commonListener.onCancel();
            dismiss();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
