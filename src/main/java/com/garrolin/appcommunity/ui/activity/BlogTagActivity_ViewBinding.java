/*
 * Connects BlogTagActivity's fields and click handling to its layout. The constructor finds each
 * required view under the source view, casts it and assigns the matching field. The three
 * clickable views also get debounced listeners that call onClick, and the binding keeps references
 * to them so unbind can detach them. unbind clears every field and listener, and calling it a
 * second time throws.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class BlogTagActivity_ViewBinding implements Unbinder {
  private BlogTagActivity target;

  /**
   * Kept separately so that unbind can still remove the listeners after the activity's fields are
   * nulled.
   */
  private View viewTvCancel;

  private View viewTvDone;

  private View viewIvClose;

  @UiThread
  public BlogTagActivity_ViewBinding(BlogTagActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogTagActivity_ViewBinding(final BlogTagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method from this
    // description in the error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", MyRecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogTagActivity target = this.target;
    // Stops a second unbind from running against an activity that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvDone = null;
    target.etSearch = null;
    target.ivClose = null;
    target.rlSearch = null;
    target.rvList = null;
    target.tvTags = null;
    target.rvTags = null;
    target.ivSearch = null;

    // Detaching the listeners lets the views stop calling back into the activity once the binding
    // is released.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
