/*
 * A bottom sheet for picking a reading timer from six fixed rows. initView marks the row whose
 * index is stored in ReadSettings. A row click moves the mark, passes that row's minute count to
 * the listener, saves the row index back to ReadSettings and closes the dialog. The six check
 * images in selects and the six click rows share one index order, 0 to 5, which is also the saved
 * index.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import java.util.List;

public class TimingDialog extends BaseBottomDialog {

    /**
     * The images are bound in this order, so a list position equals the timing index kept in
     * ReadSettings. Every layout returned by getLayoutId must contain all six ids.
     */
    @BindViews({R.id.iv_none, R.id.iv_quarter, R.id.iv_half, R.id.iv_most, R.id.iv_hour, R.id.iv_ninety})
    List<ImageView> selects;

    /**
     * May be null; onClick checks it before each call.
     */
    private OnTimingListener listener;

    public TimingDialog(@NonNull Context context, OnTimingListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Hides every mark, then shows only the one at current. current must be 0 to 5, or get throws
     * IndexOutOfBoundsException.
     */
    private void setCurrent(int current) {
        for (int i = 0; i < selects.size(); i++) {
            selects.get(i).setVisibility(View.GONE);
        }
        selects.get(current).setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_none, R.id.rl_quarter, R.id.rl_half, R.id.rl_most, R.id.rl_hour, R.id.rl_ninety})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_none) {
            setCurrent(0);
            if (listener != null) listener.onTiming(0);
            ReadSettings.getInstance().setTimingIndex(0);
            dismiss();
        } else if (view.getId() == R.id.rl_quarter) {
            setCurrent(1);
            if (listener != null) listener.onTiming(15);
            ReadSettings.getInstance().setTimingIndex(1);
            dismiss();
        } else if (view.getId() == R.id.rl_half) {
            setCurrent(2);
            if (listener != null) listener.onTiming(30);
            ReadSettings.getInstance().setTimingIndex(2);
            dismiss();
        } else if (view.getId() == R.id.rl_most) {
            setCurrent(3);
            if (listener != null) listener.onTiming(45);
            ReadSettings.getInstance().setTimingIndex(3);
            dismiss();
        } else if (view.getId() == R.id.rl_hour) {
            setCurrent(4);
            if (listener != null) listener.onTiming(60);
            ReadSettings.getInstance().setTimingIndex(4);
            dismiss();
        } else if (view.getId() == R.id.rl_ninety) {
            setCurrent(5);
            if (listener != null) listener.onTiming(90);
            ReadSettings.getInstance().setTimingIndex(5);
            dismiss();
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // This reads selects, so it needs the views already bound.
        setCurrent(ReadSettings.getInstance().getTimingIndex());
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the active background style, so each style supplies its own timing
        // layout with the same ids.
        return ReadSettings.getInstance().getBgStyle().getTimingLayout();
    }

    public interface OnTimingListener{
        void onTiming(int minute);
    }
}
