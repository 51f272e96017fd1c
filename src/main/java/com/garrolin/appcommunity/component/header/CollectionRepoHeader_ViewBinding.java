/*
 * Finds the three sort tabs in the source view and stores each in its own field and in the views
 * list, then routes taps on each through Butter Knife's debouncing listener to the header's
 * onClick. Required lookups throw when an id is missing or has the wrong type. unbind clears every
 * field and all three click listeners, and calling it twice throws.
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

public class CollectionRepoHeader_ViewBinding implements Unbinder {
    private CollectionRepoHeader target;

    /**
     * Separate references to the clickable views let unbind detach the listeners once the header's
     * fields are null.
     */
    private View hotView;
    private View collectView;
    private View latestView;

    @UiThread
    public CollectionRepoHeader_ViewBinding(CollectionRepoHeader target) {
        this(target, target);
    }

    @UiThread
    public CollectionRepoHeader_ViewBinding(final CollectionRepoHeader target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
        target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
        hotView = view;
        // Each tab gets its own listener, but all of them call the same onClick, which tells them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_latest, "field 'tvLatest' and method 'onClick'");
        target.tvLatest = Utils.castView(view, R.id.tv_latest, "field 'tvLatest'", TextView.class);
        latestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The list is filled by looking up the same ids again, so it holds the same view objects
        // as the single fields, in the order setCurrent expects.
        target.views = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'views'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'views'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_latest, "field 'views'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionRepoHeader target = this.target;
        // Setting target to null before clearing the fields makes a repeat unbind throw rather
        // than run on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHot = null;
        target.tvCollect = null;
        target.tvLatest = null;
        target.views = null;

        hotView.setOnClickListener(null);
        hotView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        latestView.setOnClickListener(null);
        latestView = null;
    }
}
