/*
 * Binds the choices of one filter tab row, whose items carry a title and a clickState flag. A
 * selected chip gets the #FFF1F4 fill and color_FF2E5A text, others #F5F5F5 and color_333333, set
 * in both branches so reused holders never keep the previous look. Selection is read only from the
 * items, so the handler of the child click must update flags and refresh.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ClassificationTwoClassificationBean;

import java.util.List;

public class ClassificationTwoPayTabAdapter extends BaseQuickAdapter<ClassificationTwoClassificationBean, BaseViewHolder> {
    {
        // Taps on the chip's root layout are delivered through the adapter's child-click listener.
        addChildClickViewIds(R.id.iClassificationTwoPayTab_Layout_All);
    }
    /**
     *  （类型+状态+付费+时间）的顶部筛选条件（自定义控件）
     */
    private Context mContext;

    public ClassificationTwoPayTabAdapter(int layoutResId, @Nullable List<ClassificationTwoClassificationBean> data) {
        super(layoutResId, data);
    }

    public ClassificationTwoPayTabAdapter(int layoutResId, @Nullable List<ClassificationTwoClassificationBean> data, Context context) {

        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClassificationTwoClassificationBean
                                   item) {

        int offset = helper.getLayoutPosition();
        RelativeLayout iClassificationTwoPayTabLayoutAll = helper.getView(R.id.iClassificationTwoPayTab_Layout_All);
        TextView iClassificationTwoPayTabTxtTittle = helper.getView(R.id.iClassificationTwoPayTab_Txt_Tittle);

        if (item.isClickState()) {
            int parseColor = Color.parseColor("#FFF1F4");
            // The root layout's background must be a GradientDrawable or this cast fails; mutate()
            // gives this view its own drawable state, so recoloring one chip does not recolor
            // others sharing the same background resource.
            GradientDrawable mDrawable = (GradientDrawable) iClassificationTwoPayTabLayoutAll.getBackground().mutate();
            mDrawable.setColor(parseColor);
            iClassificationTwoPayTabTxtTittle.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
        } else {
            int parseColor = Color.parseColor("#F5F5F5");
            GradientDrawable mDrawable = (GradientDrawable) iClassificationTwoPayTabLayoutAll.getBackground().mutate();
            mDrawable.setColor(parseColor);
            iClassificationTwoPayTabTxtTittle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        // The chip text is the item's title, set after the colors on every bind.
        iClassificationTwoPayTabTxtTittle.setText(item.getTittle());

        //设置点击监听 (注意：这里可以用点击，可以用触摸，但是不要两个都用)
    }
}
