/*
 * Binds the title, state icon and divider of a manga volume header row into its holder, and
 * releases them on unbind. These rows use the page style's volume layout, so the same three ids
 * are required there.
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

public class VolumeMangaAdapter$VolumeHolder_ViewBinding implements Unbinder {

	private VolumeMangaAdapter.VolumeHolder holder;

	@UiThread

	public VolumeMangaAdapter$VolumeHolder_ViewBinding(VolumeMangaAdapter.VolumeHolder target, View source) {
		holder = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
		target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
	}

	@Override
	@CallSuper
	public void unbind() {
		VolumeMangaAdapter.VolumeHolder holder = this.holder;
		// Null here means unbind has already run once, so the call throws instead of clearing
		// anything.
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.tvTitle = null;
		holder.ivState = null;
		holder.viewLine = null;
	}
}
