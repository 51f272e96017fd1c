/*
 * Binds the eight views MangaOptionDialog declares from its layout and attaches a debouncing click
 * listener to seven of them; the author text is the only view without one. Every listener forwards
 * to the dialog's single onClick, which branches on the view id. The clickable views are kept here
 * so unbind can detach their listeners after it nulls the dialog's fields. unbind runs at most
 * once, and a second call throws.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class MangaOptionDialog_ViewBinding implements Unbinder {
  private MangaOptionDialog target;

  /**
   * Same object as target.ivPoster, kept separately because unbind nulls the dialog's field before
   * it removes listeners.
   */
  private View posterView;

  private View titleView;

  private View detailView;

  private View autoNextView;

  private View autoNewView;

  private View shareView;

  private View reportView;

  @UiThread
  public MangaOptionDialog_ViewBinding(MangaOptionDialog target) {
    // The target itself serves as the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public MangaOptionDialog_ViewBinding(final MangaOptionDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks iv_poster or it cannot be cast to ImageView; the message names
    // the field and handler that needed it.
    view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
    target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    posterView = view;
    // Each of the seven anonymous listeners captures the final target parameter, so it keeps the
    // dialog reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The author text is only displayed, so it is bound without a listener and not stored here.
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail, "field 'ivDetail' and method 'onClick'");
    target.ivDetail = Utils.castView(view, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_next, "field 'tvAutoNext' and method 'onClick'");
    target.tvAutoNext = Utils.castView(view, R.id.tv_auto_next, "field 'tvAutoNext'", TextView.class);
    autoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_new, "field 'tvAutoNew' and method 'onClick'");
    target.tvAutoNew = Utils.castView(view, R.id.tv_auto_new, "field 'tvAutoNew'", TextView.class);
    autoNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    reportView = view;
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
    MangaOptionDialog target = this.target;
    // A cleared target means unbind already ran; throwing here keeps the listener removals below
    // from running on nulled view fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivPoster = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.ivDetail = null;
    target.tvAutoNext = null;
    target.tvAutoNew = null;
    target.tvShare = null;
    target.tvReport = null;

    // Each listener is detached and its view reference dropped, in the same order the views were
    // bound.
    posterView.setOnClickListener(null);
    posterView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    autoNextView.setOnClickListener(null);
    autoNextView = null;
    autoNewView.setOnClickListener(null);
    autoNewView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
