/*
 * Base for home-page content sections that render a LibraryFrame through the abstract bindFrame
 * and report item taps to the protected jumpListener, which is set either by a subclass
 * constructor or by setOnJumpListener.
 */
package com.garrolin.apphome.component.library;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.server.entity.home.LibraryFrame;

/**
 * @Description 首页内容基类
 */
public abstract class BaseLibraryView extends BaseView {
    protected OnJumpListener jumpListener;

    public BaseLibraryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void bindFrame(LibraryFrame frame);

    public void setOnJumpListener(OnJumpListener listener) {
        this.jumpListener = listener;
    }
}
