/*
 * Binds each consumption record to one list row, showing the book name, the remark text, the
 * consume time and the two spend amounts with their unit suffixes. Each amount view is hidden when
 * its count is zero, so a row that paid in only one unit shows only that unit. An arrow image
 * appears only for records whose consume type is "1" and whose buy count is above one. Taps on the
 * whole row are registered as child clicks, which the hosting screen receives through the
 * adapter's child-click listener.
 */
package com.garrolin.rb.jd_user.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.usercenter.service.bean.ConSumeListBean;

import java.util.List;

public class ConsumptionHistoryAdapter extends BaseQuickAdapter<ConSumeListBean.DataBean.ListBean, BaseViewHolder> {
    {
        // Instance initializers run before either constructor body, so every adapter instance
        // registers the row layout as a clickable child view, whichever constructor built it.
        addChildClickViewIds(R.id.iConsumptionHistory_Layout_All);
    }

    private Context mContext;

    public ConsumptionHistoryAdapter(int layoutResId, List<ConSumeListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
    /**
     * Only this constructor stores a context; with the two-argument form the field keeps its
     * default of null.
     */
    public ConsumptionHistoryAdapter(int layoutResId, List<ConSumeListBean.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConSumeListBean.DataBean.ListBean item) {
        int Position = helper.getLayoutPosition();
        RelativeLayout iConsumptionHistory_Layout_All = helper.getView(R.id.iConsumptionHistory_Layout_All);//layout
        TextView iConsumptionHistory_Txt_BookName = helper.getView(R.id.iConsumptionHistory_Txt_BookName);//BookName
        TextView iRechargeHistory_Txt_Chapter = helper.getView(R.id.iRechargeHistory_Txt_Chapter);//Chapter
        TextView iRechargeHistory_Txt_Time = helper.getView(R.id.iRechargeHistory_Txt_Time);//Time
        TextView iConsumptionHistory_Txt_ConsumptionMoney = helper.getView(R.id.iConsumptionHistory_Txt_ConsumptionMoney);//消费书币
        TextView iConsumptionHistory_Txt_replaceMoney = helper.getView(R.id.iConsumptionHistory_Txt_replaceMoney);//消费代币
        ImageView iConsumptionHistory_Img_Go = helper.getView(R.id.iConsumptionHistory_Img_Go);//箭头

        iConsumptionHistory_Txt_BookName.setText(item.getBookName());//书名
        iRechargeHistory_Txt_Chapter.setText(String.valueOf(item.getRemark()));//获取章节名称
        iRechargeHistory_Txt_Time.setText(String.valueOf(item.getConsumeTime()));//显示时间
        iConsumptionHistory_Txt_ConsumptionMoney.setText(String.valueOf(item.getCurrencyCount())+"书币");//显示消费书币
        iConsumptionHistory_Txt_replaceMoney.setText(String.valueOf(item.getCouponCount())+"代币");

        // Text is set above before visibility is decided, so a hidden view still holds the current
        // amount. For example, a currency count of 0 and a coupon count of 5 leaves only the token
        // line visible.
        if(item.getCurrencyCount()!=0){
            iConsumptionHistory_Txt_ConsumptionMoney.setVisibility(View.VISIBLE);
        }else{
            iConsumptionHistory_Txt_ConsumptionMoney.setVisibility(View.GONE);
        }
        if(item.getCouponCount()!=0){
            iConsumptionHistory_Txt_replaceMoney.setVisibility(View.VISIBLE);
        }else{
            iConsumptionHistory_Txt_replaceMoney.setVisibility(View.GONE);
        }

        // The arrow needs both conditions: a type "1" record with a buy count of 1 shows no arrow,
        // and neither does a record of another type with a buy count of 3.
        if (item.getConsumeType().equals("1")&&item.getBuyCount()>1) {
            iConsumptionHistory_Img_Go.setVisibility(View.VISIBLE);
        }else{
            iConsumptionHistory_Img_Go.setVisibility(View.GONE);
        }
    }
}
