/*
 * Centered two-button dialog with a title, a message and caller-supplied labels for both buttons.
 * getLayoutId asks ThemeManager whether night mode is on at the time it is called, rather than
 * storing the theme in the constructor. The left button maps to the inherited commonListener's
 * onCancel and the right one to onConfirm, and both dismiss the dialog even without a listener.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import app.state.ThemeManager;

/**
 * 可爱的通用对话框
 */
public class CuteOptionDialog extends BaseCenterDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_left)
    TextView tvLeft;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    private String title;
    private String content;
    private String left;
    private String right;

    public CuteOptionDialog(@NonNull Context context, String title, String content, String left, String right,
                            OnCommonListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.left = left;
        this.right = right;
        this.commonListener = listener;
    }

    @Override
    public int getLayoutId() {
        if(ThemeManager.getInstance().isNight()){
            return R.layout.dialog_cute_option_night;
        }else {
            return R.layout.dialog_cute_option;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Labels are applied as given, so left and right decide the wording on the cancel and
        // confirm sides.
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText(left);
        tvRight.setText(right);
    }

    @OnClick({R2.id.tv_left, R2.id.tv_right})
    public void onClick(View v) {
        int id = v.getId();
        // tv_left always means cancel and tv_right confirm, whatever text they carry; e.g. a
        // confirming word passed as left still triggers onCancel.
        if (id == R.id.tv_left) {
            if (commonListener != null) {
                commonListener.onCancel();
            }
            dismiss();
        } else if (id == R.id.tv_right) {
            if (commonListener != null) {
                commonListener.onConfirm();
            }
            dismiss();
        }
    }

}
