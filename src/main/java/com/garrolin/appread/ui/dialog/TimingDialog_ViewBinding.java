/*
 * A ButterKnife binder for TimingDialog. The constructor finds the six click rows, routes each one
 * to the dialog's onClick, and fills selects with the six check images; unbind undoes all of this.
 * Each lookup goes through Utils.findRequiredView, which throws IllegalStateException naming the
 * field or method when an id is missing. A layout without any one of these ids therefore fails as
 * soon as it is bound. The row views are kept in fields only so that unbind can detach their
 * listeners.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class TimingDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is what marks the bindings as already cleared.
     */
    private TimingDialog target;

    /**
     * Each row is held only so unbind can remove its click listener; none is exposed to the
     * dialog.
     */
    private View viewRlNone;
    private View viewRlQuarter;
    private View viewRlHalf;
    private View viewRlMost;
    private View viewRlHour;
    private View viewRlNinety;

    @UiThread
    public TimingDialog_ViewBinding(TimingDialog target) {
        this(target, target);
    }

    @UiThread
    public TimingDialog_ViewBinding(final TimingDialog target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when rl_none is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.rl_none, "method 'onClick'");
        viewRlNone = view;
        // DebouncingOnClickListener ignores further clicks from any listener of its kind until the
        // main thread has handled the current one. This keeps a quick double tap from reporting
        // two timings or dismissing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_quarter, "method 'onClick'");
        viewRlQuarter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_half, "method 'onClick'");
        viewRlHalf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_most, "method 'onClick'");
        viewRlMost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hour, "method 'onClick'");
        viewRlHour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ninety, "method 'onClick'");
        viewRlNinety = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This order gives the list positions 0 to 5 that TimingDialog.setCurrent indexes by. The
        // required lookups never return null, so the filter keeps all six images.
        target.selects = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_quarter, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_half, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_most, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_hour, "field 'selects'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_ninety, "field 'selects'", ImageView.class));
    }

    /**
     * Any subclass that overrides unbind must call this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        // target is read and cleared before anything else, so a second unbind call hits the null
        // check and throws rather than clearing again.
        TimingDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the dialog no longer holds the images, and the rows can no longer call back
        // into the dialog.
        target.selects = null;

        viewRlNone.setOnClickListener(null);
        viewRlNone = null;
        viewRlQuarter.setOnClickListener(null);
        viewRlQuarter = null;
        viewRlHalf.setOnClickListener(null);
        viewRlHalf = null;
        viewRlMost.setOnClickListener(null);
        viewRlMost = null;
        viewRlHour.setOnClickListener(null);
        viewRlHour = null;
        viewRlNinety.setOnClickListener(null);
        viewRlNinety = null;
    }
}
