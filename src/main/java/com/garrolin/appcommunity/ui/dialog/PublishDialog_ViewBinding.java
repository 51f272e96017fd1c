/*
 * Attaches debouncing click listeners to the collection, post and close views of a PublishDialog,
 * each forwarding to its onClick, and keeps the three views so unbind can detach them. No dialog
 * fields are written, so unbind clears only the listeners and its own references.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class PublishDialog_ViewBinding implements Unbinder {
    private PublishDialog target;

    private View collectionView;
    private View postView;
    private View closeView;

    @UiThread
    public PublishDialog_ViewBinding(PublishDialog target) {
        this(target, target);
    }

    @UiThread
    public PublishDialog_ViewBinding(final PublishDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: if the inflated day or night layout lacks one of these ids,
        // findRequiredView throws and the binding is never completed.
        collectionView = view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        postView = view = Utils.findRequiredView(source, R.id.tv_post, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        closeView = view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishDialog target = this.target;
        // Because target is nulled before the views are released, a second unbind throws rather
        // than dereferencing null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        collectionView.setOnClickListener(null);
        collectionView = null;
        postView.setOnClickListener(null);
        postView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
