/*
 * A header view that only inflates the blog-book layout. It binds no fields and adds no behaviour
 * beyond what BaseView provides.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.view.BaseView;

public class BlogBookHeader extends BaseView {

    public BlogBookHeader(Context context) {
        this(context, null);
    }

    public BlogBookHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlogBookHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_blog_book;
    }

    /**
     * Left empty, so the header shows the layout exactly as it is inflated.
     */
    @Override
    protected void initViews() {

    }
}
