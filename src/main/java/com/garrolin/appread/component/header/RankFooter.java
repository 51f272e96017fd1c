/*
 * A view that only inflates the fans-rank footer layout through BaseView and adds no behaviour of
 * its own.
 */
package com.garrolin.appread.component.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.appread.R;
import com.garrolin.libbase.base.view.BaseView;

/**
 * describe: 排行榜footer
 */
public class RankFooter extends BaseView {

    /**
     * Each shorter constructor passes null attributes and then a zero default style on to the
     * three-argument one.
     */
    public RankFooter(@NonNull Context context) {
        this(context, null);
    }

    public RankFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_footer_fans_rank;
    }
}
