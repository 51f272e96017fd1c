/*
 * Wires HomePageView's annotated fields to views in its layout by resource id, attaches click
 * handlers, and undoes both in unbind. The constructor looks each view up in the source view and
 * casts it to the field's type. The five clickable views are also kept in private fields and given
 * a debouncing listener that forwards to target.onClick. unbind clears every target field, then
 * removes and drops each click listener, and it can run only once.
 */
package com.garrolin.appcommunity.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;
import com.garrolin.libservice.component.user.SmallYear;
import com.garrolin.libservice.component.user.UserTagView;

public class HomePageView_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private HomePageView target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * own fields have been nulled.
     */
    private View viewTvEdit;

    private View viewViewFollow;

    private View viewLlFollow;

    private View viewLlFans;

    private View viewLlMedal;

    @UiThread
    public HomePageView_ViewBinding(HomePageView target) {
        // Searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public HomePageView_ViewBinding(final HomePageView target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type makes binding fail, and
        // the quoted field name appears in the message.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", MyImageView.class);
        int tvEditId = R.id.tv_edit;
        // Looked up once as a plain View, so the same instance serves the typed field, the
        // listener and the saved reference.
        View tvEditView = Utils.findRequiredView(source, tvEditId, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(tvEditView, tvEditId, "field 'tvEdit'", TextView.class);
        viewTvEdit = tvEditView;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. doClick
        // forwards each accepted click to the shared onClick, which tells the views apart by id.
        tvEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as TinyFollowButton, so the layout must use that class for view_follow.
        int viewFollowId = R.id.view_follow;
        View viewFollowView = Utils.findRequiredView(source, viewFollowId, "field 'viewFollow' and method 'onClick'");
        target.viewFollow = Utils.castView(viewFollowView, viewFollowId, "field 'viewFollow'", TinyFollowButton.class);
        viewViewFollow = viewFollowView;
        viewFollowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.viewGender = Utils.findRequiredViewAsType(source, R.id.viewGender, "field 'viewGender'", SmallGender.class);
        target.viewVip = Utils.findRequiredViewAsType(source, R.id.viewVip, "field 'viewVip'", SmallVip.class);
        target.viewYear = Utils.findRequiredViewAsType(source, R.id.viewYear, "field 'viewYear'", SmallYear.class);
        target.viewLevel = Utils.findRequiredViewAsType(source, R.id.viewLevel, "field 'viewLevel'", SmallLevel.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        int llFollowId = R.id.ll_follow;
        View llFollowView = Utils.findRequiredView(source, llFollowId, "field 'llFollow' and method 'onClick'");
        target.llFollow = Utils.castView(llFollowView, llFollowId, "field 'llFollow'", LinearLayout.class);
        viewLlFollow = llFollowView;
        llFollowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        int llFansId = R.id.ll_fans;
        View llFansView = Utils.findRequiredView(source, llFansId, "field 'llFans' and method 'onClick'");
        target.llFans = Utils.castView(llFansView, llFansId, "field 'llFans'", LinearLayout.class);
        viewLlFans = llFansView;
        llFansView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
        target.llExtra = Utils.findRequiredViewAsType(source, R.id.ll_extra, "field 'llExtra'", LinearLayout.class);
        target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
        target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
        target.tvMedal = Utils.findRequiredViewAsType(source, R.id.tv_medal, "field 'tvMedal'", TextView.class);
        // The medal row's id is ll_medal while the field is named rlMedal; both refer to the same
        // LinearLayout.
        int llMedalId = R.id.ll_medal;
        View llMedalView = Utils.findRequiredView(source, llMedalId, "field 'rlMedal' and method 'onClick'");
        target.rlMedal = Utils.castView(llMedalView, llMedalId, "field 'rlMedal'", LinearLayout.class);
        viewLlMedal = llMedalView;
        llMedalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be nulled first, so any repeat call fails fast.
        HomePageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these are nulled the host no longer points at its views, which is why setUser and
        // setSelf check tvEdit before touching them.
        target.ivBg = null;
        target.tvEdit = null;
        target.viewFollow = null;
        target.tvName = null;
        target.viewGender = null;
        target.viewVip = null;
        target.viewYear = null;
        target.viewLevel = null;
        target.tvFollow = null;
        target.llFollow = null;
        target.tvFans = null;
        target.llFans = null;
        target.tvIntro = null;
        target.ivHead = null;
        target.llExtra = null;
        target.viewUserTag = null;
        target.ivMedal = null;
        target.tvMedal = null;
        target.rlMedal = null;

        // Listeners are removed before the saved references are dropped; otherwise the views would
        // keep forwarding clicks to the target's onClick.
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewViewFollow.setOnClickListener(null);
        viewViewFollow = null;
        viewLlFollow.setOnClickListener(null);
        viewLlFollow = null;
        viewLlFans.setOnClickListener(null);
        viewLlFans = null;
        viewLlMedal.setOnClickListener(null);
        viewLlMedal = null;
    }
}
