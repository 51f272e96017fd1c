/*
 * Small level badge that swaps its icon according to a level code from "1" to "10".
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class SmallLevel extends BaseView {
    @BindView(R2.id.iv_level) ImageView ivLevel;

    public SmallLevel(Context context) {
        this(context, null);
    }

    public SmallLevel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallLevel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_level_small;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Switching on a String calls hashCode, so a null level throws NullPointerException. ivLevel
     * must already be bound before this is called.
     */
    public void setLevel(String level){
        // Matching is on exact text, so "01" or " 1" falls to the default.
        switch (level){
            // Each case maps one code to the matching numbered drawable; for example, "7" maps to
            // icon_level_7.
            case "1":
                ivLevel.setImageResource(R.drawable.icon_level_1);
                break;
            case "2":
                ivLevel.setImageResource(R.drawable.icon_level_2);
                break;
            case "3":
                ivLevel.setImageResource(R.drawable.icon_level_3);
                break;
            case "4":
                ivLevel.setImageResource(R.drawable.icon_level_4);
                break;
            case "5":
                ivLevel.setImageResource(R.drawable.icon_level_5);
                break;
            case "6":
                ivLevel.setImageResource(R.drawable.icon_level_6);
                break;
            case "7":
                ivLevel.setImageResource(R.drawable.icon_level_7);
                break;
            case "8":
                ivLevel.setImageResource(R.drawable.icon_level_8);
                break;
            case "9":
                ivLevel.setImageResource(R.drawable.icon_level_9);
                break;
            case "10":
                ivLevel.setImageResource(R.drawable.icon_level_10);
                break;
            // Unknown codes, including "0" and text such as "11", leave the previous icon
            // unchanged rather than clearing it.
            default:
                break;
        }
    }
}
