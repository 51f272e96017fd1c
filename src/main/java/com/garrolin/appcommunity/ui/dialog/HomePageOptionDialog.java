/*
 * Shows a positioned popup whose report option calls back to the caller's listener and then
 * closes, while a tap on rl_content just closes it.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.PositionPopupView;
import com.garrolin.appcommunity.R;

public class HomePageOptionDialog extends PositionPopupView {
    private OnOptionClickListener optionClickListener;

    public HomePageOptionDialog(@NonNull Context context, OnOptionClickListener optionClickListener) {
        super(context);
        this.optionClickListener = optionClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.community_dialog_homepage_option;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binding after super.initPopupContent attaches the two click handlers to the inflated
        // popup layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_content, R.id.tv_report})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_content) {
            dismiss();
        } else if (id == R.id.tv_report) {
            // A null listener is allowed and the popup still dismisses; when a listener is set,
            // its callback runs before dismissal.
            if (optionClickListener != null) {
                optionClickListener.onOptionClick();
            }
            dismiss();
        }
    }

    public interface OnOptionClickListener {
        void onOptionClick();
    }
}
