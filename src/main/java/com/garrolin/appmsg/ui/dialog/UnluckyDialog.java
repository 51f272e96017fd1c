/*
 * A full-screen popup with only a close icon and a confirm button and no data to show. Views are
 * bound after the inner layout is added. Each button tells the optional listener and then
 * dismisses the popup.
 */
package com.garrolin.appmsg.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;

public class UnluckyDialog extends FullScreenPopupView {

    @BindView(R2.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    private OnClickListener listener;

    public UnluckyDialog(@NonNull Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        // Binding comes after super.addInnerContent so that the layout's views exist when they are
        // looked up.
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        // There is no content to fill, so the override only calls the base class.
        super.initPopupContent();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.msg_dialog_unlucky;
    }

    @OnClick({R2.id.iv_dismiss, R2.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        // The callback runs before dismiss; with a null listener the popup still closes.
        if (id == R.id.iv_dismiss) {
            if (listener != null) listener.onClose();
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (listener != null) listener.onClick();
            dismiss();
        }
    }

    public interface OnClickListener {
        void onClick();

        void onClose();
    }
}
