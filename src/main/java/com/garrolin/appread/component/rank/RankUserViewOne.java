/*
 * Adds nothing to BaseRankUserView. The shorter constructors fill in null attributes and a zero
 * default style, so creating it in code or from XML ends in the same base constructor.
 */
package com.garrolin.appread.component.rank;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Podium slot for first place.
 */
public class RankUserViewOne extends BaseRankUserView {

    public RankUserViewOne(@NonNull Context context) {
        this(context, null);
    }

    public RankUserViewOne(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankUserViewOne(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
