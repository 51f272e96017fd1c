/*
 * Binds the choices of one filter tab row from items holding a title and a clickState flag.
 * Selected chips get the #FFF1F4 fill and color_FF2E5A text, the others #F5F5F5 and color_333333,
 * both reset on every bind so recycled holders match their item. Selection is taken only from the
 * items, so the child-click handler must update flags and refresh; text colors need mContext from
 * the three-argument constructor.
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

public class ClassificationTwoTimeTabAdapter extends BaseQuickAdapter<ClassificationTwoClassificationBean, BaseViewHolder> {
    {
        // Taps on the chip's root layout are routed to the adapter's child-click listener.
        addChildClickViewIds(R.id.iClassificationTwoTimeTab_Layout_All);
    }
    /**
     *  （类型+状态+付费+时间）的顶部筛选条件（自定义控件）
     */
    private Context mContext;

    public ClassificationTwoTimeTabAdapter(int layoutResId, @Nullable List<ClassificationTwoClassificationBean> data) {
        super(layoutResId, data);
    }

    public ClassificationTwoTimeTabAdapter(int layoutResId, @Nullable List<ClassificationTwoClassificationBean> data, Context context) {

        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClassificationTwoClassificationBean
                                   item) {

        int offset = helper.getLayoutPosition();
        RelativeLayout iClassificationTwoTimeTabLayoutAll = helper.getView(R.id.iClassificationTwoTimeTab_Layout_All);
        TextView iClassificationTwoTimeTabTxtTittle = helper.getView(R.id.iClassificationTwoTimeTab_Txt_Tittle);

        // Each branch sets both the fill and the text color so a reused holder never shows the
        // state of the chip it held before.
        if (item.isClickState()) {
            int parseColor = Color.parseColor("#FFF1F4");
            // The cast requires a GradientDrawable background; mutate() gives this chip its own
            // drawable state, so changing its fill leaves other chips that share the resource
            // untouched.
            GradientDrawable mDrawable = (GradientDrawable) iClassificationTwoTimeTabLayoutAll.getBackground().mutate();
            mDrawable.setColor(parseColor);
            iClassificationTwoTimeTabTxtTittle.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
        } else {
            int parseColor = Color.parseColor("#F5F5F5");
            GradientDrawable mDrawable = (GradientDrawable) iClassificationTwoTimeTabLayoutAll.getBackground().mutate();
            mDrawable.setColor(parseColor);
            iClassificationTwoTimeTabTxtTittle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        // The chip text is the item's title.
        iClassificationTwoTimeTabTxtTittle.setText(item.getTittle());

        //设置点击监听 (注意：这里可以用点击，可以用触摸，但是不要两个都用)
    }
}
