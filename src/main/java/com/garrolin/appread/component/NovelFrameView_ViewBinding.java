/*
 * Assigns NovelFrameView's eight view fields by id from its layout and clears them in unbind. Each
 * Utils.findRequiredViewAsType call throws IllegalStateException when the id is not found or the
 * view is not of the requested class. The layout therefore must contain all eight views.
 */
package com.garrolin.appread.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class NovelFrameView_ViewBinding implements Unbinder {
  private NovelFrameView target;

  @UiThread
  public NovelFrameView_ViewBinding(NovelFrameView target) {
    // The single-argument form searches for ids inside the target view itself.
    this(target, target);
  }

  @UiThread
  public NovelFrameView_ViewBinding(NovelFrameView target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFame = Utils.findRequiredViewAsType(source, R.id.tv_fame, "field 'tvFame'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelFrameView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the check above and
    // throws.
    this.target = null;

    target.ivPoster = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvWord = null;
    target.tvWordNum = null;
    target.tvType = null;
    target.tvFame = null;
    target.tvCopy = null;
  }
}
