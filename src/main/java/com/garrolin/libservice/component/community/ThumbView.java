/*
 * Inflates view_thumb and starts its Lottie animation while the view sets itself up, so showing
 * the view is enough to play the thumb.
 */
package com.garrolin.libservice.component.community;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

/**
 * The like ("thumb") animation that ThumbDialog shows for a moment.
 */
public class ThumbView extends BaseView {
    /**
     * initViews plays this, so it must already be bound from the layout when initViews runs.
     */
    @BindView(R2.id.animation_view)
    LottieAnimationView mAnimationView;

    public ThumbView(Context context) {
        this(context, null);
    }

    public ThumbView(Context context, AttributeSet attrs) {
        // Passes style 0, so only the attributes given here style the view.
        super(context, attrs, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_thumb;
    }

    @Override
    protected void initViews() {
        mAnimationView.playAnimation();
    }
}
