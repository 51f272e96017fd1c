/*
 * Binds a TypeGridAdapter.ViewHolder's image and text fields to views looked up by id in the
 * source view, and nulls them again on unbind. The constructor stores the holder, and unbind
 * clears that reference, so each instance can be unbound only once.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libservice.component.common.WeightImageView;

public class TypeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeGridAdapter.ViewHolder target;

  @UiThread
  public TypeGridAdapter$ViewHolder_ViewBinding(TypeGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivParam = Utils.findRequiredViewAsType(source, R.id.iv_param, "field 'ivParam'", WeightImageView.class);
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeGridAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivParam = null;
    target.tvParam = null;
  }
}
