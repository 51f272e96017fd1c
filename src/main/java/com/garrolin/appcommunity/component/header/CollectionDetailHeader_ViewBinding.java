/*
 * Binds CollectionDetailHeader's annotated fields to views found by id in the given source view,
 * and wires the collect view to the header's onClick through Butter Knife's debouncing listener.
 * Each required lookup throws when the view is missing or of the wrong type, naming the field in
 * the message. unbind clears every field and the click listener, and a second call throws.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.user.HeaderView;

public class CollectionDetailHeader_ViewBinding implements Unbinder {
    private CollectionDetailHeader target;

    /**
     * Kept so unbind can remove the click listener after the header's own tvCollect field has been
     * set to null.
     */
    private View collectView;

    @UiThread
    public CollectionDetailHeader_ViewBinding(CollectionDetailHeader target) {
        // Uses the header itself as the search root, so the header must already contain its
        // inflated layout.
        this(target, target);
    }

    @UiThread
    public CollectionDetailHeader_ViewBinding(final CollectionDetailHeader target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewHead = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'viewHead'", HeaderView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        collectView = view;
        // The debouncing listener collapses rapid repeat taps before they reach the header's
        // collect handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", MyRecyclerView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionDetailHeader target = this.target;
        // target is cleared first, so a repeat unbind throws here instead of running on fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.viewHead = null;
        target.tvName = null;
        target.tvCollect = null;
        target.tvDesc = null;
        target.tvCount = null;
        target.rvBooks = null;
        target.tvComment = null;
        target.viewSpace = null;

        collectView.setOnClickListener(null);
        collectView = null;
    }
}
