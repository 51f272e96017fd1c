/*
 * Binds SortValueDialog's card and list fields to views found by ID under a source view; the
 * one-argument constructor uses the dialog itself as that source. Lookups throw
 * IllegalStateException if either ID is missing or has the wrong type. unbind() clears both fields
 * and throws if called a second time.
 */
package com.garrolin.apphome.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class SortValueDialog_ViewBinding implements Unbinder {
  private SortValueDialog target;

  @UiThread
  public SortValueDialog_ViewBinding(SortValueDialog target) {
    this(target, target);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortValueDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viewCard = null;
    target.rvList = null;
  }

  @UiThread
  public SortValueDialog_ViewBinding(SortValueDialog target, View source) {
    this.target = target;

    target.viewCard = Utils.findRequiredViewAsType(source, R.id.viewCard, "field 'viewCard'", CardView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }
}
