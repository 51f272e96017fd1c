/*
 * Bottom dialog of group actions: pin or unpin, remove, update, dismiss, delete, and cancel. The
 * pinned state passed in picks which pin icon and label are shown. Each action except cancel calls
 * the matching listener method, and every tap closes the dialog. The layout follows the current
 * night/day theme.
 */
package com.garrolin.appuser.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import app.state.ThemeManager;

/**
 * @ClassName GroupManageDialog
 * @Description 书架分组管理
 */
public class GroupManageDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_top)
    TextView tvTop;
    @BindView(R2.id.iv_top)
    ImageView ivTop;
    @BindView(R2.id.tv_remove)
    TextView tvRemove;
    @BindView(R2.id.tv_update)
    TextView tvUpdate;
    @BindView(R2.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.iv_top_cancel)
    ImageView ivTopCancel;

    /**
     * The group's current pinned state, as given by the caller. It decides the icon, the label and
     * the inverted value sent by onSetTop.
     */
    private boolean isTop;
    private OnGroupManageListener listener;

    public GroupManageDialog(@NonNull Context context, boolean isTop, OnGroupManageListener listener) {
        super(context);
        this.listener = listener;
        this.isTop = isTop;
    }

    @Override
    public void initView() {
        // Exactly one of the two icons is visible. The label reads as unpin when pinned and as pin
        // otherwise.
        ivTopCancel.setVisibility(isTop ? View.VISIBLE : View.GONE);
        ivTop.setVisibility(isTop ? View.GONE : View.VISIBLE);
        tvTop.setText(isTop ? "取消置顶" : "置顶");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        // Checked whenever the layout id is requested. Both layouts must hold every bound id,
        // because binding throws on a missing view.
        return ThemeManager.getInstance().isNight() ? R.layout.user_dialog_group_manage_night : R.layout.user_dialog_group_manage;
    }

    @OnClick({R2.id.ll_top, R2.id.tv_remove, R2.id.tv_update, R2.id.tv_dismiss, R2.id.tv_delete, R2.id.tv_cancel})
    public void onClick(View view) {
        int id = view.getId();
        // The ll_top row takes the tap, not tvTop. It sends the requested new state, so a pinned
        // group sends false.
        if (id == R.id.ll_top) {
            if (listener != null)
                listener.onSetTop(!isTop);
            dismiss();
        } else if (id == R.id.tv_remove) {
            if (listener != null)
                listener.onRemove();
            dismiss();
        } else if (id == R.id.tv_update) {
            if (listener != null)
                listener.onUpdate();
            dismiss();
        } else if (id == R.id.tv_dismiss) {
            if (listener != null)
                listener.onDismiss();
            dismiss();
        } else if (id == R.id.tv_delete) {
            if (listener != null)
                listener.onDelete();
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * One callback per action. With a null listener, each action just closes the dialog.
     */
    public interface OnGroupManageListener {
        void onSetTop(boolean top);

        void onRemove();

        void onUpdate();

        void onDismiss();

        void onDelete();
    }
}
