/*
 * Fills a collection row holder's title, count and selection-icon fields from the row view, and
 * clears them on unbind. Unlike the activity bindings, it receives the row view directly and does
 * no window lookup. Each field must exist with its stated type, or binding throws.
 */
package com.garrolin.appuser.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class AddCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddCollectionAdapter.ViewHolder target;

    @UiThread
    public AddCollectionAdapter$ViewHolder_ViewBinding(AddCollectionAdapter.ViewHolder target,
                                                       View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCollectionAdapter.ViewHolder target = this.target;
        // Unbinding the same holder twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCount = null;
        target.ivSelect = null;
    }
}
