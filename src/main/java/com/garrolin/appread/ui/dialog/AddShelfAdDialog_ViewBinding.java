/*
 * Binds AddShelfAdDialog's five views and routes clicks on its cancel and add buttons to the
 * dialog's onClick. The constructor resolves the views and installs debouncing click listeners,
 * keeping the two clickable views in fields. unbind later clears the dialog's fields and removes
 * those listeners.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.MyRelativeLayout;

public class AddShelfAdDialog_ViewBinding implements Unbinder {
  private AddShelfAdDialog target;

  private View viewCancel;

  private View viewAdd;

  @UiThread
  public AddShelfAdDialog_ViewBinding(AddShelfAdDialog target) {
    // The dialog itself is passed as the source view to search.
    this(target, target);
  }

  @UiThread
  public AddShelfAdDialog_ViewBinding(final AddShelfAdDialog target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", MyRelativeLayout.class);
    View view;
    // The lookup's description names both the field and the method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShelfAdDialog target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.rlAd = null;
    target.tvCancel = null;
    target.tvAdd = null;
    target.tvTip = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // back into the released dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
