/*
 * Renders a list of tokens. The send type picks a source label, the balance and the total amount
 * fill two text views, and the end-of-validity date is rewritten from the yyyy-MM-dd form into a
 * year-month-day form with Chinese unit characters. The coupon status picks one of two backgrounds
 * and decides whether a status stamp image is shown, and which one. Drawables are loaded through
 * the context stored by the three-argument constructor, so the status branches depend on that
 * field having been set.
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
import com.garrolin.rb.jd_user.usercenter.service.bean.CouponFindListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponFindListAdapter extends BaseQuickAdapter<CouponFindListBean.DataBean.ListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iBookCouponList_Layout_All);
    }

    private Context mContext;//上下文对象



    public CouponFindListAdapter(int layoutResId, List<CouponFindListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
    public CouponFindListAdapter(int layoutResId, List<CouponFindListBean.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponFindListBean.DataBean.ListBean item) {
        int Position = helper.getLayoutPosition();
        RelativeLayout iBookCouponList_Layout_All = helper.getView(R.id.iBookCouponList_Layout_All);//layout
        ImageView iBookCouponList_Img_Bg = helper.getView(R.id.iBookCouponList_Img_Bg);//背景
        ImageView iBookCouponList_Img_State = helper.getView(R.id.iBookCouponList_Img_State);//状态
        TextView iBookCouponList_Txt_Money = helper.getView(R.id.iBookCouponList_Txt_Money);//代币数量
        TextView iBookCouponList_Txt_AllMoney = helper.getView(R.id.iBookCouponList_Txt_AllMoney);//最大数量
        TextView iBookCouponList_Txt_MoneyTxt4 = helper.getView(R.id.iBookCouponList_Txt_MoneyTxt4);//获取代币类型
        TextView iBookCouponList_Txt_Time = helper.getView(R.id.iBookCouponList_Txt_Time);//获取时间

        //赋值
        if(item.getSendType().equals("1")){
            iBookCouponList_Txt_MoneyTxt4.setText("系统赠送");
        }else if(item.getSendType().equals("2")){
            iBookCouponList_Txt_MoneyTxt4.setText("充值有礼");
        }else if(item.getSendType().equals("3")){
            iBookCouponList_Txt_MoneyTxt4.setText("活动赠送");
        }
        iBookCouponList_Txt_Money.setText(String.valueOf(item.getBalance()));//获取余额
        iBookCouponList_Txt_AllMoney.setText(String.valueOf(item.getTotalAmount()));//获取代币总额
        // The raw end time is written first, so that if parsing below fails the row still shows
        // the unformatted value instead of stale text.
        iBookCouponList_Txt_Time.setText(String.valueOf(item.getEffectEndTime()));//获取时间

        //时间的转换为yyyy年MM月dd日
        try {
        // DateFormat.parse(String) reads from the start of the text and ignores anything left
        // after the yyyy-MM-dd part, so a value that also carries a time still parses. The new
        // pattern prints the year, month and day, each followed by its Chinese unit character.
        Date date=new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(item.getEffectEndTime()));
        iBookCouponList_Txt_Time.setText(String.valueOf(new SimpleDateFormat("yyyy年MM月dd日").format(date)));
        } catch (ParseException e) {
            // On a parse failure only the stack trace is printed, and the raw value set above
            // stays on screen.
            e.printStackTrace();
        }

        //判断代币状态
        switch (item.getCouponStatus()) {//代币状态
            // Status 1 uses the coupon_bg_yes background and hides the stamp entirely.
            case "1":
                //可用
                iBookCouponList_Img_Bg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_bg_yes));//背景
                iBookCouponList_Img_State.setVisibility(View.GONE);//状态
                break;
            // Statuses 2 and 3 share the coupon_bg_no background and differ only in which stamp
            // image is shown.
            case "2":
                //已使用
                iBookCouponList_Img_Bg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_bg_no));//背景
                iBookCouponList_Img_State.setVisibility(View.VISIBLE);//状态
                iBookCouponList_Img_State.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_state3));//状态
                break;
            case "3":
                //已过期
                iBookCouponList_Img_Bg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_bg_no));//背景
                iBookCouponList_Img_State.setVisibility(View.VISIBLE);//状态
                iBookCouponList_Img_State.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_state2));   //状态
                break;
            // Status 4 keeps the same background as status 1 but shows a stamp, so the stamp image
            // alone separates the two on screen.
            case "4":
                //已赠与
                iBookCouponList_Img_Bg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_bg_yes));//背景
                iBookCouponList_Img_State.setVisibility(View.VISIBLE);//状态
                iBookCouponList_Img_State.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_state1));//状态
                break;
        }





    }
}
