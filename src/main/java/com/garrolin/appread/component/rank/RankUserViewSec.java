/*
 * A plain subclass of BaseRankUserView with no behaviour of its own. The two shorter constructors
 * chain to the full one with null attributes and style 0 before reaching the base.
 */
package com.garrolin.appread.component.rank;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Podium slot for second place.
 */
public class RankUserViewSec extends BaseRankUserView {

    public RankUserViewSec(@NonNull Context context) {
        this(context, null);
    }

    public RankUserViewSec(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankUserViewSec(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
