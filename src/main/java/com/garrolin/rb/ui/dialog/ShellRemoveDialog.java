/*
 * A bottom dialog with remove and cancel actions for a shelf item, which reports the user's choice
 * to a listener supplied at construction. Its onClick is reached through the generated binding
 * class, which also wires the content area.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.dialog.BaseBottomDialog;

public class ShellRemoveDialog extends BaseBottomDialog {
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private OnShelfRemoveListener onShelfRemoveListener;

    public ShellRemoveDialog(Context context, OnShelfRemoveListener shelfRemoveListener) {
        super(context);
        this.onShelfRemoveListener = shelfRemoveListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shell_remove;
    }

    @Override
    public void intView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_remove, R.id.tv_cancel, R.id.rl_content})
    public void onClick(View v) {
        switch (v.getId()) {
            // Removal calls onShelfRemove and then closes the dialog; the listener is optional.
            case R.id.tv_remove:
                if (onShelfRemoveListener != null) {
                    onShelfRemoveListener.onShelfRemove();
                }
                dismiss();
                break;
            // Cancel and a tap on the content area share this branch, and both report
            // onShelfDismiss before closing.
            case R.id.tv_cancel:
            case R.id.rl_content:
                if (onShelfRemoveListener != null) {
                    onShelfRemoveListener.onShelfDismiss();
                }
                dismiss();
                break;
        }
    }

    /**
     * Both callbacks run before dismiss, so the dialog is still showing when either one runs.
     */
    public interface OnShelfRemoveListener {
        void onShelfRemove();

        void onShelfDismiss();
    }
}
