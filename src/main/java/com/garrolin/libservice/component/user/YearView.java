/*
 * Shows the full-size year badge: one ImageView from item_year whose drawable and width follow a
 * VIP flag and a level code, with a fixed 22dp height. It uses the same codes as SmallYear at
 * larger sizes, 55dp or 64dp wide, but has no option to hide the badge. initViews puts it in the
 * non-VIP year_none state.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.R;

public class YearView extends BaseView {
    @BindView(5261)
    ImageView ivYear;

    @Override
    protected int getLayoutId() {
        return R.layout.item_year;
    }

    public YearView(@NonNull Context context) {
        super(context);
    }

    public YearView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YearView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        // A non-VIP call ignores the level, so this gives year_none at 64dp by 22dp.
        setYearBadge(false, "0");
    }

    /**
     * Example: isVip=true with "110" gives year_ten at 64dp and with "101" year_one at 55dp;
     * isVip=false gives year_none at 64dp whatever the level.
     */
    public void setYearBadge(boolean isVip, String level) {
        if (ivYear != null) {
            // The params are edited in place and reapplied, keeping other layout settings while
            // the size changes.
            ViewGroup.LayoutParams params = ivYear.getLayoutParams();
            params.height = SizeUtils.dp2px(22);
            if (!isVip) {
                ivYear.setBackgroundResource(R.drawable.year_none);
                params.width = SizeUtils.dp2px(64);
            } else {
                // A null or empty level falls back to the non-VIP look.
                if (TextUtils.isEmpty(level)) {
                    params.width = SizeUtils.dp2px(64);
                    ivYear.setBackgroundResource(R.drawable.year_none);
                } else {
                    switch (level) {
                        case "101":
                            params.width = SizeUtils.dp2px(55);
                            ivYear.setBackgroundResource(R.drawable.year_one);
                            break;
                        case "103":
                            params.width = SizeUtils.dp2px(55);
                            ivYear.setBackgroundResource(R.drawable.year_three);
                            break;
                        case "110":
                            params.width = SizeUtils.dp2px(64);
                            ivYear.setBackgroundResource(R.drawable.year_ten);
                            break;
                        default:
                            params.width = SizeUtils.dp2px(64);
                            ivYear.setBackgroundResource(R.drawable.year_none);
                            break;
                    }
                }
            }
            // setLayoutParams requests a relayout so the new width takes effect.
            ivYear.setLayoutParams(params);
        }
    }

}
