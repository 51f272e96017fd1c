/*
 * Connects the account-security screen's views to AccountSecurityActivity. The four TextView
 * fields are filled by id lookup. The back, phone, WeChat, QQ and cancellation rows get debounced
 * click listeners that call the activity method of the same name. Each clickable view is kept in a
 * field so unbind can remove its listener. unbind clears target first, so a second call throws.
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
 *账号与安全
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View aAccountSecurity_Img_BackView;

  private View aEditMaterals_Layout_PhoneView;

  private View aEditMaterals_Layout_WecatView;

  private View aEditMaterals_Layout_QQView;

  private View aEditMaterals_Layout_CancellationView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // The decor view is the lookup root, so every id below must be in the activity's content view,
    // or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if its id is missing or the view is not a TextView, so
    // the activity never starts with one of these fields null.
    target.aEditMaterals_Txt_XiYueNum = Utils.findRequiredViewAsType(source, R.id.aEditMaterals_Txt_XiYueNum, "field 'aEditMaterals_Txt_XiYueNum'", TextView.class);
    target.aEditMaterals_Txt_Wecat = Utils.findRequiredViewAsType(source, R.id.aEditMaterals_Txt_Wecat, "field 'aEditMaterals_Txt_Wecat'", TextView.class);
    target.aEditMaterals_Txt_Phone = Utils.findRequiredViewAsType(source, R.id.aEditMaterals_Txt_Phone, "field 'aEditMaterals_Txt_Phone'", TextView.class);
    target.aEditMaterals_Txt_QQ = Utils.findRequiredViewAsType(source, R.id.aEditMaterals_Txt_QQ, "field 'aEditMaterals_Txt_QQ'", TextView.class);
    // For method bindings the message names the click handler, so a layout missing the row fails
    // with that method's name.
    view = Utils.findRequiredView(source, R.id.aAccountSecurity_Img_Back, "method 'aAccountSecurity_Img_Back'");
    aAccountSecurity_Img_BackView = view;
    // Debouncing filters rapid repeat taps, so one fast double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aAccountSecurity_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aEditMaterals_Layout_Phone, "method 'aEditMaterals_Layout_Phone'");
    aEditMaterals_Layout_PhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aEditMaterals_Layout_Phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.aEditMaterals_Layout_Wecat, "method 'aEditMaterals_Layout_Wecat'");
    aEditMaterals_Layout_WecatView = view;
    // One tap on the WeChat row sends one auth request, because the debounce blocks immediate
    // repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aEditMaterals_Layout_Wecat();
      }
    });
    view = Utils.findRequiredView(source, R.id.aEditMaterals_Layout_QQ, "method 'aEditMaterals_Layout_QQ'");
    aEditMaterals_Layout_QQView = view;
    // The debounce also keeps the QQ handler from starting two logins from one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aEditMaterals_Layout_QQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.aEditMaterals_Layout_Cancellation, "method 'aEditMaterals_Layout_Cancellation'");
    aEditMaterals_Layout_CancellationView = view;
    // The cancellation row opens the web route; the debounce keeps a fast double tap from pushing
    // that page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aEditMaterals_Layout_Cancellation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // This check fails on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views of a layout that has been torn
    // down.
    target.aEditMaterals_Txt_XiYueNum = null;
    target.aEditMaterals_Txt_Wecat = null;
    target.aEditMaterals_Txt_Phone = null;
    target.aEditMaterals_Txt_QQ = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener holds the activity.
    aAccountSecurity_Img_BackView.setOnClickListener(null);
    aAccountSecurity_Img_BackView = null;
    aEditMaterals_Layout_PhoneView.setOnClickListener(null);
    aEditMaterals_Layout_PhoneView = null;
    aEditMaterals_Layout_WecatView.setOnClickListener(null);
    aEditMaterals_Layout_WecatView = null;
    aEditMaterals_Layout_QQView.setOnClickListener(null);
    aEditMaterals_Layout_QQView = null;
    aEditMaterals_Layout_CancellationView.setOnClickListener(null);
    aEditMaterals_Layout_CancellationView = null;
  }
}
