/*
 * Connects a RepoHeader to its layout. The constructor looks up each required child view by id,
 * stores it in the header's fields, and sends clicks on the three text tabs to the header's
 * onClick. The three clickable views are also kept here, so unbind can detach their listeners
 * after clearing the header's fields. Build one binding once the header's views exist, and call
 * unbind only once.
 */
package com.garrolin.apphome.component.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;

public class RepoHeader_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RepoHeader target;

  private View novelClickView;

  private View girlClickView;

  private View mangaClickView;

  @UiThread
  public RepoHeader_ViewBinding(RepoHeader target) {
    this(target, target);
  }

  @UiThread
  public RepoHeader_ViewBinding(final RepoHeader target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error. Note that rvState is bound from the rv_status id.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", MyRecyclerView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", MyRecyclerView.class);
    target.rvWord = Utils.findRequiredViewAsType(source, R.id.rv_word, "field 'rvWord'", MyRecyclerView.class);
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvState'", MyRecyclerView.class);
    target.rvFree = Utils.findRequiredViewAsType(source, R.id.rv_free, "field 'rvFree'", MyRecyclerView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    View view;
    // The view is fetched once and used both as the tvNovel field and as a click source, so the
    // error text for a missing view names both uses.
    view = Utils.findRequiredView(source, R.id.tv_novel, "field 'tvNovel' and method 'onClick'");
    target.tvNovel = Utils.castView(view, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    novelClickView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // handled. It then passes the tapped view to onClick, so the header tells the three tabs apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "field 'tvGirl' and method 'onClick'");
    target.tvGirl = Utils.castView(view, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    girlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manga, "field 'tvManga' and method 'onClick'");
    target.tvManga = Utils.castView(view, R.id.tv_manga, "field 'tvManga'", TextView.class);
    mangaClickView = view;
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
    RepoHeader target = this.target;
    // Clearing target before anything else makes any later call fail here instead of writing into
    // a released header.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.rvChild = null;
    target.rvWord = null;
    target.rvState = null;
    target.rvFree = null;
    target.rvRank = null;
    target.stateView = null;
    target.tvNovel = null;
    target.tvGirl = null;
    target.tvManga = null;

    // Removing the listeners drops the anonymous listeners' references to the header, which would
    // otherwise stay reachable through these views.
    novelClickView.setOnClickListener(null);
    novelClickView = null;
    girlClickView.setOnClickListener(null);
    girlClickView = null;
    mangaClickView.setOnClickListener(null);
    mangaClickView = null;
  }
}
