/*
 * Connects each of the nine view fields of a fans rank row holder to its view in the inflated row,
 * checking the class of each. Plain text views hold rank, name and value, and the user widgets
 * hold avatar, fan badge, gender, VIP, level and year. unbind sets the fields back to null, so the
 * holder no longer references the row's views, and it throws if called twice.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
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

public class FansRankAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FansRankAdapter.ViewHolder target;

    @UiThread
    public FansRankAdapter$ViewHolder_ViewBinding(FansRankAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.viewFans = Utils.findRequiredViewAsType(source, R.id.viewFans, "field 'viewFans'", FansRankView.class);
        target.viewGender = Utils.findRequiredViewAsType(source, R.id.viewGender, "field 'viewGender'", SmallGender.class);
        target.viewVip = Utils.findRequiredViewAsType(source, R.id.viewVip, "field 'viewVip'", SmallVip.class);
        target.viewLevel = Utils.findRequiredViewAsType(source, R.id.viewLevel, "field 'viewLevel'", SmallLevel.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        // viewYear is bound last with the same required lookup, so a layout without R.id.viewYear
        // fails here.
        target.viewYear = Utils.findRequiredViewAsType(source, R.id.viewYear,"field 'viewYear'",SmallYear.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansRankAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any later unbind hit the null check.
        this.target = null;

        target.tvRank = null;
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
