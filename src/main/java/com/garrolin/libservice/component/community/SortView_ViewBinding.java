/*
 * Binds a SortView to its layout. The two sort labels and their container are looked up by id into
 * the view's fields, and clicks on either label reach SortView.onClick through a debouncing
 * listener. unbind clears the fields, detaches both listeners and fails if called twice.
 */
package com.garrolin.libservice.component.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class SortView_ViewBinding implements Unbinder {
  private SortView target;

  private View tvHotView;

  private View tvNewView;

  @UiThread
  public SortView_ViewBinding(SortView target) {
    // The SortView itself is the root searched for its children.
    this(target, target);
  }

  @UiThread
  public SortView_ViewBinding(final SortView target, View source) {
    this.target = target;

    View view;
    // Throws if tv_hot is absent or is not a TextView; the quoted text names the field and the
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    // Held so that unbind can remove the listener from the same view.
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields so that a repeated call hits the check above.
    this.target = null;

    target.tvHot = null;
    target.tvNew = null;
    target.llSort = null;

    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
  }
}
