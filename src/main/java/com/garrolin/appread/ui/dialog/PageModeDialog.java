/*
 * Bottom dialog that lets the reader pick one of five page-turn modes, marks the chosen row and
 * reports its index. Each row tap maps to a position in the parallel selects and selectsTvs lists.
 * setCurrent shows the check icon and selects the label at that position, then notifies the
 * listener, and the dialog closes. On opening, initView marks the stored mode the same way, so the
 * listener also fires once with the current index.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import java.util.List;

/**
 * 翻页模式弹窗
 *
 */
public class PageModeDialog extends BaseBottomDialog {

    @BindView(R2.id.iv_none)
    ImageView ivNone;
    @BindView(R2.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R2.id.iv_cover)
    ImageView ivCover;
    @BindView(R2.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R2.id.iv_vertical)
    ImageView ivVertical;
    @BindView(R2.id.rl_vertical)
    RelativeLayout rlVertical;
    @BindView(R2.id.iv_simulate)
    ImageView ivSimulate;
    @BindView(R2.id.rl_simulate)
    RelativeLayout rlSimulate;
    @BindView(R2.id.iv_scroll)
    ImageView ivScroll;
    @BindView(R2.id.rl_scroll)
    RelativeLayout rlScroll;
    /**
     * Position in this list is the index passed to setCurrent and to the listener: none 0, cover
     * 1, scroll 2, simulate 3, vertical 4. It must stay aligned with selectsTvs and with the
     * branches of onClick.
     */
    @BindViews({
            R2.id.iv_none,
            R2.id.iv_cover,
            R2.id.iv_scroll,
            R2.id.iv_simulate,
            R2.id.iv_vertical})
    List<ImageView> selects;
    @BindViews({
            R2.id.tv_none,
            R2.id.tv_cover,
            R2.id.tv_scroll,
            R2.id.tv_simulate,
            R2.id.tv_vertical
    })
    List<TextView> selectsTvs;

    private OnPageModeListener listener;

    public PageModeDialog(@NonNull Context context, OnPageModeListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Row ids map to list positions, not to declaration order, so the vertical row gives 4 and the
     * scroll row gives 2; each branch marks its row first, then dismisses.
     */
    @OnClick({R2.id.rl_none,
            R2.id.rl_cover,
            R2.id.rl_vertical,
            R2.id.rl_simulate,
            R2.id.rl_scroll})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_none) {
            setCurrent(0);
            dismiss();
        } else if (id == R.id.rl_cover) {
            setCurrent(1);
            dismiss();
        } else if (id == R.id.rl_vertical) {
            setCurrent(4);
            dismiss();
        } else if (id == R.id.rl_simulate) {
            setCurrent(3);
            dismiss();
        } else if (id == R.id.rl_scroll) {
            setCurrent(2);
            dismiss();
        }
    }

    /**
     * Every icon and label is cleared before one is marked, so exactly one row stays marked; index
     * must lie in 0..4 or the list lookup throws.
     */
    private void setCurrent(int index) {
        for (int i = 0; i < selects.size(); i++) {
            selects.get(i).setVisibility(View.GONE);
            selectsTvs.get(i).setSelected(false);

        }
        selects.get(index).setVisibility(View.VISIBLE);
        selectsTvs.get(index).setSelected(true);
        if (listener != null) {
            listener.onPageMode(index);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The scroll flag is checked separately and wins over the stored PageMode, forcing index
        // 2; otherwise the enum ordinal is used directly as a list position.
        PageMode mode = ReadSettings.getInstance().getPageMode();
        if (ReadSettings.getInstance().isModeScroll()) {
            setCurrent(2);
        } else {
            setCurrent(mode.ordinal());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // The layout depends on the background style, so each such layout must contain all five
        // row, icon and label ids bound here.
        return ReadSettings.getInstance().getBgStyle().getPageModeLayout();
    }

    public interface OnPageModeListener {
        void onPageMode(int mode);
    }

}
