/*
 * Wires a SegmentAdapter.CommentViewHolder's nine view fields to views under a source view and
 * nulls them on unbind. The lookups cover the expand label, avatar, name, text, time, like icon,
 * count and container, and the user tag. Each view must exist with the expected type.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.UserTagView;

public class SegmentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, so a later unbind can detect it.
   */
  private SegmentAdapter.CommentViewHolder target;

  @UiThread
  public SegmentAdapter$CommentViewHolder_ViewBinding(SegmentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // The comment row takes its expand label from tv_expand_comment, while the reply row uses
    // tv_expand. The two layouts must keep these ids distinct.
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand_comment, "field 'tvExpand'", TextView.class);
    // The avatar is looked up as the custom HeaderView type, so the layout must declare that view
    // class at this id.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentAdapter.CommentViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views.
    target.tvExpand = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvComment = null;
    target.tvTime = null;
    target.ivLike = null;
    target.tvLike = null;
    target.llLike = null;
    target.viewUserTag = null;
  }
}
