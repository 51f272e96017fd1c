/*
 * A bottom input dialog for a short comment of at most 15 characters. initData caps the text
 * length and enables the send button only while text is present. The comment leaves either through
 * the keyboard's send action or through the send button. Both paths hand it to the
 * simpleInputListener from BaseBottomDialog and clear the field. The bonus flag only changes the
 * hint.
 */
package com.garrolin.appmsg.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import app.util2.ToastUtils;

public class WifeInputDialog extends BaseBottomDialog {

    @BindView(R2.id.etComment)
    EditText etComment;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    @BindView(R2.id.rl_content)
    LinearLayout rlContent;
    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Set only by the first constructor; the second leaves it false, so the layout's hint stays.
     */
    private boolean bonus;

    public WifeInputDialog(@NonNull Context context, boolean isBonus, OnSimpleInputListener onSimpleInputListener) {
        super(context);
        this.simpleInputListener = onSimpleInputListener;
        bonus = isBonus;
    }

    public WifeInputDialog(@NonNull Context context, BaseBottomDialog.OnSimpleInputListener onSimpleInputListener) {
        super(context);
        this.simpleInputListener = onSimpleInputListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_dialog_comment_input;
    }

    @Override
    public void initData() {
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String stringBuffer = s.toString();
                // Text over 15 characters is cut to its first 15; for example, a pasted
                // 20-character string keeps characters 0 to 14. The setText call re-enters this
                // watcher with exactly 15 characters, which passes the check, so there is no loop.
                // The cursor is then moved to the end and a toast is shown.
                if (stringBuffer.length() > 15) {
                    etComment.setText(stringBuffer.substring(0, 15));
                    etComment.requestFocus();
                    etComment.setSelection(etComment.getText().length());
                    ToastUtils.show("最多输入15字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text, even only spaces, enables and selects the send button. Clearing the
                // field, as happens after sending, disables it again.
                if (etComment.getEditableText().toString().length() > 0) {
                    tvSend.setSelected(true);
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setSelected(false);
                    tvSend.setEnabled(false);
                }
            }

        });
        // Handles the keyboard's action key through the method below.
        etComment.setOnEditorActionListener(this::onEditorAction);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // For text that is empty or only whitespace, the action is consumed by returning true
            // and nothing is sent.
            if (TextUtils.isEmpty(etComment.getEditableText().toString().trim())) return true;
            // Non-empty text is sent and the field cleared, but the dialog stays open, unlike with
            // the send button.
            if (!TextUtils.isEmpty(etComment.getEditableText().toString())) {
                if (simpleInputListener != null) {
                    simpleInputListener.onComment(etComment.getEditableText().toString());
                    etComment.setText("");
                }
            }
        }
        // Returning false lets the editor run its default handling for the action.
        return false;
    }

    @OnClick(R2.id.tv_send)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_send) {
            // This path checks the untrimmed text, so input made only of spaces is sent here, and
            // the dialog is dismissed after sending. With no listener, nothing happens and the
            // dialog stays open.
            if (!TextUtils.isEmpty(etComment.getEditableText().toString())) {
                if (simpleInputListener != null) {
                    simpleInputListener.onComment(etComment.getEditableText().toString());
                    etComment.setText("");
                    dismiss();
                }
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Focuses the comment box when the view is set up; a bonus dialog also gets its own hint.
        etComment.requestFocus();
        if (bonus) etComment.setHint("我也来打CALL！(*^▽^*)");
    }
}
