/*
 * Centred popup showing a ThumbView that closes itself 700 ms after its content is set up.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.component.community.ThumbView;

public class ThumbDialog extends CenterPopupView {

    @BindView(R2.id.viewThumb)
    ThumbView thumbView;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_thumb;
    }

    public ThumbDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        // Binding must come after super.addInnerContent so that the layout holding viewThumb is
        // already attached.
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The dismiss is posted on this view, so it runs on the UI thread once the delay passes.
        postDelayed(() -> dismiss(), 700);
    }
}
