/*
 * Shows a static empty-comment layout supplied by getLayoutId through BaseView's inflation, with
 * no bound views, data or listeners. The constructors chain down to the three-argument one, and
 * initViews does nothing.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.view.BaseView;

public class EmptyCommentView extends BaseView {

    public EmptyCommentView(Context context) {
        this(context, null);
    }

    public EmptyCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_view_comment_empty;
    }

    @Override
    protected void initViews() {

    }
}
