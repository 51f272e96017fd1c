/*
 * Custom header view that hands its layout resource to the base class through getLayoutId.
 * ShelfHeader_ViewBinding assigns the four annotated fields from views in that layout.
 */
package com.garrolin.rb.ui.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.view.BaseView;

public class ShelfHeader extends BaseView {
    @BindView(R.id.tv_read_time)
    TextView tvReadTime;
    @BindView(R.id.view_dot)
    View viewDot;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.view_frame)
    ImageView viewFrame;

    /**
     * Both shorter constructors delegate to the three-argument one, passing null attributes and a
     * zero default style attribute.
     */
    public ShelfHeader(Context context) {
        this(context, null);
    }

    public ShelfHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_shelf;
    }

    public void hide() {
    }

    @Override
    protected void initView() {
    }

}
