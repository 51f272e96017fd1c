/*
 * Binds RankHeader's three rank slot fields to views found by id in a source view, and clears them
 * again on unbind. The one-argument constructor uses the header itself as the source.
 */
package com.garrolin.appread.component.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.component.rank.RankUserViewOne;
import com.garrolin.appread.component.rank.RankUserViewSec;
import com.garrolin.appread.component.rank.RankUserViewThird;

public class RankHeader_ViewBinding implements Unbinder {
  private RankHeader target;

  @UiThread
  public RankHeader_ViewBinding(RankHeader target) {
    this(target, target);
  }

  @UiThread
  public RankHeader_ViewBinding(RankHeader target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.rankUserSec = Utils.findRequiredViewAsType(source, R.id.rank_user_sec, "field 'rankUserSec'", RankUserViewSec.class);
    target.rankUserOne = Utils.findRequiredViewAsType(source, R.id.rank_user_one, "field 'rankUserOne'", RankUserViewOne.class);
    target.rankUserThird = Utils.findRequiredViewAsType(source, R.id.rank_user_third, "field 'rankUserThird'", RankUserViewThird.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankHeader target = this.target;
    // Unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankUserSec = null;
    target.rankUserOne = null;
    target.rankUserThird = null;
  }
}
