/*
 * Connects ShelfCollectionFragment to its inflated layout: the constructor finds the required view
 * with id rv_list under the given root and stores it in the fragment's rvList field, and unbind
 * sets that field back to null.
 */
package com.garrolin.appuser.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class ShelfCollectionFragment_ViewBinding implements Unbinder {

    private ShelfCollectionFragment target;

    @UiThread
    public ShelfCollectionFragment_ViewBinding(ShelfCollectionFragment target, View source) {
        this.target = target;


        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelfCollectionFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rvList = null;
    }
}
