/*
 * Inherits everything from BaseRankUserView. The constructors only chain down to the
 * three-argument base constructor, using null attributes and a zero style when those are not
 * given.
 */
package com.garrolin.appread.component.rank;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Podium slot for third place.
 */
public class RankUserViewThird extends BaseRankUserView {

    public RankUserViewThird(@NonNull Context context) {
        this(context, null);
    }

    public RankUserViewThird(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankUserViewThird(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
