/*
 * Displays a VIP level as an icon, a text label and a background drawn on the view itself, using
 * ivVip, tvLevel and rlBg from item_vip. setVip maps the level codes "0" to "4" to matching
 * drawable and string resources, and initViews applies level "0".
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.R;

public class VipView extends BaseView {
    @BindView(5260)
    ImageView ivVip;
    @BindView(5480)
    LinearLayout rlBg;
    @BindView(5661)
    TextView tvLevel;

    @Override
    protected int getLayoutId() {
        return R.layout.item_vip;
    }

    public VipView(@NonNull Context context) {
        super(context);
    }

    public VipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        // If rlBg is still null at this point, setVip skips and the layout defaults remain.
        setVip("0");
    }

    /**
     * Example: "2" sets icon_vip_medium, bg_vip_medium and the vip_medium string. An unlisted code
     * reaches default and leaves the previous look unchanged instead of resetting it.
     */
    public void setVip(String vipLevel) {
        // The binding assigns rlBg together with ivVip and tvLevel, so a non-null rlBg means all
        // three are ready.
        if (rlBg != null) {
            switch (vipLevel) {
                case "0":
                    ivVip.setImageResource(R.drawable.icon_vip_normal);
                    // The background is set on VipView itself, not on rlBg, which serves only as
                    // the binding check.
                    setBackgroundResource(R.drawable.bg_vip_normal);
                    tvLevel.setText(getResources().getString(R.string.vip_normal));
                    break;
                case "1":
                    ivVip.setImageResource(R.drawable.icon_vip_standard);
                    setBackgroundResource(R.drawable.bg_vip_standard);
                    tvLevel.setText(getResources().getString(R.string.vip_standard));
                    break;
                case "2":
                    ivVip.setImageResource(R.drawable.icon_vip_medium);
                    setBackgroundResource(R.drawable.bg_vip_medium);
                    tvLevel.setText(getResources().getString(R.string.vip_medium));
                    break;
                case "3":
                    ivVip.setImageResource(R.drawable.icon_vip_high);
                    setBackgroundResource(R.drawable.bg_vip_high);
                    tvLevel.setText(getResources().getString(R.string.vip_high));
                    break;
                case "4":
                    ivVip.setImageResource(R.drawable.icon_vip_diamond);
                    setBackgroundResource(R.drawable.bg_vip_diamond);
                    tvLevel.setText(getResources().getString(R.string.vip_diamond));
                    break;
                default:
                    break;
            }
        }
    }
}
