/*
 * Fills a chapter row holder's view fields by looking up each id under the given root view, and
 * clears them again on unbind. The holder's constructor triggers the fill through
 * ButterKnife.bind, which finds this class by the holder's name. A missing id makes the lookup
 * throw, naming the quoted field in the message, so every layout inflated for chapter rows must
 * contain all six ids.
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

public class VolumeAdapter$ChapterHolder_ViewBinding implements Unbinder {

	private VolumeAdapter.ChapterHolder holder;

	@UiThread

	public VolumeAdapter$ChapterHolder_ViewBinding(VolumeAdapter.ChapterHolder target,
			View source) {
		holder = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
		target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
		target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
		target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
	}

	@Override
	@CallSuper
	public void unbind() {
		VolumeAdapter.ChapterHolder holder = this.holder;
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The reference is cleared before the fields, so a second unbind hits the null check and
		// throws instead of passing silently.
		this.holder = null;

		holder.tvTitle = null;
		holder.tvTime = null;
		holder.tvComment = null;
		holder.ivLock = null;
		holder.ivDownload = null;
		holder.viewLine = null;
	}
}
