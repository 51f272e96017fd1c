/*
 * Binds ReadOptionsDialog's eleven views into its fields and sends clicks on ten of them, the same
 * ids its @OnClick lists, to the dialog's onClick(View). Each clickable view is found once, cast
 * into its field, kept in a *View field and given a debouncing listener. tvAuthor is the only one
 * bound without a listener. unbind() nulls the fields, then detaches every listener through the
 * kept views, and can run only once.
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

public class ReadOptionsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind() clears it first.
   */
  private ReadOptionsDialog target;

  /**
   * The *View fields mirror the clickable fields so unbind() can detach listeners after the
   * dialog's fields are nulled. A completed constructor sets all ten.
   */
  private View ivPosterView;

  private View tvTitleView;

  private View tvCommentView;

  private View tvSegmentView;

  private View tvAutoNewView;

  private View tvAutoNextView;

  private View tvShareView;

  private View tvRefreshView;

  private View tvDownloadView;

  private View tvReportView;

  @UiThread
  public ReadOptionsDialog_ViewBinding(ReadOptionsDialog target) {
    this(target, target);
  }

  /**
   * Runs on the main thread, and the lookups follow the layout's order. A missing id or a wrong
   * type throws IllegalStateException naming the field, leaving earlier fields set and their
   * listeners already attached.
   */
  @UiThread
  public ReadOptionsDialog_ViewBinding(final ReadOptionsDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. findRequiredView finds the view, castView
    // checks its type, and the same instance is kept for unbind(); the quoted text only labels an
    // error.
    view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
    target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    ivPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same target.onClick, which maps tv_title onto iv_poster.
        // Debouncing drops a second tap on any of them until the main thread's next posted task.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAuthor is the only field with no click binding.
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_segment, "field 'tvSegment' and method 'onClick'");
    target.tvSegment = Utils.castView(view, R.id.tv_segment, "field 'tvSegment'", TextView.class);
    tvSegmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two auto-subscription labels are clickable like the rest; this binding does not toggle
    // their selected state.
    view = Utils.findRequiredView(source, R.id.tv_auto_new, "field 'tvAutoNew' and method 'onClick'");
    target.tvAutoNew = Utils.castView(view, R.id.tv_auto_new, "field 'tvAutoNew'", TextView.class);
    tvAutoNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_next, "field 'tvAutoNext' and method 'onClick'");
    target.tvAutoNext = Utils.castView(view, R.id.tv_auto_next, "field 'tvAutoNext'", TextView.class);
    tvAutoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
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
    ReadOptionsDialog target = this.target;
    // A second call finds target null and throws, since target is cleared before any field.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivPoster = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvComment = null;
    target.tvSegment = null;
    target.tvAutoNew = null;
    target.tvAutoNext = null;
    target.tvShare = null;
    target.tvRefresh = null;
    target.tvDownload = null;
    target.tvReport = null;

    // Listeners are removed last, through the kept views, because the dialog's fields were nulled
    // above.
    ivPosterView.setOnClickListener(null);
    ivPosterView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvSegmentView.setOnClickListener(null);
    tvSegmentView = null;
    tvAutoNewView.setOnClickListener(null);
    tvAutoNewView = null;
    tvAutoNextView.setOnClickListener(null);
    tvAutoNextView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvReportView.setOnClickListener(null);
    // After this no reference to the dialog or its views remains in the binding.
    tvReportView = null;
  }
}
