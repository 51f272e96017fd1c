/*
 * Finds the nine views of a fan-ranking row by id in the row's view. Each view is cast to its
 * expected type, such as HeaderView, FansRankView or one of the Small badge views, and stored in a
 * NovelFansAdapter.ViewHolder. unbind nulls every field and the stored holder so the holder no
 * longer references the row's views.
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
import com.garrolin.appread.component.FansRankView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;
import com.garrolin.libservice.component.user.SmallYear;

public class NovelFansAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields were filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private NovelFansAdapter.ViewHolder target;

    @UiThread
    public NovelFansAdapter$ViewHolder_ViewBinding(NovelFansAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups run in this order and each throws when its id is missing or its view has a
        // different type, so the first mismatch stops binding and leaves the later fields unset.
        target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.viewFans = Utils.findRequiredViewAsType(source, R.id.viewFans, "field 'viewFans'", FansRankView.class);
        target.viewGender = Utils.findRequiredViewAsType(source, R.id.viewGender, "field 'viewGender'", SmallGender.class);
        target.viewVip = Utils.findRequiredViewAsType(source, R.id.viewVip, "field 'viewVip'", SmallVip.class);
        target.viewLevel = Utils.findRequiredViewAsType(source, R.id.viewLevel, "field 'viewLevel'", SmallLevel.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.viewYear = Utils.findRequiredViewAsType(source, R.id.viewYear, "field 'viewYear'", SmallYear.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelFansAdapter.ViewHolder target = this.target;
        // A second unbind throws IllegalStateException rather than returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // All nine fields are cleared, so none of the holder's fields keeps a reference to the
        // row's views after unbinding.
        target.ivRank = null;
        target.ivHead = null;
        target.tvName = null;
        target.viewFans = null;
        target.viewGender = null;
        target.viewVip = null;
        target.viewLevel = null;
        target.tvValue = null;
        target.viewYear = null;
    }
}
