/*
 * Centered notice with a title, a message and one confirm button. The constructor stores the
 * listener in the inherited commonListener field, and confirm calls its onConfirm when present and
 * then dismisses the dialog either way.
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

/**
 * 可爱的通用对话框
 */
public class CuteDialog extends BaseCenterDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    private String title;
    private String content;

    public CuteDialog(@NonNull Context context, String title, String content,
                        OnCommonListener listener) {
        super(context);
        this.commonListener = listener;
        this.title = title;
        this.content = content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cute;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Text is set as given, so null shows as empty; unlike CommonDialog, no view is hidden.
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @OnClick({R2.id.tv_confirm})
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.tv_confirm){
            if (commonListener != null) {
                commonListener.onConfirm();
            }
            // Outside the null check, so the dialog closes even when no listener was passed.
            dismiss();
        }
    }
}
