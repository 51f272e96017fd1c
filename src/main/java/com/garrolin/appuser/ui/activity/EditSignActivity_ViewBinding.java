/*
 * Binds EditSignActivity's save button and signature field from a root view, by default the
 * window's decor view. Only the save button gets a listener, which calls the activity's onClick.
 * unbind clears both fields and that listener, and it throws if called twice.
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

public class EditSignActivity_ViewBinding implements Unbinder {
  private EditSignActivity target;

  private View tvSaveView;

  @UiThread
  public EditSignActivity_ViewBinding(EditSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSignActivity_ViewBinding(final EditSignActivity target, View source) {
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
    // The signature field is bound without a listener. The activity reads it when the save click
    // arrives.
    target.etSign = Utils.findRequiredViewAsType(source, R.id.etSign, "field 'etSign'", LimitEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSignActivity target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.etSign = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
