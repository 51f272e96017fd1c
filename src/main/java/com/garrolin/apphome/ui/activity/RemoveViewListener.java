/*
 * Removes the child at index 2 of HomeActivity's root layout when an animation ends, which removes
 * the overlay that the theme-switch event inserted at that index.
 */
package com.garrolin.apphome.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画结束后移除根布局中索引为 2 的覆盖视图。
 */
class RemoveViewListener extends AnimatorListenerAdapter {

    private final HomeActivity activity;

    RemoveViewListener(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.rlRoot.removeViewAt(2);
    }
}
