/*
 * Binds SettingActivity's views and click handlers by resource id and releases them in unbind. The
 * two-argument constructor looks up each required view and casts it into the activity's field
 * where one exists. For each clickable id it keeps the view in a private field and installs a
 * debouncing listener that forwards to onClick. rl_push, tv_follow and rl_follow are assigned but
 * get no listener. tv_clear_listen, tv_prefer, tv_push and tv_clear_manga are only kept here for
 * their listeners.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewTvPurchase;

  private View viewTvAbout;

  private View viewTvClear;

  private View viewTvOut;

  private View viewIvPush;

  private View viewTvYoung;

  private View viewIvFollow;

  private View viewTvClearListen;

  private View viewTvPrefer;

  private View viewTvPush;

  private View viewTvClearManga;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view covers the whole window content, so every bound id must exist somewhere in
    // the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this description string names the field
    // and method in that message.
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'onClick'");
    // castView throws if the found view is not a SuperTextView, so a type change in the layout
    // fails here instead of later in the activity.
    target.tvPurchase = Utils.castView(view, R.id.tv_purchase, "field 'tvPurchase'", SuperTextView.class);
    viewTvPurchase = view;
    // Every clickable view routes into the single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", SuperTextView.class);
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", SuperTextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    viewTvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_push, "field 'ivPush' and method 'onClick'");
    target.ivPush = Utils.castView(view, R.id.iv_push, "field 'ivPush'", ImageView.class);
    viewIvPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two layouts are only assigned to activity fields and get no click listener here.
    target.rl_push = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rl_push'", RelativeLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_young, "field 'tvYoung' and method 'onClick'");
    target.tvYoung = Utils.castView(view, R.id.tv_young, "field 'tvYoung'", SuperTextView.class);
    viewTvYoung = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    viewIvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    // The activity has no field for this view. It is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_clear_listen, "method 'onClick'");
    viewTvClearListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prefer, "method 'onClick'");
    viewTvPrefer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
    viewTvPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_manga, "method 'onClick'");
    viewTvClearManga = view;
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
    // The local copy lets the activity's view fields still be nulled after this.target is reset.
    // Resetting this.target is what makes a second call throw.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity sees null in every bound field instead of views from the old
    // layout.
    target.tvPurchase = null;
    target.tvAbout = null;
    target.tvClear = null;
    target.tvOut = null;
    target.ivPush = null;
    target.rl_push = null;
    target.tvFollow = null;
    target.tvYoung = null;
    target.ivFollow = null;
    target.rlFollow = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewTvPurchase.setOnClickListener(null);
    viewTvPurchase = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvOut.setOnClickListener(null);
    viewTvOut = null;
    viewIvPush.setOnClickListener(null);
    viewIvPush = null;
    viewTvYoung.setOnClickListener(null);
    viewTvYoung = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewTvClearListen.setOnClickListener(null);
    viewTvClearListen = null;
    viewTvPrefer.setOnClickListener(null);
    viewTvPrefer = null;
    viewTvPush.setOnClickListener(null);
    viewTvPush = null;
    viewTvClearManga.setOnClickListener(null);
    viewTvClearManga = null;
  }
}
