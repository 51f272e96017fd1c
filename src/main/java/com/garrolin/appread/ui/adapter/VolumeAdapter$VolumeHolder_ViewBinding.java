/*
 * Binds the three views of a volume header row into its holder by id, and nulls them on unbind so
 * the holder stops referring to the row's views. Each volume layout must contain tv_title,
 * iv_state and view_line, or the required lookup throws IllegalStateException.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class VolumeAdapter$VolumeHolder_ViewBinding implements Unbinder {

	private VolumeAdapter.VolumeHolder holder;

	@UiThread

	public VolumeAdapter$VolumeHolder_ViewBinding(VolumeAdapter.VolumeHolder target, View source) {
		holder = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
		target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
	}

	@Override
	@CallSuper
	public void unbind() {
		VolumeAdapter.VolumeHolder holder = this.holder;
		// A second unbind call throws here, because the first one left the holder reference null.
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.tvTitle = null;
		holder.ivState = null;
		holder.viewLine = null;
	}
}
