/*
 * Draws each ClassificationTwoClassificationBean as a tab in a second strip with its own layout
 * ids, using the same selected and unselected styling rule as the type tabs. The item's click
 * state is only read here, so a rebind after the flag changes is what moves the highlight.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ClassificationTwoClassificationBean;

import java.util.List;

public class ClassificationTwoWordNumTabAdapter extends BaseQuickAdapter<ClassificationTwoClassificationBean, BaseViewHolder> {
    {
        // Makes the entire tab a child-click target, so the host's child click listener receives
        // taps on it along with the position.
        addChildClickViewIds(R.id.iClassificationTwoNumTab_Layout_All);
    }
    private Context mContext;

    public ClassificationTwoWordNumTabAdapter(int layoutResId, @Nullable List<ClassificationTwoClassificationBean> data) {
        super(layoutResId, data);
    }

    public ClassificationTwoWordNumTabAdapter(int layoutResId, @Nullable List<ClassificationTwoClassificationBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassificationTwoClassificationBean item) {

        holder.getLayoutPosition();
        RelativeLayout Layout_All = holder.getView(R.id.iClassificationTwoNumTab_Layout_All);
        TextView Txt_Tittle = holder.getView(R.id.iClassificationTwoNumTab_Txt_Tittle);

        // The click state picks the pair of fill and text colours. Both branches write both
        // values, so a reused row view is fully restyled.
        int color = 0;
        //点击状态
        if (item.isClickState()) {
            color = Color.parseColor("#FFF1F4");
            // Recolouring goes through a mutated copy of the background, so tabs inflated from the
            // same GradientDrawable do not share the new fill. Any other background type would
            // fail this cast.
            GradientDrawable myGrad = (GradientDrawable) Layout_All.getBackground().mutate();
            myGrad.setColor(color);
            Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
        } else {
            color = Color.parseColor("#F5F5F5");
            GradientDrawable myGrad = (GradientDrawable) Layout_All.getBackground().mutate();
            myGrad.setColor(color);
            Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        Txt_Tittle.setText(item.getTittle());

        //item的点击事件


    }
}
