/*
 * Wires a SearchOptionView to its layout. The constructor stores the tab indicator, the sort and
 * filter buttons and the filter row in the view's fields. It sends clicks on both buttons through
 * debouncing listeners to the view's onClick. unbind clears those fields and detaches both
 * listeners, and throws if called a second time.
 */
package com.garrolin.apphome.component.header;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchOptionView_ViewBinding implements Unbinder {
  private SearchOptionView target;

  private View sortClickView;

  private View filterClickView;

  @UiThread
  public SearchOptionView_ViewBinding(SearchOptionView target) {
    // With no separate source, the view is searched for its own children.
    this(target, target);
  }

  @UiThread
  public SearchOptionView_ViewBinding(final SearchOptionView target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    View view;
    // One lookup serves as both the tvSort field and a click source, so the error for a missing
    // view names both uses.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    sortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlFilter has no listener; it is only bound here and cleared in unbind.
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOptionView target = this.target;
    // Nulling target first makes a repeated unbind fail at the check above instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.tvSort = null;
    target.tvFilter = null;
    target.rlFilter = null;

    // Clearing the listeners stops the buttons from keeping the view reachable after unbind.
    sortClickView.setOnClickListener(null);
    sortClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
  }
}
