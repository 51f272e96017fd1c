/*
 * Binds and releases the views of CollectionCommentAdapter.ViewHolder, the top-level comment row.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name plus
 * "_ViewBinding". The constructor fills the holder's package-private fields from the row view by
 * id, and unbind nulls them again. Every id here is required, so the comment layout must contain
 * all of them with matching view types.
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
import com.garrolin.libservice.widget.IconTextView;

public class CollectionCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionCommentAdapter.ViewHolder target;

  @UiThread
  public CollectionCommentAdapter$ViewHolder_ViewBinding(CollectionCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // viewLine is a plain View field, so the untyped lookup is used and no cast check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    // The content view must be an IconTextView, because the adapter calls its setContent method.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", IconTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivCommentExtra = Utils.findRequiredViewAsType(source, R.id.iv_comment_extra, "field 'ivCommentExtra'", CommentImageView.class);
    // The top-level row uses the id tv_expand_comment for its expand label, while the reply row
    // uses tv_expand.
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand_comment, "field 'tvExpand'", TextView.class);
    target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any field is nulled, so a repeated unbind throws
    // IllegalStateException instead of running twice.
    CollectionCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivOption = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvReply = null;
    target.tvCount = null;
    target.ivCommentExtra = null;
    target.tvExpand = null;
    target.viewUserTag = null;
  }
}
