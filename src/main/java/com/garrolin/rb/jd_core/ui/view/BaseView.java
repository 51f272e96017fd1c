/*
 * Base for RelativeLayout compound views. The three-argument constructor inflates the subclass
 * layout into this view and binds its fields. On first attachment it runs initView, then
 * initListener, then initData, exactly once.
 */
package com.garrolin.rb.jd_core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseView extends RelativeLayout {
    /**
     * Holds the runtime subclass's simple name, not BaseView.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Never reset, so detaching and reattaching does not repeat initialisation.
     */
    private boolean mIsCreated;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only this constructor inflates and binds. The one- and two-argument constructors delegate
     * to it.
     */
    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getLayoutId runs from the super constructor before subclass field initialisers, so it
        // must not rely on subclass instance fields.
        inflate(getContext(), getLayoutId(), this);
        findView();
    }

    protected abstract int getLayoutId();

    private void onCreate() {
        if (mIsCreated)
            return;

        mIsCreated = true;

        initView();
        initListener();
        initData();
    }

    public final boolean isCreated() {
        return mIsCreated;
    }

    protected void findView() {
        ButterKnife.bind(this);
    }

    protected abstract void initView();

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Initialisation waits for attachment, so subclasses can use bound views and the window in
        // initView.
        onCreate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
