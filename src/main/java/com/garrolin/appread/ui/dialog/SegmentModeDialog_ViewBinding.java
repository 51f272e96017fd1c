/*
 * Binds a SegmentModeDialog to its views by looking up three image views and three layouts under a
 * source view, routing each layout's clicks to the dialog's onClick, and gathering the three
 * images into the dialog's selects list. The constructor fills the dialog's fields and remembers
 * each clickable layout, and unbind later uses those saved references to clear both the fields and
 * the listeners. unbind may run only once per binding, because a second call throws.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class SegmentModeDialog_ViewBinding implements Unbinder {
  private SegmentModeDialog target;

  /**
   * Saved so unbind can detach the click listener; the dialog's own rlHide field is cleared
   * separately.
   */
  private View rlHideView;

  private View rlRightView;

  private View rlEndView;

  @UiThread
  public SegmentModeDialog_ViewBinding(SegmentModeDialog target) {
    // Uses the dialog itself as the root that every view id is searched under.
    this(target, target);
  }

  @UiThread
  public SegmentModeDialog_ViewBinding(final SegmentModeDialog target, View source) {
    this.target = target;

    View view;
    target.ivHide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    // A required lookup throws if the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_hide, "field 'rlHide' and method 'onClick'");
    target.rlHide = Utils.castView(view, R.id.rl_hide, "field 'rlHide'", RelativeLayout.class);
    rlHideView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the dialog, so one
    // tap cannot trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'onClick'");
    target.rlEnd = Utils.castView(view, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    rlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list order is hide, end, right, not the order the layouts are bound above, so any
    // index-based use of selects must follow this order.
    target.selects = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'selects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'selects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'selects'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentModeDialog target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHide = null;
    target.rlHide = null;
    target.ivRight = null;
    target.rlRight = null;
    target.ivEnd = null;
    target.rlEnd = null;
    target.selects = null;

    // Removing listeners drops the anonymous classes that capture the dialog, so the views no
    // longer hold a reference to it.
    rlHideView.setOnClickListener(null);
    rlHideView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    rlEndView.setOnClickListener(null);
    rlEndView = null;
  }
}
