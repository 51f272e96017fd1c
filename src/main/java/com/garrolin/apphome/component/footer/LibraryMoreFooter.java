/*
 * A footer view with no behaviour of its own: it supplies the home_footer_library_more layout
 * through getLayoutId and has nothing to set up in initViews.
 */
package com.garrolin.apphome.component.footer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.apphome.R;
import com.garrolin.libbase.base.view.BaseView;

public class LibraryMoreFooter extends BaseView {

    public LibraryMoreFooter(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one with a null attribute set and
        // a zero default style.
        this(context, null);
    }

    public LibraryMoreFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LibraryMoreFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_footer_library_more;
    }

    @Override
    protected void initViews() {

    }
}
