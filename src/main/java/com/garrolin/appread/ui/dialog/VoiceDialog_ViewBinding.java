/*
 * A ButterKnife binder for VoiceDialog. The constructor fills the dialog's two tab labels, two
 * panels and eight check images, and routes clicks from the two tabs and the eight rows to the
 * dialog's onClick. unbind clears these fields and removes those listeners. Every lookup is
 * required: a missing id, or a view of the wrong type, throws IllegalStateException with the
 * description string. Each layout that the background style can return must therefore contain all
 * of these ids. The ten clickable views are kept in fields only so that unbind can detach their
 * listeners; the panels have no listener and are not kept.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class VoiceDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is what marks the bindings as cleared.
     */
    private VoiceDialog target;

    /**
     * These are the tab labels, which are also bound as dialog fields; they are held here a second
     * time so their listeners can be removed.
     */
    private View viewTvQuality;
    private View viewTvStandard;
    /**
     * These are the rows, which exist here only to be unbound; the dialog itself never gets
     * references to them.
     */
    private View viewRlOne;
    private View viewRlTwo;
    private View viewRlThree;
    private View viewRlFour;
    private View viewRlFive;
    private View viewRlSix;
    private View viewRlSeven;
    private View viewRlEight;

    @UiThread
    public VoiceDialog_ViewBinding(VoiceDialog target) {
        this(target, target);
    }

    @UiThread
    public VoiceDialog_ViewBinding(final VoiceDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both roles for tv_quality. castView then checks the type and throws if
        // the view is not a TextView, so the dialog field and the click target are the same view.
        view = Utils.findRequiredView(source, R.id.tv_quality, "field 'tvQuality' and method 'onClick'");
        target.tvQuality = Utils.castView(view, R.id.tv_quality, "field 'tvQuality'", TextView.class);
        viewTvQuality = view;
        // The debouncing listener ignores further clicks from any listener of its kind until the
        // main thread has handled the current one. This keeps double taps from firing onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The panel is only a field with no click handler, so unbind has no listener to remove for
        // it.
        target.llQuality = Utils.findRequiredViewAsType(source, R.id.ll_quality, "field 'llQuality'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_standard, "field 'tvStandard' and method 'onClick'");
        target.tvStandard = Utils.castView(view, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        viewTvStandard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
        // The rows are bound in the same order as the images below, and onClick maps them to
        // positions 0 to 7 by id, not by this order.
        view = Utils.findRequiredView(source, R.id.rl_one, "method 'onClick'");
        viewRlOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_two, "method 'onClick'");
        viewRlTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_three, "method 'onClick'");
        viewRlThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_four, "method 'onClick'");
        viewRlFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_five, "method 'onClick'");
        viewRlFive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_six, "method 'onClick'");
        viewRlSix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_seven, "method 'onClick'");
        viewRlSeven = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_eight, "method 'onClick'");
        viewRlEight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This order gives the positions 0 to 7 that VoiceDialog.setCurrent and the speak index
        // rely on. The required lookups never return null, so the filter keeps all eight images.
        target.selects = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_seven, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_eight, "field 'selects'", ImageView.class));
    }

    /**
     * Any subclass that overrides unbind must call this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        // target is read and cleared first, so calling unbind again throws instead of touching the
        // fields a second time.
        VoiceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the dialog no longer holds the views after unbind; its
        // methods that use them would then fail on null.
        target.tvQuality = null;
        target.llQuality = null;
        target.tvStandard = null;
        target.llStandard = null;
        target.selects = null;

        // Removing each listener stops the tabs and rows from calling back into the dialog after
        // unbind.
        viewTvQuality.setOnClickListener(null);
        viewTvQuality = null;
        viewTvStandard.setOnClickListener(null);
        viewTvStandard = null;
        viewRlOne.setOnClickListener(null);
        viewRlOne = null;
        viewRlTwo.setOnClickListener(null);
        viewRlTwo = null;
        viewRlThree.setOnClickListener(null);
        viewRlThree = null;
        viewRlFour.setOnClickListener(null);
        viewRlFour = null;
        viewRlFive.setOnClickListener(null);
        viewRlFive = null;
        viewRlSix.setOnClickListener(null);
        viewRlSix = null;
        viewRlSeven.setOnClickListener(null);
        viewRlSeven = null;
        viewRlEight.setOnClickListener(null);
        viewRlEight = null;
    }
}
