/*
 * Fills the four view fields of a VolumeHolder from the row's inflated view, matching each by
 * resource id and required class, and nulls them again on unbind.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class CustomAdapter$VolumeHolder_ViewBinding implements Unbinder {
    private CustomAdapter.VolumeHolder target;

    @UiThread
    public CustomAdapter$VolumeHolder_ViewBinding(CustomAdapter.VolumeHolder target, View source) {
        this.target = target;

        // The tv_title and tv_state ids are shared with the chapter row, but here they resolve
        // inside the volume row's own view tree.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.rlVolume = Utils.findRequiredViewAsType(source, R.id.rl_volume, "field 'rlVolume'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomAdapter.VolumeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind throws at the null check instead of
        // nulling the fields a second time.
        this.target = null;

        target.tvTitle = null;
        target.tvState = null;
        target.ivSelect = null;
        target.rlVolume = null;
    }
}
