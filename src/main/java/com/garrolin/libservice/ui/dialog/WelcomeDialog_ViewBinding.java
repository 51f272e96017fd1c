/*
 * Binds the views of a WelcomeDialog's layout into the dialog's fields, sends clicks on the tvNo
 * and tvYes views to the dialog's onClick, and undoes all of it on unbind. The constructor finds
 * each required view in the given source and stores it on the target. The two clickable views are
 * also kept here so unbind can detach their listeners. unbind may run only once, and after that
 * the binding holds no views.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class WelcomeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private WelcomeDialog target;

  /**
   * Kept apart from target.tvNo so the listener can still be removed in unbind after the dialog's
   * field is cleared.
   */
  private View viewTvNo;

  private View viewTvYes;

  @UiThread
  public WelcomeDialog_ViewBinding(WelcomeDialog target) {
    // Passes the dialog itself as the source view, so the lookups search the dialog's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public WelcomeDialog_ViewBinding(final WelcomeDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    // The view is found once and then cast, so the same instance gets both the field and the
    // debounced listener. If the view is missing, ButterKnife throws, using the quoted
    // description.
    View view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    viewTvYes = view;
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
    WelcomeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.cbPrivacy = null;
    target.llCheck = null;
    target.tvNo = null;
    target.tvYes = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the released dialog.
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
  }
}
