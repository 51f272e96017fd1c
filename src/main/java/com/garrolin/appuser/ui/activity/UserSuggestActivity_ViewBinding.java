/*
 * Links UserSuggestActivity's four view fields to views found by id, and sends clicks on the
 * submit view to the activity's onClick. unbind undoes both. The one-argument constructor searches
 * the activity window's decor view. The click listener is ButterKnife's debouncing listener, which
 * drops taps that arrive too close together.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.LimitEditText;

public class UserSuggestActivity_ViewBinding implements Unbinder {
    private UserSuggestActivity target;

    private View submitView;

    @UiThread
    public UserSuggestActivity_ViewBinding(UserSuggestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserSuggestActivity_ViewBinding(final UserSuggestActivity target, View source) {
        this.target = target;

        View view;
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", LimitEditText.class);
        // The submit view is looked up once, then cast to TextView. It is also kept in submitView
        // so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSuggestActivity target = this.target;
        // A second call to unbind fails at once instead of silently clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.etSuggest = null;
        target.etContact = null;
        target.tvSubmit = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
