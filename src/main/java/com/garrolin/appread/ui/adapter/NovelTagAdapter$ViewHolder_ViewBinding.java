/*
 * Looks up the tag row's single TextView, tv_tag, in the row's view and stores it in a
 * NovelTagAdapter.ViewHolder. unbind clears it and throws if the bindings were already cleared.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class NovelTagAdapter$ViewHolder_ViewBinding implements Unbinder {

    private NovelTagAdapter.ViewHolder target;

    @UiThread
    public NovelTagAdapter$ViewHolder_ViewBinding(NovelTagAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if tv_tag is missing or is not a TextView.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelTagAdapter.ViewHolder target = this.target;
        // A repeat unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTag = null;
    }
}
