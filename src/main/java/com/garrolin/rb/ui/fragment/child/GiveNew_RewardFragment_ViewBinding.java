/*
 * Binds the fragment's RecyclerView field to the inflated layout and clears it again on unbind.
 * The constructor fills the field, and unbind empties it once.
 */
package com.garrolin.rb.ui.fragment.child;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class GiveNew_RewardFragment_ViewBinding implements Unbinder {
  private GiveNew_RewardFragment target;

  public GiveNew_RewardFragment_ViewBinding(GiveNew_RewardFragment target, View source) {
    this.target = target;

    // ButterKnife throws at this point if the layout has no view with this id, or if that view is
    // not a RecyclerView.
    target.fGiveNewReward_Recycle = Utils.findRequiredViewAsType(source, R.id.fGiveNewReward_Recycle, "field 'fGiveNewReward_Recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiveNew_RewardFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fGiveNewReward_Recycle = null;
  }
}
