/*
 * Looks up a recommendation row's poster ImageView and its title and author TextViews by id and
 * stores them in a NovelRecAdapter.ViewHolder. unbind clears them and the stored holder, and
 * throws if it is called twice.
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

public class NovelRecAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private NovelRecAdapter.ViewHolder target;

    @UiThread
    public NovelRecAdapter$ViewHolder_ViewBinding(NovelRecAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or its view is not the expected type, so a
        // broken row layout fails when the holder is created rather than when data is shown.
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelRecAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivPoster = null;
        target.tvTitle = null;
        target.tvAuthor = null;
    }
}
