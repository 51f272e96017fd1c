/*
 * Binds the views of a ShelfHeader from a view tree and forwards clicks on four of them to the
 * header's single onClick handler, then undoes all of it in unbind. The constructor looks up each
 * view by id and fails at once if one is missing. Views that take a click listener are also kept
 * in this object's own fields, because unbind needs them to detach the listeners. Binding and
 * unbinding run on the UI thread, and unbind works only once.
 */
package com.garrolin.appuser.component.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ShelfHeader_ViewBinding implements Unbinder {
  /**
   * Header whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ShelfHeader target;

  /**
   * This field and the next three are the views that received a click listener, kept only so
   * unbind can remove those listeners.
   */
  private View tvViewItem;
  private View tvReadItem;
  private View tvUpdateItem;
  private View llNewItem;

  @UiThread
  public ShelfHeader_ViewBinding(ShelfHeader target) {
    // Uses the header itself as the root to search, which works because the header is a View.
    this(target, target);
  }

  @UiThread
  public ShelfHeader_ViewBinding(final com.garrolin.appuser.component.header.ShelfHeader target, View source) {
    this.target = target;

    int tvViewId = R.id.tv_view;
    // findRequiredView throws if the id is absent, and the description string becomes part of that
    // error message.
    View tvViewItem = Utils.findRequiredView(source, tvViewId, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(tvViewItem, tvViewId, "field 'tvView'", TextView.class);
    this.tvViewItem = tvViewItem;
    // The debouncing listener filters rapid repeat taps, so one quick double tap reaches onClick
    // once.
    tvViewItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    int tvReadId = R.id.tv_read;
    View tvReadItem = Utils.findRequiredView(source, tvReadId, "field 'tvRead' and method 'onClick'");
    target.tvRead = Utils.castView(tvReadItem, tvReadId, "field 'tvRead'", TextView.class);
    this.tvReadItem = tvReadItem;
    tvReadItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // ivNew and tvNew are bound as fields only, with no click listener, so unbind clears them but
    // has no listener to remove.
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);

    int tvUpdateId = R.id.tv_update;
    View tvUpdateItem = Utils.findRequiredView(source, tvUpdateId, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(tvUpdateItem, tvUpdateId, "field 'tvUpdate'", TextView.class);
    this.tvUpdateItem = tvUpdateItem;
    tvUpdateItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);

    int llNewId = R.id.ll_new;
    // ll_new gets a click listener but no field on the header, so it is kept only here.
    View llNewItem = Utils.findRequiredView(source, llNewId, "method 'onClick'");
    this.llNewItem = llNewItem;
    llNewItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    com.garrolin.appuser.component.header.ShelfHeader target = this.target;
    // A second unbind throws instead of silently passing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView = null;
    target.tvRead = null;
    target.ivNew = null;
    target.tvNew = null;
    target.tvUpdate = null;
    target.llTop = null;
    target.llBottom = null;

    // Removing each listener drops the anonymous listener's reference to the header, so these
    // views no longer keep it reachable.
    tvViewItem.setOnClickListener(null);
    tvViewItem = null;
    tvReadItem.setOnClickListener(null);
    tvReadItem = null;
    tvUpdateItem.setOnClickListener(null);
    tvUpdateItem = null;
    llNewItem.setOnClickListener(null);
    llNewItem = null;
  }
}
