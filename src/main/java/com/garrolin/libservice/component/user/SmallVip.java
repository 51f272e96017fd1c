/*
 * Small VIP badge that shows one of five tier icons for codes "0" to "4", in two drawable sets.
 * setVip uses the vip_*_small drawables and setVipNoText uses the icon_vip_*_small ones.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class SmallVip extends BaseView {
    @BindView(R2.id.iv_vip) ImageView ivVip;

    public SmallVip(Context context) {
        this(context, null);
    }

    public SmallVip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallVip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_vip_small;
    }

    @Override
    protected void initViews() {

    }

    /**
     * A null code throws NullPointerException from the String switch, and ivVip must be bound.
     * Codes outside "0" to "4" match no case and keep the current icon.
     */
    public void setVip(String vip){
        switch (vip){
            // Codes map in order to the normal, standard, medium, high and diamond drawables.
            case "0":
                ivVip.setImageResource(R.drawable.vip_normal_small);
                break;
            case "1":
                ivVip.setImageResource(R.drawable.vip_standard_small);
                break;
            case "2":
                ivVip.setImageResource(R.drawable.vip_medium_small);
                break;
            case "3":
                ivVip.setImageResource(R.drawable.vip_high_small);
                break;
            case "4":
                ivVip.setImageResource(R.drawable.vip_diamond_small);
                break;
        }
    }

    /**
     * Follows the same code rules as setVip, only with the other drawable set.
     */
    public void setVipNoText(String vip){
        switch (vip){
            case "0":
                ivVip.setImageResource(R.drawable.icon_vip_normal_small);
                break;
            case "1":
                ivVip.setImageResource(R.drawable.icon_vip_standard_small);
                break;
            case "2":
                ivVip.setImageResource(R.drawable.icon_vip_medium_small);
                break;
            case "3":
                ivVip.setImageResource(R.drawable.icon_vip_high_small);
                break;
            case "4":
                ivVip.setImageResource(R.drawable.icon_vip_diamond_small);
                break;
        }
    }
}
