/*
 * Butter Knife binding for HistoryEmptyHeader. The constructor finds tv_go, stores it in tvGo and
 * routes its clicks through a debouncing listener to onClick; unbind undoes both.
 */
package com.garrolin.appuser.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class HistoryEmptyHeader_ViewBinding implements Unbinder {
  private HistoryEmptyHeader target;

  private View viewTvGo;

  @UiThread
  public HistoryEmptyHeader_ViewBinding(HistoryEmptyHeader target) {
    this(target, target);
  }

  @UiThread
  public HistoryEmptyHeader_ViewBinding(final HistoryEmptyHeader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tv_go, so the layout and this id must stay in
    // sync.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    viewTvGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryEmptyHeader target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGo = null;

    // Removing the listener drops the anonymous class that captured target.
    viewTvGo.setOnClickListener(null);
    viewTvGo = null;
  }
}
