/*
 * Connects a book shelf fragment to its inflated layout. The constructor looks up each required
 * view in the source hierarchy and stores it in the matching fragment field. It then attaches
 * click listeners that forward to methods on the fragment. References to every clickable view are
 * kept in this object so that unbind can detach the listeners and clear the fragment's view
 * fields. Create it once per layout and call unbind exactly once.
 */
package com.garrolin.rb.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class BookShelfFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private BookShelfFragment target;

  /**
   * Each of these six view fields exists only so unbind can remove the listener set in the
   * constructor.
   */
  private View fBookShelf_Txt_CheckEndView;

  private View noHaveDate_Layout_GoView;

  private View fBookShelf_Layout_CheckAllView;

  private View fBookShelf_Img_SearchView;

  private View fBookShelf_Layout_MoreBoxView;

  private View fBookShelf_Layout_SiginView;

  /**
   * Every lookup is required: a layout missing any of these ids, or holding one of the wrong type,
   * fails here instead of leaving a null field.
   */
  public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
    this.target = target;

    // Reused for each clickable view; its current value is copied into the matching field before
    // the next lookup replaces it.
    View view;
    target.fBookShelf_Layout_Tittle = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Layout_Tittle, "field 'fBookShelf_Layout_Tittle'", RelativeLayout.class);
    target.fBookShelf_View_SiginPoint = Utils.findRequiredView(source, R.id.fBookShelf_View_SiginPoint, "field 'fBookShelf_View_SiginPoint'");
    target.fBookShelf_Txt_CheckAll = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Txt_CheckAll, "field 'fBookShelf_Txt_CheckAll'", TextView.class);
    // CheckEnd is both stored on the fragment and made clickable, so it is fetched untyped first
    // and then cast to RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.fBookShelf_Txt_CheckEnd, "field 'fBookShelf_Txt_CheckEnd' and method 'tabClick'");
    target.fBookShelf_Txt_CheckEnd = Utils.castView(view, R.id.fBookShelf_Txt_CheckEnd, "field 'fBookShelf_Txt_CheckEnd'", RelativeLayout.class);
    fBookShelf_Txt_CheckEndView = view;
    // The debouncing listener suppresses a burst of repeated taps, so tabClick runs once per
    // accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tabClick(clicked);
      }
    });
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    target.fBookShelf_Layout_Recycler = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Layout_Recycler, "field 'fBookShelf_Layout_Recycler'", RelativeLayout.class);
    target.fBookShelfRefresh = Utils.findRequiredViewAsType(source, R.id.fBookShelfRefresh, "field 'fBookShelfRefresh'", SmartRefreshLayout.class);
    target.fBookShelfMaterialHeader = Utils.findRequiredViewAsType(source, R.id.fBookShelfMaterialHeader, "field 'fBookShelfMaterialHeader'", MaterialHeader.class);
    target.fBookShelf_Layout_Top = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Layout_Top, "field 'fBookShelf_Layout_Top'", RelativeLayout.class);
    target.fBookShelf_Txt_ReadTime = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Txt_ReadTime, "field 'fBookShelf_Txt_ReadTime'", TextView.class);
    target.fBookShelf_Layout_CheckBook = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Layout_CheckBook, "field 'fBookShelf_Layout_CheckBook'", RelativeLayout.class);
    target.fBookShelf_Txt_CheckBookNum = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Txt_CheckBookNum, "field 'fBookShelf_Txt_CheckBookNum'", TextView.class);
    target.fBookShelf_Recycler = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Recycler, "field 'fBookShelf_Recycler'", RecyclerView.class);
    // The "go" button inside the empty-state layout is not stored on the fragment; only its click
    // is wired.
    view = Utils.findRequiredView(source, R.id.noHaveDate_Layout_Go, "method 'noHaveDate_Layout_Go'");
    noHaveDate_Layout_GoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.noHaveDate_Layout_Go();
      }
    });
    view = Utils.findRequiredView(source, R.id.fBookShelf_Layout_CheckAll, "method 'fBookShelf_Layout_CheckAll'");
    fBookShelf_Layout_CheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fBookShelf_Layout_CheckAll();
      }
    });
    // Search, MoreBox and CheckEnd all route to tabClick with the clicked view, so tabClick must
    // tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.fBookShelf_Img_Search, "method 'tabClick'");
    fBookShelf_Img_SearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tabClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fBookShelf_Layout_MoreBox, "method 'tabClick'");
    fBookShelf_Layout_MoreBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tabClick(clicked);
      }
    });
    // Sign-in is wired without a fragment field, while its indicator dot was bound above as
    // fBookShelf_View_SiginPoint.
    view = Utils.findRequiredView(source, R.id.fBookShelf_Layout_Sigin, "method 'fBookShelf_Layout_Sigin'");
    fBookShelf_Layout_SiginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fBookShelf_Layout_Sigin();
      }
    });
  }

  /**
   * Tears down everything the constructor set up; the order is fragment fields first, then
   * listeners.
   */
  @Override
  public void unbind() {
    BookShelfFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so the guard above holds even if a later step throws.
    this.target = null;

    target.fBookShelf_Layout_Tittle = null;
    target.fBookShelf_View_SiginPoint = null;
    target.fBookShelf_Txt_CheckAll = null;
    target.fBookShelf_Txt_CheckEnd = null;
    target.noHaveDate_Layout = null;
    target.fBookShelf_Layout_Recycler = null;
    target.fBookShelfRefresh = null;
    target.fBookShelfMaterialHeader = null;
    target.fBookShelf_Layout_Top = null;
    target.fBookShelf_Txt_ReadTime = null;
    target.fBookShelf_Layout_CheckBook = null;
    target.fBookShelf_Txt_CheckBookNum = null;
    target.fBookShelf_Recycler = null;

    // Listeners are removed because each anonymous listener captures the fragment, which would
    // otherwise stay reachable from the views.
    fBookShelf_Txt_CheckEndView.setOnClickListener(null);
    fBookShelf_Txt_CheckEndView = null;
    noHaveDate_Layout_GoView.setOnClickListener(null);
    noHaveDate_Layout_GoView = null;
    fBookShelf_Layout_CheckAllView.setOnClickListener(null);
    fBookShelf_Layout_CheckAllView = null;
    fBookShelf_Img_SearchView.setOnClickListener(null);
    fBookShelf_Img_SearchView = null;
    fBookShelf_Layout_MoreBoxView.setOnClickListener(null);
    fBookShelf_Layout_MoreBoxView = null;
    fBookShelf_Layout_SiginView.setOnClickListener(null);
    fBookShelf_Layout_SiginView = null;
  }
}
