/*
 * Shows a bottom sheet that asks the user to confirm removing a book from the shelf. A remove tap
 * calls onShelfRemove; a cancel tap or a tap on the background calls onShelfDismiss. The dialog
 * closes in both cases, and a null listener only skips the callback.
 */
package com.garrolin.appuser.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

/************************
 * 移除弹窗
 ***********************/
public class ShellRemoveDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_remove)
    TextView tvRemove;

    /**
     * May be null; clicks then only dismiss the dialog.
     */
    private OnShelfRemoveListener listener;

    public ShellRemoveDialog(@NonNull Context context, OnShelfRemoveListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_shell_remove;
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

    /**
     * rl_content is the background area, so a tap outside the buttons counts as a cancel and calls
     * onShelfDismiss, not onShelfRemove.
     */
    @OnClick({R2.id.tv_remove, R2.id.tv_cancel,R2.id.rl_content})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_remove) {
            if (listener != null) {
                listener.onShelfRemove();
            }
            dismiss();
        } else if (id == R.id.tv_cancel || id == R.id.rl_content) {
            if (listener != null) {
                listener.onShelfDismiss();
            }
            dismiss();
        }
    }

    public interface OnShelfRemoveListener {
        void onShelfRemove();
        void onShelfDismiss();
    }
}
