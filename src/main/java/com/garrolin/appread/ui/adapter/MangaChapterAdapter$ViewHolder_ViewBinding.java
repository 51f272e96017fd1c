/*
 * Looks up the chapter row's title TextView and its lock and download ImageViews by id in the
 * row's view and stores them in a MangaChapterAdapter.ViewHolder. unbind clears those fields and
 * the stored holder.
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

public class MangaChapterAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private MangaChapterAdapter.ViewHolder target;

    @UiThread
    public MangaChapterAdapter$ViewHolder_ViewBinding(MangaChapterAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so a row layout
        // lacking any of the three views fails when the holder is made.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MangaChapterAdapter.ViewHolder target = this.target;
        // Calling unbind a second time is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.ivLock = null;
        target.ivDownload = null;
    }
}
