/*
 * Connects the about screen's views to AboutOurActivity. It looks up the version TextView and
 * gives the back, privacy and user-agreement views debounced click listeners that call the
 * activity method of the same name. Each clickable view is kept in a field so unbind can remove
 * its listener later. unbind clears target first, so it may run only once.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.jd_user.R;

/*
 * 关于我们页面
 */
public class AboutOurActivity_ViewBinding implements Unbinder {
  private AboutOurActivity target;

  private View aAboutOur_Img_BackView;

  private View aAboutOur_Txt_PrivateAgreementView;

  private View aAboutOur_Txt_UserAgreementView;

  @UiThread
  public AboutOurActivity_ViewBinding(AboutOurActivity target) {
    // Uses the window's decor view as the root for every lookup, so all the bound ids must be in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutOurActivity_ViewBinding(final AboutOurActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error message.
    target.aAboutOur_Txt_VersionName = Utils.findRequiredViewAsType(source, R.id.aAboutOur_Txt_VersionName, "field 'aAboutOur_Txt_VersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aAboutOur_Img_Back, "method 'aAboutOur_Img_Back'");
    aAboutOur_Img_BackView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on back calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aAboutOur_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aAboutOur_Txt_PrivateAgreement, "method 'aAboutOur_Txt_PrivateAgreement'");
    aAboutOur_Txt_PrivateAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aAboutOur_Txt_PrivateAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.aAboutOur_Txt_UserAgreement, "method 'aAboutOur_Txt_UserAgreement'");
    aAboutOur_Txt_UserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aAboutOur_Txt_UserAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutOurActivity target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's field so it no longer refers to a view of the torn-down layout.
    target.aAboutOur_Txt_VersionName = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // stored view is released.
    aAboutOur_Img_BackView.setOnClickListener(null);
    aAboutOur_Img_BackView = null;
    aAboutOur_Txt_PrivateAgreementView.setOnClickListener(null);
    aAboutOur_Txt_PrivateAgreementView = null;
    aAboutOur_Txt_UserAgreementView.setOnClickListener(null);
    aAboutOur_Txt_UserAgreementView = null;
  }
}
