/*
 * Fills the view fields of a BlogCommentAdapter.ReplyViewHolder from its reply row layout, and
 * clears them again later. The constructor looks up each child view by id inside source and
 * assigns it to the matching holder field, so the holder is ready to use as soon as construction
 * returns. unbind nulls the same twelve fields and drops the holder reference. It can run only
 * once per instance: a second call finds target already null and throws IllegalStateException.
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

public class BlogCommentAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind, which is how a repeated unbind call is
     * detected.
     */
    private BlogCommentAdapter.ReplyViewHolder target;

    @UiThread
    public BlogCommentAdapter$ReplyViewHolder_ViewBinding(BlogCommentAdapter.ReplyViewHolder target, View source) {
        this.target = target;

        // Every lookup is required. If source has no view with this id, or the view found is not
        // of the given class, Utils throws and puts the quoted field text in the message. A layout
        // that lacks any of these ids therefore fails here, at bind time, rather than leaving a
        // null field to be found later.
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
        BlogCommentAdapter.ReplyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so the guard above rejects any later call even
        // though the local variable still refers to the holder.
        this.target = null;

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
