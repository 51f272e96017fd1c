/*
 * Shows a compact year badge in one ImageView from item_year_small, whose drawable and width come
 * from a VIP flag and a level code passed to setSmallYearBadge. The height is fixed at 14dp and
 * widths are 35dp or 40dp depending on the code. initViews sets nothing, so the badge keeps its
 * layout defaults until the setter is first called.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.R;

public class SmallYear extends BaseView {
    @BindView(5261)
    ImageView ivYear;

    @Override
    protected int getLayoutId() {
        return R.layout.item_year_small;
    }

    public SmallYear(@NonNull Context context) {
        super(context);
    }

    public SmallYear(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallYear(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {

    }

    /**
     * The fans flag only matters for non-VIP users, where true hides the badge entirely; a VIP
     * badge is always made visible. Example: isVip=true and level "103" give year_three at 35dp by
     * 14dp.
     */
    public void setSmallYearBadge(boolean isVip, String level, boolean fans) {
        // ivYear is null until the binding has run, so a call before then does nothing.
        if (ivYear != null) {
            // The existing params object is edited in place and reapplied below, so the view keeps
            // its other layout settings.
            ViewGroup.LayoutParams params = ivYear.getLayoutParams();
            params.height = SizeUtils.dp2px(14);
            if (!isVip) {
                ivYear.setBackgroundResource(R.drawable.year_none);
                params.width = SizeUtils.dp2px(40);
                if (fans)
                    ivYear.setVisibility(View.GONE);
                else
                    ivYear.setVisibility(View.VISIBLE);
            } else {
                ivYear.setVisibility(View.VISIBLE);
                // A null or empty level falls back to the same year_none badge and 40dp width used
                // for non-VIP users.
                if (TextUtils.isEmpty(level)) {
                    ivYear.setBackgroundResource(R.drawable.year_none);
                    params.width = SizeUtils.dp2px(40);
                } else {
                    switch (level) {
                        case "101":
                            params.width = SizeUtils.dp2px(35);
                            ivYear.setBackgroundResource(R.drawable.year_one);
                            break;
                        case "103":
                            params.width = SizeUtils.dp2px(35);
                            ivYear.setBackgroundResource(R.drawable.year_three);
                            break;
                        case "110":
                            params.width = SizeUtils.dp2px(40);
                            ivYear.setBackgroundResource(R.drawable.year_ten);
                            break;
                        // Any other code, such as "0", also shows year_none at 40dp.
                        default:
                            params.width = SizeUtils.dp2px(40);
                            ivYear.setBackgroundResource(R.drawable.year_none);
                            break;
                    }
                }
            }
            // Reapplying the params requests a new layout so the changed width and height take
            // effect.
            ivYear.setLayoutParams(params);
        }

    }
}
