/*
 * Shelf header that shows an error through its StateView and forwards that view's retry action to
 * an OnErrorClickListener given at construction.
 */
package com.garrolin.appuser.component.header;

import android.content.Context;

import butterknife.BindView;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.component.common.StateView;

/**
 * <p>
 *      书架错误视图
 * </p>
 */
public class ShelfErrorHeader extends BaseView {

    @BindView(R2.id.stateView)
    StateView stateView;
    private OnErrorClickListener listener;

    public ShelfErrorHeader(Context context, OnErrorClickListener listener) {
        super(context, null, 0);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_header_shell_error;
    }

    @Override
    protected void initViews() {
        // notifyRetry reads listener when the retry fires, not now, and ignores a null listener.
        stateView.setOnStateListener(this::notifyRetry);
    }

    private void notifyRetry() {
        if (listener != null) listener.onRetryClick();
    }

    public interface OnErrorClickListener {
        void onRetryClick();
    }

    public void showError(Throwable error) {
        // Skipped when stateView is null, for example after its binding has been cleared.
        if (stateView != null) stateView.showError(error);
    }
}
