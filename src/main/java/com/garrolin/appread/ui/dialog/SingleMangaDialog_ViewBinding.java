/*
 * Binds a SingleMangaDialog to its views: it looks up seven text views, and four of them (auto,
 * subscribe, batch and user) route clicks to the dialog's onClick through debounced listeners. The
 * info, time and chapter views are only assigned to the dialog. unbind clears all seven fields,
 * detaches the four saved listeners, and throws if called a second time.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class SingleMangaDialog_ViewBinding implements Unbinder {
  private SingleMangaDialog target;

  /**
   * Holds the clickable views so unbind can remove their listeners after the dialog's fields are
   * nulled.
   */
  private View tvAutoView;

  private View tvSubscribeView;

  private View tvBatchView;

  private View tvUserView;

  @UiThread
  public SingleMangaDialog_ViewBinding(SingleMangaDialog target) {
    // Uses the dialog itself as the root that every view id is searched under.
    this(target, target);
  }

  @UiThread
  public SingleMangaDialog_ViewBinding(final SingleMangaDialog target, View source) {
    this.target = target;

    View view;
    // tv_info is required in the layout even though the dialog code shown never writes to it; a
    // missing id throws.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onClick'");
    target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    tvAutoView = view;
    // Debouncing keeps one tap from flipping the auto toggle twice or firing subscribe twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onClick'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    tvSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'onClick'");
    target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    tvBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_time and tv_chapter take no clicks, so no view reference is saved for them.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMangaDialog target = this.target;
    // A second unbind throws instead of calling setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvAuto = null;
    target.tvSubscribe = null;
    target.tvBatch = null;
    target.tvTime = null;
    target.tvUser = null;
    target.tvChapter = null;

    // Clearing listeners drops the anonymous classes that capture the dialog, so the views no
    // longer keep it reachable.
    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
    tvSubscribeView.setOnClickListener(null);
    tvSubscribeView = null;
    tvBatchView.setOnClickListener(null);
    tvBatchView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
  }
}
