/*
 * Assigns the three views of a tag row to a BlogTagAdapter.ViewHolder and clears them on unbind.
 * Each lookup is required, so a layout that is missing viewTag, tv_name or tv_desc, or that holds
 * a view of the wrong class, fails in the constructor. A second unbind call throws
 * IllegalStateException because target is already null.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.component.community.TagImageView;

public class BlogTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BlogTagAdapter.ViewHolder target;

    @UiThread
    public BlogTagAdapter$ViewHolder_ViewBinding(BlogTagAdapter.ViewHolder target, View source) {
        this.target = target;

        target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", TagImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlogTagAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewTag = null;
        target.tvName = null;
        target.tvDesc = null;
    }
}
