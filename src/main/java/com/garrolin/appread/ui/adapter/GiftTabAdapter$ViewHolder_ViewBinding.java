/*
 * Wires the two views a GiftTabAdapter.ViewHolder draws with by looking up tv_text as a TextView
 * and view_line as a plain View in the row's view, and releases them again in unbind; it is the
 * Unbinder that ButterKnife.bind looks up for that holder.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class GiftTabAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields were filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private GiftTabAdapter.ViewHolder target;

    @UiThread
    public GiftTabAdapter$ViewHolder_ViewBinding(GiftTabAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // mismatched row layout fails as soon as the holder is created.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftTabAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvText = null;
        target.viewLine = null;
    }
}
