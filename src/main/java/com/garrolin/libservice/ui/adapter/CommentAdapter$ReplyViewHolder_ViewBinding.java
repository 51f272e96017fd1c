/*
 * Attaches each widget field of a reply row's holder to its view in the row layout, and later
 * detaches them. The constructor looks up every view by resource ID under the given root and
 * stores it on the target. A view that is missing, or that has another class, stops construction
 * with an exception whose text names the field. unbind nulls the same fields and can run only once
 * per binding.
 */
package com.garrolin.libservice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.UserTagView;
import com.garrolin.libservice.widget.CommentImageView;

/**
 * ButterKnife.bind finds this class from the holder's binary name, CommentAdapter$ReplyViewHolder
 * plus the suffix, so renaming either side breaks the lookup.
 */
public class CommentAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ReplyViewHolder target;

  @UiThread
  public CommentAdapter$ReplyViewHolder_ViewBinding(CommentAdapter.ReplyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the whole row under source; the quoted text is used only in the failure
    // message.
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivReplyTo = Utils.findRequiredViewAsType(source, R.id.iv_reply_to, "field 'ivReplyTo'", ImageView.class);
    target.tvReplyTo = Utils.findRequiredViewAsType(source, R.id.tv_reply_to, "field 'tvReplyTo'", TextView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.ivCommentExtra = Utils.findRequiredViewAsType(source, R.id.iv_comment_extra, "field 'ivCommentExtra'", CommentImageView.class);
    target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ReplyViewHolder target = this.target;
    // A second call fails here, because the first call set this field to null before releasing any
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLike = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivReplyTo = null;
    target.tvReplyTo = null;
    target.ivOption = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvReply = null;
    target.tvCount = null;
    target.tvExpand = null;
    target.ivCommentExtra = null;
    target.viewUserTag = null;
  }
}
