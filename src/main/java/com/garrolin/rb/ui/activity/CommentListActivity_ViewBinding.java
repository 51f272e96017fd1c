/*
 * Assigns CommentListActivity's five view fields from the layout by id, checking each view against
 * the field's type, and clears them again in unbind. It attaches no click listeners, so it keeps
 * no view references of its own.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Binding against the decor view means the content view must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source or if the view is not of the
    // requested class.
    target.aCommentList_Txt_BookName = Utils.findRequiredViewAsType(source, R.id.aCommentList_Txt_BookName, "field 'aCommentList_Txt_BookName'", TextView.class);
    target.aCommentList_Txt_Author = Utils.findRequiredViewAsType(source, R.id.aCommentList_Txt_Author, "field 'aCommentList_Txt_Author'", TextView.class);
    target.aCommentList_Img_BookImg = Utils.findRequiredViewAsType(source, R.id.aCommentList_Img_BookImg, "field 'aCommentList_Img_BookImg'", ImageView.class);
    target.aCommentList_Txt_BookCommentNum = Utils.findRequiredViewAsType(source, R.id.aCommentList_Txt_BookCommentNum, "field 'aCommentList_Txt_BookCommentNum'", TextView.class);
    target.aCommentList_Recycle_Comment = Utils.findRequiredViewAsType(source, R.id.aCommentList_Recycle_Comment, "field 'aCommentList_Recycle_Comment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aCommentList_Txt_BookName = null;
    target.aCommentList_Txt_Author = null;
    target.aCommentList_Img_BookImg = null;
    target.aCommentList_Txt_BookCommentNum = null;
    target.aCommentList_Recycle_Comment = null;
  }
}
