/*
 * Shows a full-area placeholder in one of three states (empty, a custom message, or an error with
 * a retry link) or hides itself. Each show method makes the view and its inner layout visible,
 * then sets the text, the icon and whether retry is shown. A retry tap is forwarded to the
 * listener registered with setOnStateListener. The empty text can be set through the
 * text_empty_string XML attribute.
 */
package com.garrolin.libservice.component.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class StateView extends BaseView {

    @BindView(R2.id.iv_state)
    ImageView ivState;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_retry)
    TextView tvRetry;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Default empty text. showEmpty also falls back to this literal whenever the attribute leaves
     * the field null or empty.
     */
    private String emptyText = "暂无内容";
    private StateView.OnStateListener stateListener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.StateView);
        // getString returns null when the attribute is absent, which overwrites the default;
        // showEmpty guards against that.
        emptyText = typedArray.getString(R.styleable.StateView_text_empty_string);
        // Returns the TypedArray to the system pool, so it must not be read after this call.
        typedArray.recycle();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_state;
    }

    public void showEmpty() {
        setVisibility(VISIBLE);
        llEmpty.setVisibility(VISIBLE);
        tvRetry.setVisibility(GONE);
        tvState.setText(TextUtils.isEmpty(emptyText) ? "暂无内容" : emptyText);
        ivState.setImageResource(R.drawable.icon_state_empty);
    }

    /**
     * Uses the same layout as showEmpty but with caller-supplied text and no fallback, so a null
     * or empty msg shows a blank label.
     */
    public void showMessage(String msg) {
        setVisibility(VISIBLE);
        llEmpty.setVisibility(VISIBLE);
        tvRetry.setVisibility(GONE);
        tvState.setText(msg);
        ivState.setImageResource(R.drawable.icon_state_empty);
    }

    /**
     * Starts from a generic error text and the error icon. Only a ServerException replaces the
     * text with its message, and a response code equal to the value below also swaps in the
     * network icon. This is the only state in which retry is visible.
     */
    public void showError(Throwable e) {
        setVisibility(VISIBLE);
        llEmpty.setVisibility(VISIBLE);
        tvRetry.setVisibility(VISIBLE);
        tvState.setText("页面找不到啦");
        ivState.setImageResource(R.drawable.icon_state_error);
        if (e instanceof ServerException) {
            ServerException ex = (ServerException) e;
            tvState.setText(ex.getMessage());
            // 网络错误码
            if (ex.getResponseCode() == 16384) {
                ivState.setImageResource(R.drawable.icon_state_net);
            }
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    @OnClick({R2.id.tv_state, R2.id.tv_retry})
    public void onClick(View view) {
        int id = view.getId();
        // A tap on the label itself does nothing.
        if (id == R.id.tv_state) {

        } else if (id == R.id.tv_retry) {
            // Without a registered listener, a retry tap is ignored.
            if (stateListener != null)
                stateListener.onStateRetry();
        }
    }

    public void setOnStateListener(StateView.OnStateListener onStateListener) {
        this.stateListener = onStateListener;
    }

    public interface OnStateListener {
        void onStateRetry();
    }
}
