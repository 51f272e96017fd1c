/*
 * Connects BlogImageView's image field to the ImageView inside a source view and nulls it on
 * unbind, which is allowed once per binding.
 */
package com.garrolin.appcommunity.component;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class BlogImageView_ViewBinding implements Unbinder {
    private BlogImageView target;

    @UiThread
    public BlogImageView_ViewBinding(BlogImageView target) {
        this(target, target);
    }

    @UiThread
    public BlogImageView_ViewBinding(BlogImageView target, View source) {
        this.target = target;

        // Throws with a message naming ivBlog if the id is missing or its view is not an
        // ImageView.
        target.ivBlog = Utils.findRequiredViewAsType(source, R.id.iv_blog, "field 'ivBlog'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlogImageView target = this.target;
        // A second unbind is rejected here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBlog = null;
    }
}
