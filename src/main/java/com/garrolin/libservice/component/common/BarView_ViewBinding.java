/*
 * Fills BarView's five annotated view fields by looking each id up under a source view, and sets
 * them back to null on unbind. ButterKnife.bind(this) in BarView reaches this class.
 */
package com.garrolin.libservice.component.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class BarView_ViewBinding implements Unbinder {
  private BarView target;

  @UiThread
  public BarView_ViewBinding(BarView target) {
    // The bar serves as its own source view, so lookups search its inflated children.
    this(target, target);
  }

  @UiThread
  public BarView_ViewBinding(BarView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or holds a view of
    // another type.
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.line, "field 'mVLine'");
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarView target = this.target;
    // A second unbind throws; after the first one, the BarView setters that use these fields would
    // hit null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvTitle = null;
    target.mVLine = null;
    target.tvRight = null;
  }
}
