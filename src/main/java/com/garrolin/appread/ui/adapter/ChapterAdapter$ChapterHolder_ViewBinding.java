/*
 * Connects a chapter row holder to its views: the constructor finds the title, time and comment
 * texts, the lock and download icons and a divider by id and stores them in the holder; unbind
 * clears all six.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class ChapterAdapter$ChapterHolder_ViewBinding implements Unbinder {
  private ChapterAdapter.ChapterHolder target;

  @UiThread
  public ChapterAdapter$ChapterHolder_ViewBinding(ChapterAdapter.ChapterHolder target,
      View source) {
    this.target = target;

    // Any missing id makes construction throw with a message naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    // The divider is looked up without a type check, since the holder field is a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    ChapterAdapter.ChapterHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvComment = null;
    target.ivLock = null;
    target.ivDownload = null;
    target.viewLine = null;
  }
}
