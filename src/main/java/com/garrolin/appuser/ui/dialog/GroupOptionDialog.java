/*
 * Positioned popup offering update, manage and delete actions for a group. Its views are bound
 * once the popup content exists. Each action calls the matching listener method and then
 * dismisses, and a tap on rl_content just dismisses. The layout follows the current night/day
 * theme.
 */
package com.garrolin.appuser.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.PositionPopupView;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;

import app.state.ThemeManager;

/**
 * @ClassName GroupOptionDialog
 * @Description 分组选项框
 */
public class GroupOptionDialog extends PositionPopupView {

    @BindView(R2.id.tv_update)
    TextView tvUpdate;
    @BindView(R2.id.tv_manage)
    TextView tvManage;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    private OnGroupListener listener;

    public GroupOptionDialog(@NonNull Context context, OnGroupListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout is picked from the theme when requested. Both variants must contain every
        // bound id.
        return ThemeManager.getInstance().isNight() ? R.layout.user_dialog_group_option_night : R.layout.user_dialog_group_option;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Must run after super so the content layout exists when views are looked up. Bound fields
        // stay null until then.
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.tv_update, R2.id.tv_manage, R2.id.tv_delete, R2.id.rl_content})
    public void onClick(View view) {
        int id = view.getId();
        // Each action calls back only when a listener is set, and always dismisses.
        if (id == R.id.tv_update) {
            if (listener != null)
                listener.onUpdate();
            dismiss();
        } else if (id == R.id.tv_manage) {
            if (listener != null)
                listener.onManage();
            dismiss();
        } else if (id == R.id.tv_delete) {
            if (listener != null)
                listener.onDelete();
            dismiss();
        } else if (id == R.id.rl_content) {
            dismiss();
        }
    }

    /**
     * Callbacks for the three actions. The caller decides what update, manage and delete do.
     */
    public interface OnGroupListener {
        void onUpdate();

        void onManage();

        void onDelete();
    }
}
