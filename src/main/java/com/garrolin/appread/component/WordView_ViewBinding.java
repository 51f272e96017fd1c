/*
 * Looks up WordView's eight annotated views in source with ButterKnife's required-view helpers and
 * stores them in the target's fields; no click listeners are bound here. unbind clears those
 * fields. Because the target reference is nulled on first use, a second call throws
 * IllegalStateException.
 */
package com.garrolin.appread.component;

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

public class WordView_ViewBinding implements Unbinder {
  private WordView target;

  @UiThread
  public WordView_ViewBinding(WordView target) {
    // The view is its own root, so it is also the search source.
    this(target, target);
  }

  /**
   * Every id must exist in read_view_word with the stated type, or construction throws.
   */
  @UiThread
  public WordView_ViewBinding(WordView target, View source) {
    this.target = target;

    target.tvAuthorTitle = Utils.findRequiredViewAsType(source, R.id.tv_author_title, "field 'tvAuthorTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthorTitle = null;
    target.ivArrow = null;
    target.tvComment = null;
    target.ivHead = null;
    target.tvAuthor = null;
    target.llTop = null;
    target.llItem = null;
    target.tvWord = null;
  }
}
