/*
 * Fills the rows of a consumption detail list, one row per item, with the chapter name and the two
 * spend amounts with their unit suffixes. The coin amount is always shown, even when it is zero,
 * while the token amount is shown only when its count is positive. The whole row is registered as
 * a child click target.
 */
package com.garrolin.rb.jd_user.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.usercenter.service.bean.ConsumeDetailsListBean;

import java.util.List;

public class ConsumptionHistoryDetailAdapter extends BaseQuickAdapter<ConsumeDetailsListBean.DataBean.ListBean, BaseViewHolder> {
    {
        // Runs before either constructor body, so both ways of building the adapter register the
        // row as clickable.
        addChildClickViewIds(R.id.iConsumptionHistoryDetail_Layout_All);
    }

    private Context mContext;

    public ConsumptionHistoryDetailAdapter(int layoutResId, List<ConsumeDetailsListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
    public ConsumptionHistoryDetailAdapter(int layoutResId, List<ConsumeDetailsListBean.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeDetailsListBean.DataBean.ListBean item) {
        int Position = helper.getLayoutPosition();
        LinearLayout iConsumptionHistoryDetail_Layout_All = helper.getView(R.id.iConsumptionHistoryDetail_Layout_All);//layout
        TextView iConsumptionHistoryDetail_Txt_BookName = helper.getView(R.id.iConsumptionHistoryDetail_Txt_BookName);//BookName
        TextView iConsumptionHistoryDetail_Txt_ConsumptionMoney = helper.getView(R.id.iConsumptionHistoryDetail_Txt_ConsumptionMoney);//消费书币
        TextView iConsumptionHistoryDetail_Txt_ConsumptionMoney2 = helper.getView(R.id.iConsumptionHistoryDetail_Txt_ConsumptionMoney2);//消费代币
        // The view with the BookName id receives the chapter name here, not a book name.
        iConsumptionHistoryDetail_Txt_BookName.setText(String.valueOf(item.getChapterName()));//章节名称
        iConsumptionHistoryDetail_Txt_ConsumptionMoney.setText(String.valueOf(item.getCurrencyCount())+"书币");//显示消费书币
        iConsumptionHistoryDetail_Txt_ConsumptionMoney2.setText(String.valueOf(item.getCouponCount())+"代币");//显示消费代币
        // The test is strictly positive, so both zero and negative counts hide the token view. The
        // else branch is needed because recycled rows keep the visibility set for an earlier item.
        if(item.getCouponCount()>0){
            iConsumptionHistoryDetail_Txt_ConsumptionMoney2.setVisibility(View.VISIBLE);
        }else {
            iConsumptionHistoryDetail_Txt_ConsumptionMoney2.setVisibility(View.GONE);
        }
    }
}
