/*
 * Binds the activity's views and click handlers. The constructor looks up each required view in
 * the source view, stores it on the activity's fields, and attaches debouncing click listeners
 * that call the activity's handler methods. The one-argument constructor uses the window's decor
 * view as the source. unbind reverses this once, nulling the fields and detaching the four
 * listeners; a second call throws IllegalStateException.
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

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class BookCommentActivity_ViewBinding implements Unbinder {
  private BookCommentActivity target;

  /**
   * Views that get click listeners are kept so unbind can remove those listeners later.
   */
  private View viewBack;

  private View viewWriteTabLeft;

  private View viewWriteTabRight;

  private View viewWrite;

  public BookCommentActivity_ViewBinding(BookCommentActivity target) {
    // The whole window is searched, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BookCommentActivity_ViewBinding(final BookCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.aBookComment_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_Tittle, "field 'aBookComment_Txt_Tittle'", TextView.class);
    target.aBookComment_Txt_BookName = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_BookName, "field 'aBookComment_Txt_BookName'", TextView.class);
    target.aBookComment_Txt_BookUser = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_BookUser, "field 'aBookComment_Txt_BookUser'", TextView.class);
    target.aBookComment_Img_BookFont = Utils.findRequiredViewAsType(source, R.id.aBookComment_Img_BookFont, "field 'aBookComment_Img_BookFont'", ImageView.class);
    target.aBookComment_Txt_BookCommentNum = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_BookCommentNum, "field 'aBookComment_Txt_BookCommentNum'", TextView.class);
    // Each tab layout is looked up once and used twice: it is stored in the activity field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.aBookComment_Layout_WriteTabLeft, "field 'aBookComment_Layout_WriteTabLeft' and method 'aBookComment_Layout_WriteTabLeft'");
    target.aBookComment_Layout_WriteTabLeft = Utils.castView(view, R.id.aBookComment_Layout_WriteTabLeft, "field 'aBookComment_Layout_WriteTabLeft'", RelativeLayout.class);
    viewWriteTabLeft = view;
    // The debouncing listener ignores clicks that arrive too soon after another click, then calls
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookComment_Layout_WriteTabLeft();
      }
    });
    target.aBookComment_Txt_WriteTabLeft = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_WriteTabLeft, "field 'aBookComment_Txt_WriteTabLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aBookComment_Layout_WriteTabRight, "field 'aBookComment_Layout_WriteTabRight' and method 'aBookComment_Layout_WriteTabRight'");
    target.aBookComment_Layout_WriteTabRight = Utils.castView(view, R.id.aBookComment_Layout_WriteTabRight, "field 'aBookComment_Layout_WriteTabRight'", RelativeLayout.class);
    viewWriteTabRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookComment_Layout_WriteTabRight();
      }
    });
    target.aBookComment_Txt_WriteTabRight = Utils.findRequiredViewAsType(source, R.id.aBookComment_Txt_WriteTabRight, "field 'aBookComment_Txt_WriteTabRight'", TextView.class);
    target.aBookCommentRefresh = Utils.findRequiredViewAsType(source, R.id.aBookCommentRefresh, "field 'aBookCommentRefresh'", SmartRefreshLayout.class);
    target.aBookCommentMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aBookCommentMaterialHeader, "field 'aBookCommentMaterialHeader'", MaterialHeader.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
    target.aBookComment_Recycle_Comment = Utils.findRequiredViewAsType(source, R.id.aBookComment_Recycle_Comment, "field 'aBookComment_Recycle_Comment'", RecyclerView.class);
    // The back and write views bind only a method, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.aBookComment_Img_Back, "method 'aBookComment_Img_Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookComment_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aBookComment_Layout_Write, "method 'aBookComment_Layout_Write'");
    viewWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookComment_Layout_Write();
      }
    });
  }

  @Override
  public void unbind() {
    BookCommentActivity target = this.target;
    // target is cleared before the fields are nulled, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aBookComment_Txt_Tittle = null;
    target.aBookComment_Txt_BookName = null;
    target.aBookComment_Txt_BookUser = null;
    target.aBookComment_Img_BookFont = null;
    target.aBookComment_Txt_BookCommentNum = null;
    target.aBookComment_Layout_WriteTabLeft = null;
    target.aBookComment_Txt_WriteTabLeft = null;
    target.aBookComment_Layout_WriteTabRight = null;
    target.aBookComment_Txt_WriteTabRight = null;
    target.aBookCommentRefresh = null;
    target.aBookCommentMaterialHeader = null;
    target.noHaveDate_Layout = null;
    target.consulant_bottonNo = null;
    target.aBookComment_Recycle_Comment = null;

    // Removing the listeners stops the views from holding references to the activity through their
    // handlers.
    viewWriteTabLeft.setOnClickListener(null);
    viewWriteTabLeft = null;
    viewWriteTabRight.setOnClickListener(null);
    viewWriteTabRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWrite.setOnClickListener(null);
    viewWrite = null;
  }
}
