/*
 * Looks up the eleven views of a SearchAdapter row, covering the poster area, the three-image
 * frame and the text fields, and stores them in the matching SearchAdapter.ViewHolder fields. The
 * constructor fills the fields and remembers the holder. unbind nulls each field and forgets the
 * holder, so it can succeed only once per binding.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class than requested;
    // the quoted field name appears in that error message.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.rlPoster = Utils.findRequiredViewAsType(source, R.id.rl_poster, "field 'rlPoster'", RelativeLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.rlFrame = Utils.findRequiredViewAsType(source, R.id.rl_frame, "field 'rlFrame'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.rlPoster = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.rlFrame = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvInfo = null;
    target.tvAuthor = null;
    target.tvTag = null;
  }
}
