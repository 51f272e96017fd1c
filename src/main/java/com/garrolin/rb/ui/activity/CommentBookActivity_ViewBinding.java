/*
 * Binds CommentBookActivity's comment box and character-count label to their views. It routes taps
 * on the back and send views through debounced listeners to the activity's handler methods. The
 * binding keeps those two clickable views so unbind can remove their listeners, and unbind works
 * once and throws on a second call.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class CommentBookActivity_ViewBinding implements Unbinder {
  private CommentBookActivity target;

  private View aCommentBookImgBackView;

  private View aCommentBookTxtSendView;

  @UiThread
  public CommentBookActivity_ViewBinding(CommentBookActivity target) {
    // Uses the decor view, so lookups search the whole window; the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentBookActivity_ViewBinding(final CommentBookActivity target, View source) {
    this.target = target;

    View view;
    target.aCommentBook_Edt_Comment = Utils.findRequiredViewAsType(source, R.id.aCommentBook_Edt_Comment, "field 'aCommentBook_Edt_Comment'", EditText.class);
    target.aCommentBook_Txt_NowSize = Utils.findRequiredViewAsType(source, R.id.aCommentBook_Txt_NowSize, "field 'aCommentBook_Txt_NowSize'", TextView.class);
    // The back and send views are held only in this binding, because the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.aCommentBook_Img_Back, "method 'aCommentBook_Img_Back'");
    aCommentBookImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aCommentBook_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aCommentBook_Txt_Send, "method 'aCommentBook_Txt_Send'");
    aCommentBookTxtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aCommentBook_Txt_Send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentBookActivity target = this.target;
    // A repeat call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aCommentBook_Edt_Comment = null;
    target.aCommentBook_Txt_NowSize = null;

    // Removing the listeners breaks the link from these views back to the activity before the
    // references are dropped.
    aCommentBookImgBackView.setOnClickListener(null);
    aCommentBookImgBackView = null;
    aCommentBookTxtSendView.setOnClickListener(null);
    aCommentBookTxtSendView = null;
  }
}
