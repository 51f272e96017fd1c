/*
 * ButterKnife binding for SeetingActivity. The constructor looks up views in the given root, which
 * is the window's decor view by default, assigns three widget fields and attaches debounced click
 * listeners to five views, forwarding each click to the matching handler method. It keeps its own
 * reference to each clicked view so unbind can detach the listeners after it has nulled the
 * activity's fields. A second unbind throws.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.jd_user.R;

/**
 * 方法描述：设置
 */
public class SeetingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SeetingActivity target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View viewLoginOut;

  private View viewBack;

  private View viewAbout;

  private View viewCleanCach;

  private View viewBuy;

  public SeetingActivity_ViewBinding(SeetingActivity target) {
    // Uses the whole window as the search root, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SeetingActivity_ViewBinding(final SeetingActivity target, View source) {
    this.target = target;

    View view;
    target.aSeeting_CB_OpenMusicBtn = Utils.findRequiredViewAsType(source, R.id.aSeeting_CB_OpenMusicBtn, "field 'aSeeting_CB_OpenMusicBtn'", CheckBox.class);
    target.aSeeting_Txt_Cach = Utils.findRequiredViewAsType(source, R.id.aSeeting_Txt_Cach, "field 'aSeeting_Txt_Cach'", TextView.class);
    // A single lookup serves both as the field and as the click target; castView then checks that
    // the view really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.aSeeting_Layout_LoginOut, "field 'aSeeting_Layout_LoginOut' and method 'aSeeting_Layout_LoginOut'");
    target.aSeeting_Layout_LoginOut = Utils.castView(view, R.id.aSeeting_Layout_LoginOut, "field 'aSeeting_Layout_LoginOut'", RelativeLayout.class);
    viewLoginOut = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled, so a double tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aSeeting_Layout_LoginOut();
      }
    });
    // This view is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.aSeeting_Img_Back, "method 'aSeeting_Img_Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aSeeting_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aSeeting_Layout_About, "method 'aSeeting_Layout_About'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aSeeting_Layout_About();
      }
    });
    view = Utils.findRequiredView(source, R.id.aSeeting_Layout_CleanCach, "method 'aSeeting_Layout_CleanCach'");
    viewCleanCach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aSeeting_Layout_CleanCach();
      }
    });
    view = Utils.findRequiredView(source, R.id.aSeeting_Layout_Buy, "method 'aSeeting_Layout_Buy'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aSeeting_Layout_Buy();
      }
    });
  }

  @Override
  public void unbind() {
    SeetingActivity target = this.target;
    // Guards against double release; the stored views may already have been nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three annotated fields are nulled; the click-only views never had activity fields.
    target.aSeeting_CB_OpenMusicBtn = null;
    target.aSeeting_Txt_Cach = null;
    target.aSeeting_Layout_LoginOut = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it alive.
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewCleanCach.setOnClickListener(null);
    viewCleanCach = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
