/*
 * Binds each recharge record to a row: the coin count with a leading plus sign and its unit
 * suffix, the recharge amount divided by 100 and formatted to two decimals, and the recharge time
 * as given. The whole row is registered as a child click target.
 */
package com.garrolin.rb.jd_user.usercenter.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.usercenter.service.bean.RechargeListBean;

import java.text.DecimalFormat;
import java.util.List;

public class RechargeHistoryAdapter extends BaseQuickAdapter<RechargeListBean.DataBean.ListBean, BaseViewHolder> {
    {
        // The initializer runs for both constructors, so row clicks are registered however the
        // adapter is built.
        addChildClickViewIds(R.id.iRechargeHistory_Layout_All);
    }

    private Context mContext;

    public RechargeHistoryAdapter(int layoutResId, List<RechargeListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
    public RechargeHistoryAdapter(int layoutResId, List<RechargeListBean.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeListBean.DataBean.ListBean item) {
        int Position = helper.getLayoutPosition();
        RelativeLayout iRechargeHistory_Layout_All = helper.getView(R.id.iRechargeHistory_Layout_All);//layout
        TextView iRechargeHistory_Txt_BookMoney = helper.getView(R.id.iRechargeHistory_Txt_BookMoney);//充值的书币数
        TextView iRechargeHistory_Txt_RechargeMoney = helper.getView(R.id.iRechargeHistory_Txt_RechargeMoney);//充值的金额
        TextView iRechargeHistory_Txt_RechargeTime = helper.getView(R.id.iRechargeHistory_Txt_RechargeTime);//充值的时间
        // The plus sign marks the coin count as credited, in contrast with the consumption rows,
        // which show bare amounts.
        iRechargeHistory_Txt_BookMoney.setText("+"+String.valueOf(item.getCurrencyCount())+"书币");//显示充值书币数
        try {
            // The pattern "######0.00" forces at least one integer digit and exactly two decimals,
            // so 12.5 prints as 12.50 and 0.5 as 0.50. Extra decimals are rounded with
            // DecimalFormat's default half-even mode.
            iRechargeHistory_Txt_RechargeMoney.setText(String.valueOf(new DecimalFormat("######0.00").format(item.getAmount()/100)));//显示充值金额
        }catch (Exception e){

        }
        // The time is shown exactly as the record supplies it, with no reformatting, unlike the
        // coupon list.
        iRechargeHistory_Txt_RechargeTime.setText(String.valueOf(item.getRechargeTime()));//显示时间
    }
}
