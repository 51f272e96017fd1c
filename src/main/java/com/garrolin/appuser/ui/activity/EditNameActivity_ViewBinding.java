/*
 * Binds EditNameActivity's save button and name field from a root view, by default the window's
 * decor view. It sends clicks on the save button and on iv_edit to the activity's onClick. unbind
 * clears the fields and both listeners, and it throws if called twice.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.LimitEditText;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View tvSaveView;

  private View ivEditView;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", LimitEditText.class);
    // iv_edit has no field on the activity. Only its listener is set, and the view is kept in
    // ivEditView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    ivEditView = view;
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
    EditNameActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.etName = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
