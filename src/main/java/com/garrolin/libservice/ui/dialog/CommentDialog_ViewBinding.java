/*
 * Binds CommentDialog's views by id, routes taps on the delete, send and picture buttons to its
 * onClick, and unbind undoes all of it. The constructor fills the dialog's package-visible view
 * fields, each lookup failing with the quoted field description if the view is absent or of
 * another type. The three clickable views are also kept here so unbind can detach their listeners
 * after the dialog's own fields are nulled.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

/**
 评论dialog
 */
public class CommentDialog_ViewBinding implements Unbinder{
    /**
     * Dialog being bound; unbind sets it to null so a second unbind is detected.
     */
    private CommentDialog target;

    /**
     * Clickable views held so their listeners can be removed in unbind even after the dialog's
     * references are cleared.
     */
    private View viewPic;
    private View viewSend;
    private View viewThumbDelete;

    @UiThread
    public CommentDialog_ViewBinding(CommentDialog target){
        // Uses the dialog as both the target and the root searched for views.
        this(target, target);
    }

    @UiThread
    public CommentDialog_ViewBinding(final CommentDialog target, View source){
        this.target = target;

        target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
        // Found as a plain View first because the same object gets both the typed field and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.iv_thumb_delete, "field 'ivThumbDelete' and method 'onClick'");
        target.ivThumbDelete = Utils.castView(view, R.id.iv_thumb_delete, "field 'ivThumbDelete'", ImageView.class);
        viewThumbDelete = view;
        // DebouncingOnClickListener ignores rapid repeat taps; every clickable view forwards to
        // the same onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView){
                target.onClick(paramAnonymousView);
            }
        });
        target.rlThumb = Utils.findRequiredViewAsType(source, R.id.rl_thumb, "field 'rlThumb'", RelativeLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.onClick(paramAnonymousView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        viewPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.onClick(paramAnonymousView);
            }
        });

        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        CommentDialog localBookEndDialog = target;

        if (localBookEndDialog == null) {
            // A second unbind finds target already null and throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        localBookEndDialog.ivThumbnail = null;
        localBookEndDialog.ivThumbDelete = null;
        localBookEndDialog.rlThumb = null;
        localBookEndDialog.etComment = null;
        localBookEndDialog.tvSend = null;
        localBookEndDialog.ivPic = null;
        localBookEndDialog.pbProgress = null;
        localBookEndDialog.llPic = null;

        // Removing the listeners drops the anonymous listeners' references back to the dialog.
        viewThumbDelete.setOnClickListener(null);
        viewThumbDelete = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewPic.setOnClickListener(null);
        viewPic = null;
    }
}
