/*
 * Bottom dialog with a text field for a group name, used to create a group or, when given an
 * existing name, to rename one. A text watcher enables the done button only while the field is
 * non-empty. Done passes the raw text to the listener and closes. The layout follows the current
 * night/day theme.
 */
package com.garrolin.appuser.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import app.state.ThemeManager;

/**
 * @ClassName GroupNewDialog
 * @Description 新建分组
 */
public class GroupNewDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_done)
    TextView tvDone;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_title)
    EditText etTitle;

    private OnGroupNewListener listener;

    /**
     * Existing group name. It stays null with the first constructor, so initData keeps the
     * create-mode heading.
     */
    private String title;

    public GroupNewDialog(@NonNull Context context, OnGroupNewListener listener) {
        super(context);
        this.listener = listener;
    }

    public GroupNewDialog(@NonNull Context context, String title, OnGroupNewListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;
    }

    @Override
    public void initView() {
        // Focuses the name field so typing can start at once.
        etTitle.requestFocus();
    }

    @Override
    public void initData() {
        // A non-empty title fills the field and switches the heading to the edit-group text. Null
        // or "" leaves create mode.
        if (!TextUtils.isEmpty(title)) {
            etTitle.setText(title);
            tvTitle.setText("修改分组");
        }
    }

    @Override
    public void initListener() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String title = s.toString();
                tvDone.setSelected(title.length() >= 1);
                tvDone.setEnabled(title.length() >= 1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return ThemeManager.getInstance().isNight() ? R.layout.user_dialog_group_new_night : R.layout.user_dialog_group_new;
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_done})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_done) {
            // The local title shadows the field and reads the text as it is at tap time.
            String title = etTitle.getText().toString();
            // Both checks amount to "not empty". Whitespace-only text passes, and the text is not
            // trimmed. Empty text closes the dialog without a callback.
            if (!TextUtils.isEmpty(title) && title.length() >= 1) {
                if (listener != null)
                    listener.onNewGroup(title);
            }
            dismiss();
        }
    }


    public interface OnGroupNewListener {
        void onNewGroup(String title);
    }
}
