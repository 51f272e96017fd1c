/*
 * Lists report reasons and colours the title of each reason whose bean has typeClickState set. The
 * whole row is registered for item-child clicks. convert only reads the selection flag, so the
 * highlight changes when the flags change and the rows are rebound.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ReportTypeBean;

import java.util.List;

/**
 * @Description 举报原因--适配器
 */
public class ReportAdapter extends BaseQuickAdapter<ReportTypeBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iReport_Layout_All);
    }
    /**
     * Set only by the three-argument constructor; the colour lookups in convert use it.
     */
    private Context mContext;

    public ReportAdapter(int layoutResId, List<ReportTypeBean> data) {
        super(layoutResId, data);
    }

    public ReportAdapter(int layoutResId, List<ReportTypeBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBean bean) {
        int position = helper.getLayoutPosition();
        //控件
        RelativeLayout layoutAll = helper.getView(R.id.iReport_Layout_All);
        TextView txtTittle = helper.getView(R.id.iReport_Txt_Tittle);

        //数据刷新
        if (bean.isTypeClickState()){
            txtTittle.setTextColor(mContext.getResources().getColor(R.color.color_EB6EA5));
        }else {
            txtTittle.setTextColor(mContext.getResources().getColor(R.color.color_030303));
        }
        txtTittle.setText(bean.getTypeName());

        //点击事件
    }
}
