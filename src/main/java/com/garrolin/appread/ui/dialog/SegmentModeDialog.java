/*
 * Bottom dialog for choosing one of three paragraph-comment display modes, with a check icon
 * marking the choice. initView marks the mode stored in ReadSettings by its enum ordinal. A tap on
 * a row moves the check, reports the index 0, 1 or 2 to the listener and dismisses. The layout
 * comes from the current background style.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import java.util.List;

/**
 * @Description 段评样式
 */
public class SegmentModeDialog extends BaseBottomDialog {
    @BindView(R2.id.iv_hide)
    ImageView ivHide;
    @BindView(R2.id.iv_end)
    ImageView ivEnd;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.rl_hide)
    RelativeLayout rlHide;
    @BindView(R2.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R2.id.rl_right)
    RelativeLayout rlRight;
    /**
     * Ordered hide, end, right, matching the indices 0, 1 and 2 used by setCurrent and
     * onModeIndex.
     */
    @BindViews({R2.id.iv_hide, R2.id.iv_end, R2.id.iv_right})
    List<ImageView> selects;

    private OnSegmentModeListener listener;

    public SegmentModeDialog(@NonNull Context context, OnSegmentModeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // The background style itself supplies the layout, so each style carries its own look for
        // this dialog.
        return ReadSettings.getInstance().getBgStyle().getSegmentModeLayout();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    private void setCurrent(int index) {
        // Hides every check before showing the chosen one, so only one stays visible; an index
        // outside 0..2 throws.
        for (int i = 0; i < selects.size(); i++) {
            selects.get(i).setVisibility(View.GONE);
        }
        selects.get(index).setVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.rl_hide, R2.id.rl_right, R2.id.rl_end})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_hide) {
            setCurrent(0);
            if (listener != null) {
                // The listener gets the index first, and the dialog closes afterwards; this dialog
                // does not store the mode in ReadSettings itself.
                listener.onModeIndex(0);
            }
            dismiss();
        } else if (id == R.id.rl_end) {
            setCurrent(1);
            if (listener != null) {
                listener.onModeIndex(1);
            }
            dismiss();
        } else if (id == R.id.rl_right) {
            setCurrent(2);
            if (listener != null) {
                listener.onModeIndex(2);
            }
            dismiss();
        }
    }

    @Override
    public void initView() {
        // The stored mode's ordinal picks the check, so the enum's order has to match the order
        // hide, end, right in selects.
        setCurrent(ReadSettings.getInstance().getSegmentMode().ordinal());
    }

    /**
     * Receives the chosen mode index, 0 for hide, 1 for end and 2 for right.
     */
    public interface OnSegmentModeListener {
        // 0 1 2
        void onModeIndex(int selectIndex);
    }
}
