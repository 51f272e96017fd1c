/*
 * Adds nothing to CenteredImageSpan; the constructor passes the drawable and alignment straight
 * through.
 */
package com.garrolin.libbase.component;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * The icon before a title (shelf top mark): a centred image span.
 */
public class IconSpan extends CenteredImageSpan {

    public IconSpan(@NonNull Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
