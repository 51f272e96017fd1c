/*
 * Fills AllSubscribeView's five view fields from its layout and routes clicks on the member,
 * subscribe and user labels to its onClick; unbind undoes both. Each lookup throws
 * IllegalStateException if the id is missing or the view has the wrong type. Clicks pass through
 * DebouncingOnClickListener, which drops repeat clicks arriving in quick succession.
 */
package com.garrolin.appread.component;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class AllSubscribeView_ViewBinding implements Unbinder {
  private AllSubscribeView target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewMember;

  private View viewSubscribe;

  private View viewUser;

  @UiThread
  public AllSubscribeView_ViewBinding(AllSubscribeView target) {
    // Searches for ids inside the target view itself.
    this(target, target);
  }

  @UiThread
  public AllSubscribeView_ViewBinding(final AllSubscribeView target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onClick'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
    viewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe_all, "field 'tvSubscribe' and method 'onClick'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe_all, "field 'tvSubscribe'", TextView.class);
    viewSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    viewUser = view;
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
    AllSubscribeView target = this.target;
    // A second unbind throws because the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMember = null;
    target.rlMember = null;
    target.tvSubscribe = null;
    target.tvBalance = null;
    target.tvUser = null;

    viewMember.setOnClickListener(null);
    viewMember = null;
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
  }
}
