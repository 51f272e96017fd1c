/*
 * Binds SearchSortDialog's fields to views found by ID under a source view and sends clicks on the
 * four sort labels to the dialog's onClick(View). The same label IDs are looked up a second time
 * to build tvSorts, while the marker images form ivSorts. The labels therefore serve as both click
 * targets and list entries. unbind() clears the dialog fields and the label listeners and may run
 * only once.
 */
package com.garrolin.apphome.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SearchSortDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which makes a second call throw.
   */
  private SearchSortDialog target;

  /**
   * Kept only so unbind() can detach the listeners; the constructor sets all four.
   */
  private View recView;

  private View fameView;

  private View saleView;

  private View updateView;

  @UiThread
  public SearchSortDialog_ViewBinding(SearchSortDialog target) {
    // Uses the dialog itself as the root searched for views.
    this(target, target);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSortDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rlSales = null;
    target.ivSorts = null;
    target.tvSorts = null;

    // Removing the listeners releases their reference to the dialog.
    recView.setOnClickListener(null);
    recView = null;
    fameView.setOnClickListener(null);
    fameView = null;
    saleView.setOnClickListener(null);
    saleView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }

  @UiThread
  public SearchSortDialog_ViewBinding(final SearchSortDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field or method if the ID is
    // missing, so binding stops at the first absent view.
    target.rlSales = Utils.findRequiredViewAsType(source, R.id.rl_sales, "field 'rlSales'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rec, "method 'onClick'");
    recView = view;
    // Debouncing suppresses rapid repeated taps. All four listeners call the same onClick, which
    // branches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fame, "method 'onClick'");
    fameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "method 'onClick'");
    saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order gives list indices 0 to 3 (rec, fame, sale, update), which setCurrent relies on.
    // Lookups throw on absence, so both lists have four entries.
    target.ivSorts = Utils.listFilteringNull(new ImageView[] {Utils.findRequiredViewAsType(source, R.id.iv_rec, "field 'ivSorts'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_fame, "field 'ivSorts'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSorts'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'ivSorts'", ImageView.class)});
    target.tvSorts = Utils.listFilteringNull(new TextView[] {Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvSorts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_fame, "field 'tvSorts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSorts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvSorts'", TextView.class)});
  }
}
