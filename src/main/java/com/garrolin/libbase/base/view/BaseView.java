/*
 * A base layout that inflates its subclass's layout into itself and binds annotated child views
 * during construction. It then runs its setup hooks the first time it is attached to a window.
 * Setup happens once: initViews, initListeners and initData run in that order on the first attach
 * and are skipped on later reattaches.
 */
package com.garrolin.libbase.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class BaseView extends RelativeLayout {
    protected final String tag = getClass().getSimpleName();
    private boolean          initialized;

    public BaseView(@NonNull Context context) {
        this(context,null);
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs from the constructor before subclass field initializers, so getLayoutId must not
        // depend on subclass fields; inflation comes before bindViews so the children exist to be
        // bound.
        inflate(getContext(),getLayoutId(),this);
        bindViews();
    }

    @CallSuper
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    /**
     * 获取当前布局的layout
     * @return 布局资源ID
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化组件
     */
    protected abstract void initViews();

    /**
     * 数据初始化
     */
    protected void initData() {
    }

    /**
     * 监听初始化
     */
    protected void initListeners() {
    }

    /**
     * Whether or not the view has been initialized.
     *
     * @return true once initialization has started on attach, false otherwise.
     */
    public final boolean isInitialized() {
        return initialized;
    }

    protected void showMessage(String message) {
    }

    private void initialize() {
        if (initialized) {
            return;
        }
        // Set before the hooks run, so isInitialized already returns true while they execute.
        initialized = true;
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initialize();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
