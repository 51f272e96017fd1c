/*
 * A loading indicator whose layout holds a Lottie view; on its first attach it sets that view to
 * loop the loading.json animation and starts playing it.
 */
package com.garrolin.libbase.component;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrolin.libbase.R;
import com.garrolin.libbase.R2;
import com.garrolin.libbase.base.view.BaseView;

public class LoadingView extends BaseView {
        /**
         * Filled in by the binding during BaseView construction, so it is already set when
         * initViews runs on attach.
         */
        @BindView(R2.id.animation_view)
        LottieAnimationView mAnimationView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_loading;
    }

    @Override
    protected void initViews() {
            mAnimationView.loop(true);
            // Loaded by name from the app's assets.
            mAnimationView.setAnimation("loading.json");
            mAnimationView.playAnimation();

    }
}
