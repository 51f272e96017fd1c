/*
 * Binds ShelfRemoveActivity's views by id, connects its clickable ones to the activity's onClick,
 * and undoes both in unbind. Eight views get a debouncing listener and are also cached in private
 * fields so those listeners can be removed later. The other seven, such as the list, refresh
 * layout and empty-state container, are assigned to activity fields only. What each click does is
 * decided by the activity's onClick; this class only forwards the clicked view.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

public class ShelfRemoveActivity_ViewBinding implements Unbinder {
  private ShelfRemoveActivity target;

  private View viewTvAll;

  private View viewTvDone;

  private View viewLlTop;

  private View viewTvView;

  private View viewTvRemove;

  private View viewRlDismiss;

  private View viewTvAdd;

  private View viewTvDelete;

  @UiThread
  public ShelfRemoveActivity_ViewBinding(ShelfRemoveActivity target) {
    // Using the window's decor view as root resolves every id across the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShelfRemoveActivity_ViewBinding(final ShelfRemoveActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with this description in the message, and a wrong view type throws
    // in castView on the next line.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and refresh layout must be the app's MyRecyclerView and MyRefreshLayout. A
    // different widget type under these ids makes the cast throw.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    viewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty-state container is bound like the list so the activity can switch between them,
    // but it has no click handler.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    viewTvRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    // rl_dismiss is clickable while tv_dismiss above is only a field, so taps are handled on the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_dismiss, "field 'rlDismiss' and method 'onClick'");
    target.rlDismiss = Utils.castView(view, R.id.rl_dismiss, "field 'rlDismiss'", RelativeLayout.class);
    viewRlDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // Each id is resolved independently, so the order of lookups in this constructor does not
    // change the result.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    viewLlTop = view;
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
    // The local reference lets the fields be cleared after this.target is reset. The reset is what
    // makes a second call throw.
    ShelfRemoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen activity fields are nulled, both clickable and display-only, so none keeps a
    // view from the old layout.
    target.tvAll = null;
    target.tvSelected = null;
    target.tvDone = null;
    target.rvList = null;
    target.mFreshView = null;
    target.tvView = null;
    target.llEmpty = null;
    target.tvRemove = null;
    target.tvDismiss = null;
    target.rlDismiss = null;
    target.tvAdd = null;
    target.tvDelete = null;
    target.tvTop = null;
    target.ivTop = null;
    target.llTop = null;

    // Each listener removed here captured the activity. Once all eight are detached, the views no
    // longer reference it.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewTvView.setOnClickListener(null);
    viewTvView = null;
    viewTvRemove.setOnClickListener(null);
    viewTvRemove = null;
    viewRlDismiss.setOnClickListener(null);
    viewRlDismiss = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewLlTop.setOnClickListener(null);
    viewLlTop = null;
  }
}
