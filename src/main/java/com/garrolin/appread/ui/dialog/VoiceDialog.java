/*
 * A bottom sheet for choosing one of eight voices, split between two tabbed panels. initView reads
 * the stored speak index from ReadSettings, marks that row and opens the panel that holds it:
 * indices 0 to 3 open the quality panel, and 4 to 7 open the standard panel. Tapping a tab swaps
 * panels and leaves the dialog open. Tapping a row reports its index to the listener and closes
 * the dialog.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import java.util.List;

public class VoiceDialog extends BaseBottomDialog {
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.ll_quality)
    LinearLayout llQuality;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.ll_standard)
    LinearLayout llStandard;

    /**
     * The images are bound in this order, so a list position matches the speak index from
     * ReadSettings.
     */
    @BindViews({R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_six, R.id.iv_seven, R.id.iv_eight})
    List<ImageView> selects;

    /**
     * May be null; each row click checks it before calling.
     */
    private OnVoiceListener listener;

    public VoiceDialog(@NonNull Context context, OnVoiceListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Selects one tab label and deselects the other, and shows exactly one of the two panels. The
     * tabs and panels therefore always stay in step.
     */
    private void updateQuality(boolean isQuality) {
        tvQuality.setSelected(isQuality);
        tvStandard.setSelected(!isQuality);
        llQuality.setVisibility(isQuality ? View.VISIBLE : View.GONE);
        llStandard.setVisibility(isQuality ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides all eight marks and shows only the one at current. current must be 0 to 7, or get
     * throws IndexOutOfBoundsException.
     */
    private void setCurrent(int current) {
        for (int i = 0; i < selects.size(); i++) {
            selects.get(i).setVisibility(View.GONE);
        }
        selects.get(current).setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the active background style, and it must contain every id that the
        // binder looks up.
        return ReadSettings.getInstance().getBgStyle().getVoiceLayout();
    }

    @Override
    public void initView() {
        // The same stored index drives both calls. For example, index 5 shows iv_six, and because
        // 5 is not below 4 it opens the standard panel.
        setCurrent(ReadSettings.getInstance().getSpeakIndex());
        updateQuality(ReadSettings.getInstance().getSpeakIndex() < 4);
    }

    @OnClick({R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five, R.id.rl_six, R.id.rl_seven, R.id.rl_eight, R.id.tv_standard, R.id.tv_quality})
    public void onClick(View view) {
        // A row click passes its 0-based position to the listener and closes the dialog. It does
        // not move the mark or write to ReadSettings. The two tab ids only switch panels and never
        // close the dialog.
        if (view.getId() == R.id.rl_one) {
            if (listener!=null)
                listener.onVoice(0);
            dismiss();
        }else if (view.getId() == R.id.rl_two) {
            if (listener!=null)
                listener.onVoice(1);
            dismiss();
        }else if (view.getId() == R.id.rl_three) {
            if (listener!=null)
                listener.onVoice(2);
            dismiss();
        }else if (view.getId() == R.id.rl_four) {
            if (listener!=null)
                listener.onVoice(3);
            dismiss();
        }else if (view.getId() == R.id.rl_five) {
            if (listener!=null)
                listener.onVoice(4);
            dismiss();
        }else if (view.getId() == R.id.rl_six) {
            if (listener!=null)
                listener.onVoice(5);
            dismiss();
        }else if (view.getId() == R.id.rl_seven) {
            if (listener!=null)
                listener.onVoice(6);
            dismiss();
        }else if (view.getId() == R.id.rl_eight) {
            if (listener!=null)
                listener.onVoice(7);
            dismiss();
        }else if (view.getId() == R.id.tv_standard) {
            updateQuality(false);
        }else if (view.getId() == R.id.tv_quality) {
            updateQuality(true);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    /**
     * id is the row position, from 0 to 7, in the order of rl_one to rl_eight.
     */
    public interface OnVoiceListener {
        void onVoice(int id);
    }
}
