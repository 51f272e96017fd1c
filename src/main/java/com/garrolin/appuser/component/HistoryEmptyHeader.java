/*
 * Header view for an empty history list whose only action is the go button. Tapping it finishes
 * the hosting activity and posts a CodedValue with code 6 on EventBus2.
 */
package com.garrolin.appuser.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.codes.CodedValue;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.view.BaseView;

import bus.EventBus2;

public class HistoryEmptyHeader extends BaseView {
    @BindView(R2.id.tv_go)
    TextView tvGo;

    public HistoryEmptyHeader(@NonNull Context context) {
        this(context, null);
    }

    public HistoryEmptyHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryEmptyHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_header_history_empty;
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R2.id.tv_go)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_go) {
            // When the view's context is not an Activity, such as a wrapped context, the tap does
            // nothing at all, not even the event post.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
                EventBus2.post(new CodedValue<>(6));
            }
        }
    }
}
