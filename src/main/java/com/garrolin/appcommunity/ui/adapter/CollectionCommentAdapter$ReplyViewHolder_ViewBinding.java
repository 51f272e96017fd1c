/*
 * Binds and releases the views of CollectionCommentAdapter.ReplyViewHolder. ButterKnife.bind,
 * called from the holder's constructor, finds this class by the holder's class name plus
 * "_ViewBinding" and runs the constructor. The constructor looks up each child of the row view by
 * id and writes it into the holder's package-private fields, and unbind later nulls those same
 * fields. The fields must stay non-private, and the row layout must contain every listed id,
 * because each lookup is required.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.UserTagView;
import com.garrolin.libservice.widget.CommentImageView;

public class CollectionCommentAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private CollectionCommentAdapter.ReplyViewHolder target;

  @UiThread
  public CollectionCommentAdapter$ReplyViewHolder_ViewBinding(CollectionCommentAdapter.ReplyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view is not of the given
    // class, ButterKnife throws IllegalStateException naming the field in the quoted text. Layout
    // ids and view types must therefore stay in step with the holder's fields.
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
    // The target is read and cleared before the fields are nulled, so a second call finds null and
    // fails with "Bindings already cleared." instead of running again.
    CollectionCommentAdapter.ReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views. Any later bind of this holder would then
    // hit null fields.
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
