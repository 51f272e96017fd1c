/*
 * Fills the five view fields of a manga chapter row holder from its root view by id, and nulls
 * them on unbind. It binds no time view, so the night and yellow manga layouts need only tv_title,
 * tv_comment, iv_lock, iv_download and view_line. A missing one makes construction throw.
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

public class VolumeMangaAdapter$ChapterHolder_ViewBinding implements Unbinder {

	private VolumeMangaAdapter.ChapterHolder holder;

	@UiThread

	public VolumeMangaAdapter$ChapterHolder_ViewBinding(VolumeMangaAdapter.ChapterHolder target,
			View source) {
		holder = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
		target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
		target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
		target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
	}

	@Override
	@CallSuper
	public void unbind() {
		// The reference is read and then cleared first, so a repeated unbind throws rather than
		// nulling the fields twice.
		VolumeMangaAdapter.ChapterHolder holder = this.holder;
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.tvTitle = null;
		holder.tvComment = null;
		holder.ivLock = null;
		holder.ivDownload = null;
		holder.viewLine = null;
	}
}
