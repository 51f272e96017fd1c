/*
 * Binds RewardFragment's grid RecyclerView from the inflated view when constructed, and clears
 * that field on unbind.
 */
package com.garrolin.rb.ui.fragment.child;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class RewardFragment_ViewBinding implements Unbinder {
    private RewardFragment target;

    public RewardFragment_ViewBinding(RewardFragment target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is absent or the view is not a
        // RecyclerView.
        target.aGiveRewardnew_Recycle = Utils.findRequiredViewAsType(source, R.id.aGiveRewardnew_Recycle, "field 'aGiveRewardnew_Recycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RewardFragment target = this.target;
        // unbind works once: the target is dropped first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aGiveRewardnew_Recycle = null;
    }
}
