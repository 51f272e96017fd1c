/*
 * Connects a BookDetailActivity to its layout. The constructor looks up each required view by
 * resource id and casts it into the matching activity field, then attaches click listeners that
 * forward to the activity's handler methods; unbind undoes all of it. Views that carry listeners
 * are also kept in this object's own fields, because unbind needs them to detach those listeners
 * after the activity's references are cleared. Construction must happen after the activity's
 * content view is in place, and unbind may run only once, since a second call throws. The two back
 * buttons share one handler, and so do the two share buttons.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.controlview.MyScrollView;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, which treats a null value
   * here as a sign of a repeated call.
   */
  private BookDetailActivity target;

  /**
   * Each of these twelve fields holds a view that received a click listener, so unbind can clear
   * that listener. Only three of them (count, check fans, check all list) are also stored on the
   * activity.
   */
  private View txtCountView;
  private View txtCheckFansView;
  private View txtCheckAllLsitView;
  private View backView;
  private View backTabView;
  private View shareTabView;
  private View shareView;
  private View downLoadView;
  private View catalogView;
  private View addBookShelfView;
  private View readNowView;
  private View writeView;

  /**
   * Binds against the window's decor view, so each id is searched across the whole window. The
   * layout must already be inflated into the window, otherwise the first required lookup fails.
   */
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view for lookups. Each findRequired call throws IllegalStateException
   * when the id is absent from source, and the quoted field or method description goes into the
   * message. A layout change that drops one of these ids therefore fails here rather than later as
   * a null field.
   */
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. A view whose class does not match the requested
    // type also throws IllegalStateException here instead of failing at first use.
    target.aBookDetail_ScrllView = Utils.findRequiredViewAsType(source, R.id.aBookDetail_ScrllView, "field 'aBookDetail_ScrllView'", MyScrollView.class);
    target.aBookDetail_Layout_TittleTab = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Layout_TittleTab, "field 'aBookDetail_Layout_TittleTab'", LinearLayout.class);
    target.aBookDetail_Txt_TittleBook = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_TittleBook, "field 'aBookDetail_Txt_TittleBook'", TextView.class);
    target.aBookDetail_Layout_Tittle = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Layout_Tittle, "field 'aBookDetail_Layout_Tittle'", LinearLayout.class);
    target.aBookDetail_Img_BookFontBg = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Img_BookFontBg, "field 'aBookDetail_Img_BookFontBg'", ImageView.class);
    target.aBookDetail_Img_BookFont = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Img_BookFont, "field 'aBookDetail_Img_BookFont'", ImageView.class);
    target.aBookDetail_Txt_BookAuthor = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_BookAuthor, "field 'aBookDetail_Txt_BookAuthor'", TextView.class);
    target.aBookDetail_Txt_BookType = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_BookType, "field 'aBookDetail_Txt_BookType'", TextView.class);
    target.aBookDetail_Txt_BookTittle = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_BookTittle, "field 'aBookDetail_Txt_BookTittle'", TextView.class);
    target.aBookDetail_Txt_PopularityNum = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_PopularityNum, "field 'aBookDetail_Txt_PopularityNum'", TextView.class);
    target.aBookDetail_Txt_PopularityLead = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_PopularityLead, "field 'aBookDetail_Txt_PopularityLead'", TextView.class);
    target.aBookDetail_Txt_RewardNum = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_RewardNum, "field 'aBookDetail_Txt_RewardNum'", TextView.class);
    target.aBookDetail_Txt_BladeNum = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_BladeNum, "field 'aBookDetail_Txt_BladeNum'", TextView.class);
    target.aBookDetail_Txt_MonthlyTicketNum = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_MonthlyTicketNum, "field 'aBookDetail_Txt_MonthlyTicketNum'", TextView.class);
    target.aBookDetail_Txt_RecomandNum = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_RecomandNum, "field 'aBookDetail_Txt_RecomandNum'", TextView.class);
    // For a view that is both a field and a click target, the raw view is found once with a
    // description naming both uses. castView then types it for the activity field, and the same
    // untyped view is kept in txtCountView for unbind.
    view = Utils.findRequiredView(source, R.id.aBookDetail_Txt_Count, "field 'aBookDetail_Txt_Count' and method 'aBookDetail_Txt_Count'");
    target.aBookDetail_Txt_Count = Utils.castView(view, R.id.aBookDetail_Txt_Count, "field 'aBookDetail_Txt_Count'", TextView.class);
    txtCountView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it with a callback posted to the main thread. A fast double tap, or taps on two different
    // bound buttons in the same pass, therefore reach only the first handler. The clicked view
    // parameter is ignored because the handlers take no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Txt_Count();
      }
    });
    // The tag, fans, book circle and hot recommendation lists are bound only as RecyclerView
    // fields, with no listeners attached here.
    target.aBookDetail_Recycle_Tag = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Recycle_Tag, "field 'aBookDetail_Recycle_Tag'", RecyclerView.class);
    target.aBookDetail_Txt_CatalogNum = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_CatalogNum, "field 'aBookDetail_Txt_CatalogNum'", TextView.class);
    target.aBookDetail_Txt_CataLogState = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_CataLogState, "field 'aBookDetail_Txt_CataLogState'", TextView.class);
    target.aBookDetail_Layout_FansList = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Layout_FansList, "field 'aBookDetail_Layout_FansList'", LinearLayout.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    target.aBookDetail_Img_CheckFans = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Img_CheckFans, "field 'aBookDetail_Img_CheckFans'", ImageView.class);
    target.aBookDetail_Recycle_Fans = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Recycle_Fans, "field 'aBookDetail_Recycle_Fans'", RecyclerView.class);
    // Follows the same find, cast and listen steps as the count view, calling
    // aBookDetail_Txt_CheckFans. The aBookDetail_Img_CheckFans image beside it is bound as a field
    // only and gets no listener.
    view = Utils.findRequiredView(source, R.id.aBookDetail_Txt_CheckFans, "field 'aBookDetail_Txt_CheckFans' and method 'aBookDetail_Txt_CheckFans'");
    target.aBookDetail_Txt_CheckFans = Utils.castView(view, R.id.aBookDetail_Txt_CheckFans, "field 'aBookDetail_Txt_CheckFans'", TextView.class);
    txtCheckFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Txt_CheckFans();
      }
    });
    target.aBookDetail_Layout_BookRoundList = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Layout_BookRoundList, "field 'aBookDetail_Layout_BookRoundList'", LinearLayout.class);
    target.noHaveDate_Layout_FansList = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout_FansList, "field 'noHaveDate_Layout_FansList'", RelativeLayout.class);
    target.aBookDetail_Img_CheckAllLsit = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Img_CheckAllLsit, "field 'aBookDetail_Img_CheckAllLsit'", ImageView.class);
    target.aBookDetail_Recycle_BookCircle = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Recycle_BookCircle, "field 'aBookDetail_Recycle_BookCircle'", RecyclerView.class);
    // Same pattern again, with clicks going to aBookDetail_Txt_CheckAllLsit; the matching image
    // above is field-only.
    view = Utils.findRequiredView(source, R.id.aBookDetail_Txt_CheckAllLsit, "field 'aBookDetail_Txt_CheckAllLsit' and method 'aBookDetail_Txt_CheckAllLsit'");
    target.aBookDetail_Txt_CheckAllLsit = Utils.castView(view, R.id.aBookDetail_Txt_CheckAllLsit, "field 'aBookDetail_Txt_CheckAllLsit'", TextView.class);
    txtCheckAllLsitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Txt_CheckAllLsit();
      }
    });
    target.aBookDetail_Txt_BookCircleNum = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_BookCircleNum, "field 'aBookDetail_Txt_BookCircleNum'", TextView.class);
    target.aBookDetail_Recycle_HotRecomand = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Recycle_HotRecomand, "field 'aBookDetail_Recycle_HotRecomand'", RecyclerView.class);
    target.aBookDetail_Txt_CopyrightNotes = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_CopyrightNotes, "field 'aBookDetail_Txt_CopyrightNotes'", TextView.class);
    target.aBookDetail_Img_AddBookShelf = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Img_AddBookShelf, "field 'aBookDetail_Img_AddBookShelf'", ImageView.class);
    target.aBookDetail_Txt_AddBookShelf = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Txt_AddBookShelf, "field 'aBookDetail_Txt_AddBookShelf'", TextView.class);
    target.aBookDetail_Layout_Reward = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Layout_Reward, "field 'aBookDetail_Layout_Reward'", RelativeLayout.class);
    target.aBookDetail_Layout_Blade = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Layout_Blade, "field 'aBookDetail_Layout_Blade'", RelativeLayout.class);
    target.aBookDetail_Layout_MonthlyTicket = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Layout_MonthlyTicket, "field 'aBookDetail_Layout_MonthlyTicket'", RelativeLayout.class);
    target.aBookDetail_Layout_Recomand = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Layout_Recomand, "field 'aBookDetail_Layout_Recomand'", RelativeLayout.class);
    // From here on, views are found only to attach listeners. No activity field receives them, so
    // the fields of this object are the only references this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.aBookDetail_Img_Back, "method 'aBookDetail_Img_Back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Img_Back();
      }
    });
    // The tab back button reuses the main back button's handler, so both exits run identical code
    // and a change to aBookDetail_Img_Back affects both.
    view = Utils.findRequiredView(source, R.id.aBookDetail_Img_BackTab, "method 'aBookDetail_Img_Back'");
    backTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aBookDetail_Img_ShareTab, "method 'aBookDetail_Img_ShareTab'");
    shareTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Img_ShareTab();
      }
    });
    // Likewise, the plain share icon and the tab share icon both call aBookDetail_Img_ShareTab.
    view = Utils.findRequiredView(source, R.id.aBookDetail_Img_Share, "method 'aBookDetail_Img_ShareTab'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Img_ShareTab();
      }
    });
    // The last five targets send their clicks to the download, catalog, add-to-shelf, read-now and
    // write handlers in turn.
    view = Utils.findRequiredView(source, R.id.aBookDetail_Layout_DownLoad, "method 'aBookDetail_Layout_DownLoad'");
    downLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Layout_DownLoad();
      }
    });
    view = Utils.findRequiredView(source, R.id.aBookDetail_Layout_Catalog, "method 'aBookDetail_Layout_Catalog'");
    catalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Layout_Catalog();
      }
    });
    view = Utils.findRequiredView(source, R.id.aBookDetail_Layout_AddBookShelf, "method 'aBookDetail_Layout_AddBookShelf'");
    addBookShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Layout_AddBookShelf();
      }
    });
    view = Utils.findRequiredView(source, R.id.aBookDetail_Layout_ReadNow, "method 'aBookDetail_Layout_ReadNow'");
    readNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Layout_ReadNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.aBookDetail_Txt_Write, "method 'aBookDetail_Txt_Write'");
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookDetail_Txt_Write();
      }
    });
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the resets keeps the guard above effective even if a later line
    // throws.
    this.target = null;

    // Nulls every field the constructor assigned on the activity, so the activity stops holding
    // these view references. Activity code that reads them after unbind sees null.
    target.aBookDetail_ScrllView = null;
    target.aBookDetail_Layout_TittleTab = null;
    target.aBookDetail_Txt_TittleBook = null;
    target.aBookDetail_Layout_Tittle = null;
    target.aBookDetail_Img_BookFontBg = null;
    target.aBookDetail_Img_BookFont = null;
    target.aBookDetail_Txt_BookAuthor = null;
    target.aBookDetail_Txt_BookType = null;
    target.aBookDetail_Txt_BookTittle = null;
    target.aBookDetail_Txt_PopularityNum = null;
    target.aBookDetail_Txt_PopularityLead = null;
    target.aBookDetail_Txt_RewardNum = null;
    target.aBookDetail_Txt_BladeNum = null;
    target.aBookDetail_Txt_MonthlyTicketNum = null;
    target.aBookDetail_Txt_RecomandNum = null;
    target.aBookDetail_Txt_Count = null;
    target.aBookDetail_Recycle_Tag = null;
    target.aBookDetail_Txt_CatalogNum = null;
    target.aBookDetail_Txt_CataLogState = null;
    target.aBookDetail_Layout_FansList = null;
    target.noHaveDate_Layout = null;
    target.aBookDetail_Img_CheckFans = null;
    target.aBookDetail_Recycle_Fans = null;
    target.aBookDetail_Txt_CheckFans = null;
    target.aBookDetail_Layout_BookRoundList = null;
    target.noHaveDate_Layout_FansList = null;
    target.aBookDetail_Img_CheckAllLsit = null;
    target.aBookDetail_Recycle_BookCircle = null;
    target.aBookDetail_Txt_CheckAllLsit = null;
    target.aBookDetail_Txt_BookCircleNum = null;
    target.aBookDetail_Recycle_HotRecomand = null;
    target.aBookDetail_Txt_CopyrightNotes = null;
    target.aBookDetail_Img_AddBookShelf = null;
    target.aBookDetail_Txt_AddBookShelf = null;
    target.aBookDetail_Layout_Reward = null;
    target.aBookDetail_Layout_Blade = null;
    target.aBookDetail_Layout_MonthlyTicket = null;
    target.aBookDetail_Layout_Recomand = null;

    // Detaches each listener before dropping the view reference. Each listener captures the
    // activity, so leaving it attached would keep the activity reachable through any view that
    // outlives the binding.
    txtCountView.setOnClickListener(null);
    txtCountView = null;
    txtCheckFansView.setOnClickListener(null);
    txtCheckFansView = null;
    txtCheckAllLsitView.setOnClickListener(null);
    txtCheckAllLsitView = null;
    backView.setOnClickListener(null);
    backView = null;
    backTabView.setOnClickListener(null);
    backTabView = null;
    shareTabView.setOnClickListener(null);
    shareTabView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    downLoadView.setOnClickListener(null);
    downLoadView = null;
    catalogView.setOnClickListener(null);
    catalogView = null;
    addBookShelfView.setOnClickListener(null);
    addBookShelfView = null;
    readNowView.setOnClickListener(null);
    readNowView = null;
    writeView.setOnClickListener(null);
    writeView = null;
  }
}
