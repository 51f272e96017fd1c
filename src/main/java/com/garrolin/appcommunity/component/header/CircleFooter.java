/*
 * Inflates a fixed footer layout through BaseView's getLayoutId hook and adds no behaviour of its
 * own. All three constructors chain to the three-argument one, and initViews is left empty, so the
 * layout's contents are shown unchanged.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.view.BaseView;

public class CircleFooter extends BaseView {

    public CircleFooter(@NonNull Context context) {
        this(context, null);
    }

    public CircleFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_foot_circle;
    }

    @Override
    protected void initViews() {

    }
}
