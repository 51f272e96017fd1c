/*
 * Base for popups placed by XPopup's PositionPopupView that close when their content area is
 * tapped. The item listener comes in through the constructor for subclasses to call.
 * initPopupContent binds views, wires the dismiss click and then calls initData.
 */
package com.garrolin.libbase.base.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.PositionPopupView;
import com.garrolin.libbase.R;

public abstract class BasePositionDialog extends PositionPopupView {

    protected OnItemClickListener itemClickListener;
    public BasePositionDialog(@NonNull Context context, OnItemClickListener listener) {
        super(context);
        itemClickListener = listener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        // Layouts without a dialog_content view skip the tap-to-dismiss wiring instead of failing
        // on null.
        if (findViewById(R.id.dialog_content) != null)
            findViewById(R.id.dialog_content).setOnClickListener(this::onContentClick);
        initData();
    }

    private void onContentClick(View view) {
        dismiss();
    }

    protected abstract void initData();

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    protected abstract int getLayoutId();

    public interface OnItemClickListener {
        void onChildClick(int position);
    }

}
