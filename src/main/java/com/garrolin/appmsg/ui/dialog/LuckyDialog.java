/*
 * A full-screen popup that shows one result from a ClickResult (its icon and name) with a close
 * icon and a confirm button. Views are bound once the inner layout has been added, and
 * initPopupContent then fills them. Either button reports to the optional listener and then
 * dismisses the popup. A flag passed at construction swaps the confirm label.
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
import com.garrolin.appmsg.server.entity.ClickResult;
import com.garrolin.libbase.util.image.GlideHelper;

public class LuckyDialog extends FullScreenPopupView {

    @BindView(R2.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R2.id.iv_item)
    ImageView ivItem;
    @BindView(R2.id.tv_item)
    TextView tvItem;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    private ClickResult clickResult;
    private OnClickListener listener;
    private boolean fromWife;

    public LuckyDialog(@NonNull Context context, boolean fromWife, ClickResult result, OnClickListener listener) {
        super(context);
        this.clickResult = result;
        this.listener = listener;
        this.fromWife = fromWife;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        // Binding comes after super.addInnerContent so that the layout's views are in place when
        // the ids are looked up.
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // clickResult must be non-null here, because its icon and name are read without a check.
        GlideHelper.getManagerForContext(getContext()).load(clickResult.getIcon()).into(ivItem);
        tvItem.setText(clickResult.getName());
        // Without the flag, the confirm button keeps the text from the layout.
        if (fromWife) tvConfirm.setText("感谢一下");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.msg_dialog_lucky;
    }

    @OnClick({R2.id.iv_dismiss, R2.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        // The listener is told first and the popup is dismissed afterwards; a null listener only
        // skips the callback.
        if (id == R.id.iv_dismiss) {
            if (listener != null) listener.onClose();
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (listener != null) listener.onClick();
            dismiss();
        }
    }

    /**
     * onClick fires for the confirm button and onClose for the close icon.
     */
    public interface OnClickListener {
        void onClick();

        void onClose();
    }
}
