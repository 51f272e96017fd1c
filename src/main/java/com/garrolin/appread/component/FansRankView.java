/*
 * Badge showing a fan rank name, with its text color and background chosen from a level string.
 * FansRankView_ViewBinding fills the fields. initViews does nothing, so the content comes only
 * from applyLevel.
 */
package com.garrolin.appread.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.view.BaseRxView;

public class FansRankView extends BaseRxView {
    @BindView(R2.id.tv_item)
    TextView tvItem;
    @BindView(R2.id.rl_item)
    RelativeLayout rlItem;

    /**
     * Both shorter constructors chain to the three-argument one with null attributes and a zero
     * style.
     */
    public FansRankView(@NonNull Context context) {
        this(context,null);
    }

    public FansRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FansRankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_fans_rank;
    }

    /**
     * Levels are matched as strings. "1" to "7" share the normal background and the rank text
     * color. "8", "9" and "10" use white text on the medium, high and prime backgrounds. Any other
     * level sets only the name and keeps the previous color and background. A null level throws
     * NullPointerException, because a Java switch on a String calls its hashCode.
     */
    public void applyLevel(String name, String level) {
        tvItem.setText(name);
        switch (level) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                tvItem.setTextColor(ContextCompat.getColor(getContext(),R.color.text_rank));
                rlItem.setBackgroundResource(R.drawable.read_fans_rank_normal);
                break;
            case "8":
                tvItem.setTextColor(ContextCompat.getColor(getContext(),R.color.color_white));
                rlItem.setBackgroundResource(R.drawable.read_fans_rank_medium);
                break;
            case "9":
                tvItem.setTextColor(ContextCompat.getColor(getContext(),R.color.color_white));
                rlItem.setBackgroundResource(R.drawable.read_fans_rank_high);
                break;
            case "10":
                tvItem.setTextColor(ContextCompat.getColor(getContext(),R.color.color_white));
                rlItem.setBackgroundResource(R.drawable.read_fans_rank_prime);
                break;
        }
    }
}
