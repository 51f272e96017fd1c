/*
 * Binds the page-mode dialog's fields to views found in a source view, routes taps on the five
 * rows to its onClick, and undoes all of it on unbind. Each row view is kept in a private field so
 * unbind can detach its click listener. The two lists are built in the same order as the dialog's
 * declarations, which is what makes list positions match mode indexes. Binding is a one-shot pair:
 * construct once, unbind once.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class PageModeDialog_ViewBinding implements Unbinder {
  private PageModeDialog target;

  private View noneView;
  private View coverView;
  private View verticalView;
  private View simulateView;
  private View scrollView;

  @UiThread
  public PageModeDialog_ViewBinding(PageModeDialog target) {
    // The dialog itself is passed as the view source that is searched for each id.
    this(target, target);
  }

  @UiThread
  public PageModeDialog_ViewBinding(final PageModeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    // The row is looked up once, then both cast into the field and kept in noneView, because
    // unbind needs the same instance to remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_none, "field 'rlNone' and method 'onClick'");
    target.rlNone = Utils.castView(view, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    noneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on a row reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the none row: icon first, then the row view with a debounced click handler,
    // repeated for cover, vertical, simulate and scroll.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onClick'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVertical = Utils.findRequiredViewAsType(source, R.id.iv_vertical, "field 'ivVertical'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_vertical, "field 'rlVertical' and method 'onClick'");
    target.rlVertical = Utils.castView(view, R.id.rl_vertical, "field 'rlVertical'", RelativeLayout.class);
    verticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSimulate = Utils.findRequiredViewAsType(source, R.id.iv_simulate, "field 'ivSimulate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_simulate, "field 'rlSimulate' and method 'onClick'");
    target.rlSimulate = Utils.castView(view, R.id.rl_simulate, "field 'rlSimulate'", RelativeLayout.class);
    simulateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivScroll = Utils.findRequiredViewAsType(source, R.id.iv_scroll, "field 'ivScroll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_scroll, "field 'rlScroll' and method 'onClick'");
    target.rlScroll = Utils.castView(view, R.id.rl_scroll, "field 'rlScroll'", RelativeLayout.class);
    scrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required lookups throw instead of returning null, so the filtered list always holds all five
    // icons, in the order none, cover, scroll, simulate, vertical that setCurrent indexes into.
    target.selects = Utils.listFilteringNull(new ImageView[] {
        Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'selects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'selects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_scroll, "field 'selects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_simulate, "field 'selects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_vertical, "field 'selects'", ImageView.class)
    });
    // Labels follow exactly the same order as the icons, so one index selects the matching icon
    // and label pair.
    target.selectsTvs = Utils.listFilteringNull(new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'selectsTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'selectsTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'selectsTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_simulate, "field 'selectsTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'selectsTvs'", TextView.class)
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageModeDialog target = this.target;
    // A second unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are reset.
    this.target = null;

    target.ivNone = null;
    target.rlNone = null;
    target.ivCover = null;
    target.rlCover = null;
    target.ivVertical = null;
    target.rlVertical = null;
    target.ivSimulate = null;
    target.rlSimulate = null;
    target.ivScroll = null;
    target.rlScroll = null;
    target.selects = null;
    target.selectsTvs = null;

    // Listeners are removed from the saved row views so the views no longer hold the dialog
    // through the click handler.
    noneView.setOnClickListener(null);
    noneView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    verticalView.setOnClickListener(null);
    verticalView = null;
    simulateView.setOnClickListener(null);
    simulateView = null;
    scrollView.setOnClickListener(null);
    scrollView = null;
  }
}
