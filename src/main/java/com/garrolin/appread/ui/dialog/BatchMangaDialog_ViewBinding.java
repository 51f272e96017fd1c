/*
 * Connects a BatchMangaDialog to its layout: the constructor looks up each required view by id,
 * stores it in the dialog's fields, and sends clicks on six of them to the dialog's single onClick
 * method. The clickable views are also held here, so unbind can detach their listeners after it
 * clears the dialog's fields. Binding must happen on the UI thread once the views exist, and
 * unbind may run only once.
 */
package com.garrolin.appread.ui.dialog;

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

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class BatchMangaDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BatchMangaDialog target;

  /**
   * The clickable views are kept here, apart from the dialog's fields, so unbind can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View ivCloseView;

  private View tvDownloadView;

  private View llPayView;

  private View rlMoreView;

  private View tvBalanceView;

  private View tvUserView;

  @UiThread
  public BatchMangaDialog_ViewBinding(BatchMangaDialog target) {
    // Uses the dialog itself as the root to search, so its content view must already be set.
    this(target, target);
  }

  @UiThread
  public BatchMangaDialog_ViewBinding(final BatchMangaDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the layout
    // has no view with this id, so a missing view fails at bind time rather than as a later null
    // dereference.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once; each clickable view goes to the same onClick,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onClick'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchMangaDialog target = this.target;
    // A second call finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set in the dialog, so later use shows up as a null rather
    // than acting on stale views.
    target.ivClose = null;
    target.tvStart = null;
    target.rvList = null;
    target.tvDownload = null;
    target.ivPay = null;
    target.tvPay = null;
    target.llPay = null;
    target.tvMore = null;
    target.rlMore = null;
    target.tvBalance = null;
    target.tvUser = null;
    target.viewPadding = null;

    // Each anonymous listener captures the dialog, so listeners are removed before the references
    // are dropped.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
  }
}
