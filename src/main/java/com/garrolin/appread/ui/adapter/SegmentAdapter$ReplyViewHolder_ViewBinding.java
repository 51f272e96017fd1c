/*
 * Wires a SegmentAdapter.ReplyViewHolder's eleven view fields to views under a source view and
 * nulls them on unbind. It has the same fields as the comment binding, with the expand label read
 * from tv_expand, plus the reply-to icon and name. Every id must exist in the reply layout with
 * the matching type.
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

public class SegmentAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled, reset to null by unbind.
   */
  private SegmentAdapter.ReplyViewHolder target;

  @UiThread
  public SegmentAdapter$ReplyViewHolder_ViewBinding(SegmentAdapter.ReplyViewHolder target,
      View source) {
    this.target = target;

    // The reply layout uses tv_expand, not the tv_expand_comment id that comment rows use.
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    // The reply-to icon and name are required even when a reply has no target, because
    // SegmentAdapter hides them rather than leaving them out.
    target.ivReplyTo = Utils.findRequiredViewAsType(source, R.id.iv_reply_to, "field 'ivReplyTo'", ImageView.class);
    target.tvReplyTo = Utils.findRequiredViewAsType(source, R.id.tv_reply_to, "field 'tvReplyTo'", TextView.class);
    target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentAdapter.ReplyViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpand = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvComment = null;
    target.tvTime = null;
    target.ivLike = null;
    target.tvLike = null;
    target.llLike = null;
    target.ivReplyTo = null;
    target.tvReplyTo = null;
    target.viewUserTag = null;
  }
}
