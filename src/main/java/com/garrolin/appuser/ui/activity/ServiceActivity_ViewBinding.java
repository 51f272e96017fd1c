/*
 * Connects ServiceActivity's two rows to its onClick handler and later detaches them. The
 * two-argument constructor looks up each row by id, keeps it in a field and installs a debouncing
 * listener that forwards the clicked view. unbind clears the target and both listeners, and may
 * run only once.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View viewRlSuggest;

  private View viewRlService;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Binding from the decor view means both row ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, with this description in its message, if the layout lacks the id. A
    // renamed row therefore fails at once instead of silently losing its click.
    view = Utils.findRequiredView(source, R.id.rl_suggest, "method 'onClick'");
    viewRlSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    viewRlService = view;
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
    // target is the only guard, so a second unbind throws instead of calling into the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewRlSuggest.setOnClickListener(null);
    viewRlSuggest = null;
    viewRlService.setOnClickListener(null);
    viewRlService = null;
  }
}
