/*
 * Shows a gift picker. Each row has the gift image, name and price, a check mark when the bean's
 * clickState is set, and a monthly-ticket badge when the gift grants tickets. convert only reads
 * the selection stored on the beans, so it shows on rebind. Taps on the row arrive through the
 * item-child click listener.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.FindGiftListBean;

import java.util.List;

/**
 * @Description 打赏列表--适配器
 */
public class RewardAdapter extends BaseQuickAdapter<FindGiftListBean.DataBean.ListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iReward_Layout_All);
    }
    /**
     * Set only by the three-argument constructor; Glide in convert uses it.
     */
    private Context mContext;

    public RewardAdapter(int layoutResId, List<FindGiftListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public RewardAdapter(int layoutResId, List<FindGiftListBean.DataBean.ListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindGiftListBean.DataBean.ListBean bean) {
        int position = helper.getLayoutPosition();
        //控件
        RelativeLayout layoutAll = helper.getView(R.id.iReward_Layout_All);
        RelativeLayout layoutCheckAll = helper.getView(R.id.iReward_Layout_Alls);
        View viewCheck = helper.getView(R.id.iReward_View_Check);
        RelativeLayout layoutLable = helper.getView(R.id.iReward_Layout_Lable);
        ImageView imgFont = helper.getView(R.id.iReward_Img_Font);
        TextView txtLable = helper.getView(R.id.iReward_Txt_Lable);
        TextView txtBookTittle = helper.getView(R.id.iReward_Txt_BookTittle);
        TextView txtIcon1 = helper.getView(R.id.iReward_Txt_Icon1);

        //数据填充
        if (bean.isClickState()){
            // The check mark shows only for beans flagged as clicked, and the else branch hides it
            // again on reused rows.
            viewCheck.setVisibility(View.VISIBLE);
        }else {
            viewCheck.setVisibility(View.GONE);
        }

        //礼物标签
        Glide.with(mContext).load(bean.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei))
                .into(imgFont);
        // A ticketCount of zero or less hides the badge; a positive count shows it, e.g. 3 gives
        // 赠3月票. The label text is written in both branches.
        if (bean.getTicketCount() <= 0){
            layoutLable.setVisibility(View.GONE);
            txtLable.setText("赠" + String.valueOf(bean.getTicketCount()) + "月票");

        }else {
            layoutLable.setVisibility(View.VISIBLE);
            txtLable.setText("赠" + String.valueOf(bean.getTicketCount()) + "月票");
        }

        //礼物内容
        txtBookTittle.setText(bean.getGiftName());
        // If the price is numeric, setText would take it as a string resource id; String.valueOf
        // passes it as text.
        txtIcon1.setText(String.valueOf(bean.getPrice()));

        //点击事件
    }
}
