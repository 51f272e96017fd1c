/*
 * Wires CircleBarHeader's four view fields and both click targets from a source view, and undoes
 * all of it in unbind. The follow button and cover views are also kept in fields of their own so
 * unbind can detach the listeners installed here. Both listeners route to the header's single
 * onClick.
 */
package com.garrolin.appcommunity.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class CircleBarHeader_ViewBinding implements Unbinder {
    private CircleBarHeader target;

    /**
     * Held only so unbind can remove the listener from this same view.
     */
    private View followTinyView;
    private View viewTagView;

    @UiThread
    public CircleBarHeader_ViewBinding(CircleBarHeader target) {
        this(target, target);
    }

    @UiThread
    public CircleBarHeader_ViewBinding(final CircleBarHeader target, View source) {
        this.target = target;

        target.tvTagBar = Utils.findRequiredViewAsType(source, R.id.tv_tag_bar, "field 'tvTagBar'", TextView.class);
        target.tvDescBar = Utils.findRequiredViewAsType(source, R.id.tv_desc_bar, "field 'tvDescBar'", TextView.class);

        // Found as a plain View first, so one reference serves both the cast for the field and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.follow_tiny, "field 'followTiny' and method 'onClick'");
        // Throws naming followTiny if the view is not a BarFollowButton.
        target.followTiny = Utils.castView(view, R.id.follow_tiny, "field 'followTiny'", BarFollowButton.class);
        followTinyView = view;
        // The debouncing listener drops rapid repeat taps before passing the click on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag' and method 'onClick'");
        target.viewTag = Utils.castView(view, R.id.view_tag, "field 'viewTag'", ImageView.class);
        viewTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleBarHeader target = this.target;
        // unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTagBar = null;
        target.tvDescBar = null;
        target.followTiny = null;
        target.viewTag = null;

        // Removing the listeners drops the anonymous classes that hold the header.
        followTinyView.setOnClickListener(null);
        followTinyView = null;
        viewTagView.setOnClickListener(null);
        viewTagView = null;
    }
}
