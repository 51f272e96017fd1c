/*
 * Lists the count-type options of a rank configuration, showing each option's text and
 * highlighting the option whose nowState is true. Resource colours are read through mContext,
 * which the three-argument constructor supplies.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;

import java.util.List;

public class ClassificatyCounttypeAdapter extends BaseQuickAdapter<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean, BaseViewHolder> {
    {
        // The whole row is registered for child clicks, so the host learns which option was tapped
        // through the child click listener.
        addChildClickViewIds(R.id.iClassificaty_Layout_All);
    }
    private Context mContext;

    public ClassificatyCounttypeAdapter(int layoutResId, @Nullable List<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean> data) {
        super(layoutResId, data);
    }
    public ClassificatyCounttypeAdapter(int layoutResId, @Nullable List<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean> data, Context context) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean item) {

        holder.getLayoutPosition();
        RelativeLayout Layout_All=holder.getView(R.id.iClassificaty_Layout_All);
        TextView Txt_Tittle=holder.getView(R.id.iClassificaty_Txt_Tittle);
        Txt_Tittle.setText(item.getText());
        // setBackgroundColor replaces the row background with a plain colour each bind. Both
        // branches set the background and the text colour, so a recycled row never shows the
        // previous option's highlight.
        if (item.getNowState()){
            Layout_All.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFF1F6));
            Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
        }
        else {
            Layout_All.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
            Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_111111));
        }



    }
}
