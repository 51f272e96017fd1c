/*
 * Looks up the activity's layout views and stores them in its fields, using ButterKnife's lookup
 * helpers, and attaches click handlers for six views. All lookups happen at once during
 * construction, starting from either the window's decor view or a root view passed in. The six
 * clickable views are also kept in this class's own fields so their listeners can be detached
 * later. unbind reverses construction: it nulls each activity field set here and removes each
 * stored listener. It may run only once; a second call throws.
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

public class BookCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call detects that bindings were already cleared.
   */
  private BookCommentDetailActivity target;

  /**
   * These six views are kept only so unbind can remove their click listeners. The last two hold
   * the back and write-comment-box views, which have no field on the activity, so this class holds
   * the only reference to them.
   */
  private View view2131230828;

  private View view2131232545;

  private View view2131232435;

  private View view2131232541;

  private View view2131232433;

  private View view2131230777;

  public BookCommentDetailActivity_ViewBinding(BookCommentDetailActivity target) {
    // Searches from the decor view, so an id is found anywhere in the activity's window. The
    // layout must already be inflated into that window, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public BookCommentDetailActivity_ViewBinding(final BookCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is not
    // under source, and it also fails if the view is not of the given class. A layout change
    // therefore breaks here, not later as a null field.
    target.aBookCommentDetail_Layout_CommentList = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Layout_CommentList, "field 'aBookCommentDetail_Layout_CommentList'", RelativeLayout.class);
    // For a view that has both a field and a click method, the lookup and the cast are done in
    // separate steps. That way the same View can be cast into the field, saved for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.aBookCommentDetail_Txt_Delete, "field 'aBookCommentDetail_Txt_Delete' and method 'aBookCommentDetail_Txt_Delete'");
    target.aBookCommentDetail_Txt_Delete = Utils.castView(view, R.id.aBookCommentDetail_Txt_Delete, "field 'aBookCommentDetail_Txt_Delete'", TextView.class);
    view2131230828 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the reset posted by an earlier
    // click has run. A quick double tap therefore reaches only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not this.target, so the handler still reaches
        // the activity after unbind nulls the field. Only removing the listener in unbind cuts
        // that link.
        target.aBookCommentDetail_Txt_Delete();
      }
    });
    target.aBookCommentDetail_Img_WorkHead = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Img_WorkHead, "field 'aBookCommentDetail_Img_WorkHead'", ImageView.class);
    target.aBookCommentDetail_Txt_WorkName = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_WorkName, "field 'aBookCommentDetail_Txt_WorkName'", TextView.class);
    target.aBookCommentDetail_Txt_Contxt = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_Contxt, "field 'aBookCommentDetail_Txt_Contxt'", TextView.class);
    target.aBookCommentDetail_Img_BookFont = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Img_BookFont, "field 'aBookCommentDetail_Img_BookFont'", ImageView.class);
    target.aBookCommentDetail_Txt_BookName = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_BookName, "field 'aBookCommentDetail_Txt_BookName'", TextView.class);
    target.aBookCommentDetail_Txt_BookWorkName = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_BookWorkName, "field 'aBookCommentDetail_Txt_BookWorkName'", TextView.class);
    target.aBookCommentDetail_Txt_Time = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_Time, "field 'aBookCommentDetail_Txt_Time'", TextView.class);
    target.aBookCommentDetail_Txt_BookCommentNum = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_BookCommentNum, "field 'aBookCommentDetail_Txt_BookCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aBookCommentDetail_Img_CommentLikeIcon, "field 'aBookCommentDetail_Img_CommentLikeIcon' and method 'aBookCommentDetail_Img_CommentLikeIcon'");
    target.aBookCommentDetail_Img_CommentLikeIcon = Utils.castView(view, R.id.aBookCommentDetail_Img_CommentLikeIcon, "field 'aBookCommentDetail_Img_CommentLikeIcon'", ImageView.class);
    view2131232545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookCommentDetail_Img_CommentLikeIcon();
      }
    });
    target.aBookCommentDetail_Txt_CommentLikeNum = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_CommentLikeNum, "field 'aBookCommentDetail_Txt_CommentLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aBookCommentDetail_Layout_WriteTabLeft, "field 'aBookCommentDetail_Layout_WriteTabLeft' and method 'aBookCommentDetail_Layout_WriteTabLeft'");
    target.aBookCommentDetail_Layout_WriteTabLeft = Utils.castView(view, R.id.aBookCommentDetail_Layout_WriteTabLeft, "field 'aBookCommentDetail_Layout_WriteTabLeft'", RelativeLayout.class);
    view2131232435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookCommentDetail_Layout_WriteTabLeft();
      }
    });
    target.aBookCommentDetail_Txt_WriteTabLeft = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_WriteTabLeft, "field 'aBookCommentDetail_Txt_WriteTabLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aBookCommentDetail_Layout_WriteTabRight, "field 'aBookCommentDetail_Layout_WriteTabRight' and method 'aBookCommentDetail_Layout_WriteTabRight'");
    target.aBookCommentDetail_Layout_WriteTabRight = Utils.castView(view, R.id.aBookCommentDetail_Layout_WriteTabRight, "field 'aBookCommentDetail_Layout_WriteTabRight'", RelativeLayout.class);
    view2131232541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookCommentDetail_Layout_WriteTabRight();
      }
    });
    target.aBookCommentDetail_Txt_WriteTabRight = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Txt_WriteTabRight, "field 'aBookCommentDetail_Txt_WriteTabRight'", TextView.class);
    target.aBookCommentDetailRefresh = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetailRefresh, "field 'aBookCommentDetailRefresh'", SmartRefreshLayout.class);
    target.aBookCommentDetailMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetailMaterialHeader, "field 'aBookCommentDetailMaterialHeader'", MaterialHeader.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
    target.aBookCommentDetail_Recycle_Comment = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Recycle_Comment, "field 'aBookCommentDetail_Recycle_Comment'", RecyclerView.class);
    target.aBookCommentDetail_Layout_WriteComment = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Layout_WriteComment, "field 'aBookCommentDetail_Layout_WriteComment'", RelativeLayout.class);
    // The edit field is cast only to TextView, so any TextView subclass placed at this id passes
    // the cast.
    target.aBookCommentDetail_Edt_WriteComment = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Edt_WriteComment, "field 'aBookCommentDetail_Edt_WriteComment'", TextView.class);
    target.aBookCommentDetail_Layout_Send = Utils.findRequiredViewAsType(source, R.id.aBookCommentDetail_Layout_Send, "field 'aBookCommentDetail_Layout_Send'", RelativeLayout.class);
    // The back view and the write-comment-box view get a handler but no activity field. Only this
    // class's fields refer to them.
    view = Utils.findRequiredView(source, R.id.aBookCommentDetail_Img_Back, "method 'aBookCommentDetail_Img_Back'");
    view2131232433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookCommentDetail_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aBookCommentDetail_Layout_WriteCommentBox, "method 'aBookCommentDetail_Layout_WriteCommentBox'");
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aBookCommentDetail_Layout_WriteCommentBox();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied to a local before the field is cleared. The nulling below can still reach
    // the activity, while a repeated call finds null and throws.
    BookCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aBookCommentDetail_Layout_CommentList = null;
    target.aBookCommentDetail_Txt_Delete = null;
    target.aBookCommentDetail_Img_WorkHead = null;
    target.aBookCommentDetail_Txt_WorkName = null;
    target.aBookCommentDetail_Txt_Contxt = null;
    target.aBookCommentDetail_Img_BookFont = null;
    target.aBookCommentDetail_Txt_BookName = null;
    target.aBookCommentDetail_Txt_BookWorkName = null;
    target.aBookCommentDetail_Txt_Time = null;
    target.aBookCommentDetail_Txt_BookCommentNum = null;
    target.aBookCommentDetail_Img_CommentLikeIcon = null;
    target.aBookCommentDetail_Txt_CommentLikeNum = null;
    target.aBookCommentDetail_Layout_WriteTabLeft = null;
    target.aBookCommentDetail_Txt_WriteTabLeft = null;
    target.aBookCommentDetail_Layout_WriteTabRight = null;
    target.aBookCommentDetail_Txt_WriteTabRight = null;
    target.aBookCommentDetailRefresh = null;
    target.aBookCommentDetailMaterialHeader = null;
    target.noHaveDate_Layout = null;
    target.consulant_bottonNo = null;
    target.aBookCommentDetail_Recycle_Comment = null;
    target.aBookCommentDetail_Layout_WriteComment = null;
    target.aBookCommentDetail_Edt_WriteComment = null;
    target.aBookCommentDetail_Layout_Send = null;

    // Clearing each listener releases the anonymous classes that capture the activity, so views
    // that outlive it do not keep it reachable. These fields cannot be null here, because the
    // constructor either set each one or threw.
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131232545.setOnClickListener(null);
    view2131232545 = null;
    view2131232435.setOnClickListener(null);
    view2131232435 = null;
    view2131232541.setOnClickListener(null);
    view2131232541 = null;
    view2131232433.setOnClickListener(null);
    view2131232433 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}
