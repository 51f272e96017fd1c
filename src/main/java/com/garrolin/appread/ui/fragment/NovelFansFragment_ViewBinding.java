/*
 * Copies four views from a NovelFansFragment's layout into that fragment's fields, then clears
 * them again. The constructor finds each view by id inside the given root view, casts it to the
 * field's type and assigns it. unbind() drops those references so the fragment no longer holds the
 * views, and it can run once per binding.
 */
package com.garrolin.appread.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.appread.R;
import com.garrolin.appread.component.header.RankHeader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class NovelFansFragment_ViewBinding implements Unbinder {
    private NovelFansFragment fragment;

    @UiThread
    public NovelFansFragment_ViewBinding(NovelFansFragment target, View source) {
        // The target is kept so unbind() knows whose fields to clear.
        this.fragment = target;

        // Each lookup is a required one, so the root view must contain all four ids with views of
        // the stated types.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.mHeader, "field 'mHeader'", RankHeader.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelFansFragment fragment = this.fragment;
        // A null target means unbind() already ran, so a second call throws rather than passing
        // silently.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's own reference is cleared before the fields, so the binding keeps nothing
        // of the fragment after this call.
        this.fragment = null;

        fragment.rvList = null;
        fragment.mHeader = null;
        fragment.appBarLayout = null;
        fragment.rlEmpty = null;
    }
}
