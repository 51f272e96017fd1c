/*
 * Looks up EditActivity's views inside a root view, assigns them to its fields, and sends clicks
 * on seven of them to the activity's onClick. The one-argument constructor uses the window's decor
 * view as that root. Each required lookup fails with the quoted field or method description when
 * the id is absent or has the wrong type. unbind reverses the field assignments and listeners, and
 * it must run only once, because it clears target first and a second call throws.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.user.HeaderView;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * gone.
   */
  private EditActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View ivBgView;

  private View ivBackView;

  /**
   * ll_content has a listener but no field on the activity, so this reference is the only way
   * unbind reaches it.
   */
  private View llContentView;

  private View tvIdView;

  private View tvNameView;

  private View tvSexView;

  private View tvSignView;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in separate steps, because the same view also needs the click
    // listener set below.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onClick'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", MyImageView.class);
    ivBgView = view;
    // The debouncing listener ignores further clicks until the current one has been posted, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_edit, rl_tools, iv_head and mFreshView are bound as fields only. The header and refresh
    // listeners are set in EditActivity.initData instead.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", SuperTextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", SuperTextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", SuperTextView.class);
    tvIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", SuperTextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rlTools'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    // Bound only for its click. The activity's onClick branch for this id is empty, so taps here
    // are absorbed.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
    llContentView = view;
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
    EditActivity target = this.target;
    // Guards against a second unbind, because every reference below has already been nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, so the views are not reachable through it after
    // unbinding.
    target.ivBg = null;
    target.ivBack = null;
    target.tvEdit = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvId = null;
    target.tvSign = null;
    target.rlTools = null;
    target.ivHead = null;
    target.mFreshView = null;

    // Detaches each listener before dropping the view, since the listeners hold the activity as
    // target.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
