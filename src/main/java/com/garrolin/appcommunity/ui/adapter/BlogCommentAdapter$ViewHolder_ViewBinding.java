/*
 * Fills the view fields of a BlogCommentAdapter.ViewHolder, the holder that BlogCommentAdapter
 * uses for TYPE_COMMENT rows, and clears them on unbind. The constructor resolves each of the
 * eleven views by id inside source. unbind nulls the same eleven fields and leaves target null, so
 * calling unbind a second time throws IllegalStateException.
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

public class BlogCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BlogCommentAdapter.ViewHolder target;

    @UiThread
    public BlogCommentAdapter$ViewHolder_ViewBinding(BlogCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // viewLine is looked up with findRequiredView, which only checks that the id exists, so
        // any View subclass is accepted. Every other field also has its class checked.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
        // tvContent must be an IconTextView, because BlogCommentAdapter calls setContent on it, a
        // method a plain TextView lacks.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", IconTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ivCommentExtra = Utils.findRequiredViewAsType(source, R.id.iv_comment_extra, "field 'ivCommentExtra'", CommentImageView.class);
        // tvExpand is read from id tv_expand_comment, not from tv_expand as in the reply row
        // binding. Renaming either id means changing both the layout and this line.
        target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand_comment, "field 'tvExpand'", TextView.class);
        target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlogCommentAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
