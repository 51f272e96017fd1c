/*
 * Full-screen image preview screen built on the preview library's activity. It supplies its own
 * layout, gives a black status bar with light icons, counts each page open in analytics, and gates
 * the back key.
 */
package com.garrolin.libservice.component.preview;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.wight.PhotoViewPager;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helper.manager.ClickThrottle;

import analytics.UmengEvents;

public class PreviewActivity extends GPreviewActivity {
    @Override
    public PhotoViewPager getViewPager() {
        // Falls back to a new pager bound to this activity when the base class has none yet, so
        // callers never get null.
        if (super.getViewPager() != null) {
            return super.getViewPager();
        }
        return new PhotoViewPager(this);
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen when the shared click throttle, asked with 400, allows it.
        if (ClickThrottle.getInstance().isClickAllowedAfter(400)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.color_black).init();
        setContentLayout();
        UmengEvents.trackPageCount("图片预览");
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_preview;
    }
}
