/*
 * A centred XPopup popup that inflates msg_dialog_rule and dismisses itself when tv_yes is tapped.
 */
package com.garrolin.appmsg.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;

/**
 * The rules of the lucky bags, closed by its one button.
 */
public class RuleDialog extends CenterPopupView {

    @BindView(R2.id.tv_yes)
    TextView tvYes;

    public RuleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        // Binding runs after the parent has added the inner layout, so tv_yes exists when
        // ButterKnife looks it up and wires onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.msg_dialog_rule;
    }

    @OnClick(R2.id.tv_yes)
    public void onClick() {
        dismiss();
    }
}
