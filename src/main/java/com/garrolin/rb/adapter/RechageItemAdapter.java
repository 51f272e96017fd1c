/*
 * Renders recharge amount options as bordered boxes. Each box is styled from its bean's
 * clickState: a flagged bean gets a coloured border, tinted fill and coloured text, and the others
 * stay grey on white. The highlight changes only when those flags change and the rows are rebound.
 * Taps on a box reach the item-child click listener. Each box also shows the price, the currency
 * amount, an optional bonus line and an optional discount badge.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.RechargeItemBean;
import com.garrolin.rb.util.ViewUtils;

import java.util.List;

/**
 * @Description 充值金额--详情适配器
 */
public class RechageItemAdapter extends BaseQuickAdapter<RechargeItemBean.DataBean.GearInfoListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iRechargeMoney_Layout_Alls);
    }
    /**
     * Set only by the three-argument constructor; convert needs it for the dp conversion and every
     * colour lookup.
     */
    private Context mContext;

    public RechageItemAdapter(int layoutResId, List<RechargeItemBean.DataBean.GearInfoListBean> data) {
        super(layoutResId, data);
    }

    public RechageItemAdapter(int layoutResId, List<RechargeItemBean.DataBean.GearInfoListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeItemBean.DataBean.GearInfoListBean bean) {
        int position = helper.getLayoutPosition();
        RelativeLayout layoutAll = helper.getView(R.id.iRechargeMoney_Layout_Alls);
        RelativeLayout layoutBox = helper.getView(R.id.iRechargeMoney_Layout_Box);
        TextView txtMoney = helper.getView(R.id.iRechargeMoney_Txt_Money);

        TextView txtBookMoney = helper.getView(R.id.iRechargeMoney_Txt_BookMoney);
        TextView txtGive = helper.getView(R.id.iRechargeMoney_Txt_Give);
        RelativeLayout layoutDiscount = helper.getView(R.id.iRechargeMoney_Layout_Discount);
        TextView txtDiscount = helper.getView(R.id.iRechargeMoney_Txt_Discount);

        //数据填充
        if (bean.isClickState()) {
            // mutate() gives this box its own copy of the background, so changing its stroke and
            // fill leaves other boxes inflated from the same drawable untouched. The cast requires
            // the box's background to be a shape (GradientDrawable).
            GradientDrawable gg = (GradientDrawable) layoutBox.getBackground().mutate();
            gg.setStroke(ViewUtils.dip2px(mContext, 0.5f), mContext.getResources().getColor(R.color.color_FF2E5A));
            gg.setColor(mContext.getResources().getColor(R.color.color_FFFAF5));
            txtBookMoney.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
            txtGive.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
            txtMoney.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
        } else {
            // Unselected state resets every property the selected branch sets: grey border, white
            // fill and grey text, so a recycled box drops the highlight.
            GradientDrawable gg = (GradientDrawable) layoutBox.getBackground().mutate();
            gg.setStroke(ViewUtils.dip2px(mContext, 0.5f), mContext.getResources().getColor(R.color.color_D6D6D6));
            gg.setColor(mContext.getResources().getColor(R.color.color_white));
            txtBookMoney.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            txtGive.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            txtMoney.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }

        //设置标签内容
        txtMoney.setText("￥" + Integer.valueOf(bean.getOriginalPrice()) / 100);

        // Concatenating with "" turns the count into text whatever its type.
        txtBookMoney.setText(bean.getCurrencyCount() + "");

        // A couponCount of "0" hides the bonus line; any other value shows it, e.g. "50" gives
        // 送50代币.
        if (!bean.getCouponCount().equals("0")) {
            txtGive.setVisibility(View.VISIBLE);
            txtGive.setText("送" + bean.getCouponCount() + "代币");
        } else {
            txtGive.setVisibility(View.GONE);
            txtGive.setText("");
        }
        // A null or empty sign hides the discount badge. The text is cleared too, so a reused row
        // keeps no old label.
        if (bean.getSign() != null && !bean.getSign().equals("")) {
            layoutDiscount.setVisibility(View.VISIBLE);
            txtDiscount.setText(bean.getSign());
        } else {
            layoutDiscount.setVisibility(View.GONE);
            txtDiscount.setText("");
        }

        //点击事件
    }
}
