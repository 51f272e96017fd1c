/*
 * Draws the end-of-list footer and colours it for day or night. initViews applies ThemeManager's
 * current mode, and setNight can be called again to restyle the footer when the mode changes.
 */
package com.garrolin.apphome.component.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.apphome.R;
import com.garrolin.libbase.base.view.BaseView;

import app.state.ThemeManager;

/**
 * @Description 底块（到底了）
 */
public class LibraryEndView extends BaseView {
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.line_left)
    View lineLeft;
    @BindView(R.id.line_right)
    View lineRight;


    public LibraryEndView(Context context) {
        this(context, null);
    }

    public LibraryEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LibraryEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_end;
    }

    @Override
    protected void initViews() {
        setNight(ThemeManager.getInstance().isNightMode());
    }

    /**
     * Needs the views bound, since it dereferences all four fields.
     */
    public void setNight(boolean isNight) {
        // The background uses its own colour pair, while both divider lines and the text share the
        // text_999 pair, so those three always match.
        rlContent.setBackgroundColor(ContextCompat.getColor(getContext(), isNight ? R.color.color_white_night : R.color.color_bg));
        lineRight.setBackgroundColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_999_night : R.color.text_999));
        lineLeft.setBackgroundColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_999_night : R.color.text_999));
        tv_empty.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_999_night : R.color.text_999));
    }
}
