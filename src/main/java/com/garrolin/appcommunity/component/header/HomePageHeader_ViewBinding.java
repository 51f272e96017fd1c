/*
 * Assigns HomePageHeader's avatar, name, tag and follow views from the source view by id, failing
 * with the field name when one is missing or mistyped. It routes debounced taps on the follow
 * button to the header's no-argument onClick. unbind sets those fields to null and detaches the
 * listener, and a second call throws.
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
import com.garrolin.appcommunity.component.TinyFollowButton;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.UserTagView;

public class HomePageHeader_ViewBinding implements Unbinder {
    private HomePageHeader target;

    /**
     * Held so unbind can detach the listener after the header's viewFollowBar field has been set
     * to null.
     */
    private View followView;

    @UiThread
    public HomePageHeader_ViewBinding(HomePageHeader target) {
        this(target, target);
    }

    @UiThread
    public HomePageHeader_ViewBinding(final HomePageHeader target, View source) {
        this.target = target;

        target.ivHeadBar = Utils.findRequiredViewAsType(source, R.id.iv_head_bar, "field 'ivHeadBar'", HeaderView.class);
        target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tv_name_bar, "field 'tvNameBar'", TextView.class);
        target.userTagView = Utils.findRequiredViewAsType(source, R.id.view_tag_header, "field 'userTagView'", UserTagView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.viewFollowBar, "field 'viewFollowBar' and method 'onClick'");
        target.viewFollowBar = Utils.castView(view, R.id.viewFollowBar, "field 'viewFollowBar'", TinyFollowButton.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The tapped view is dropped because the header's handler takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageHeader target = this.target;
        // target is cleared first, so repeated unbind calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadBar = null;
        target.tvNameBar = null;
        target.userTagView = null;
        target.viewFollowBar = null;

        followView.setOnClickListener(null);
        followView = null;
    }
}
