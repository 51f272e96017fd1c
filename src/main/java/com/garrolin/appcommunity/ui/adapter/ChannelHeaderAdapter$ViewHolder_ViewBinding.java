/*
 * Assigns the single poster image of a ChannelHeaderAdapter.ViewHolder from its row layout and
 * nulls it on unbind. The lookup throws if iv_poster is missing or is not a MyImageView. unbind
 * throws IllegalStateException when called a second time.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.MyImageView;

public class ChannelHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChannelHeaderAdapter.ViewHolder target;

    @UiThread
    public ChannelHeaderAdapter$ViewHolder_ViewBinding(ChannelHeaderAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelHeaderAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivPoster = null;
    }
}
