/*
 * Binds fan-ranking entries into rows, deriving the rank from the row's layout position so the top
 * three rows get distinct colours and head frames. Each row shows the entry's avatar, sex icon,
 * name, fan title, fan value and level texts. mContext, needed for resources and Glide, comes from
 * the three-argument constructor.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.FansRankListsBean;

import java.util.List;

public class FansListAdapter extends BaseQuickAdapter<FansRankListsBean.DataBean.FansRankListBean, BaseViewHolder> {
    {
        // The whole row is a child-click target, so taps report through the child click listener
        // with the row position.
        addChildClickViewIds(R.id.iFansListFansList_Layout_All);
    }
    private Context mContext;

    public FansListAdapter(int layoutResId, @Nullable List<FansRankListsBean.DataBean.FansRankListBean> data) {
        super(layoutResId, data);
    }

    public FansListAdapter(int layoutResId, @Nullable List<FansRankListsBean.DataBean.FansRankListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FansRankListsBean.DataBean.FansRankListBean item) {

        // The rank shown is this layout position, not a value from the item, so the list order
        // alone decides rankings.
        int position = holder.getLayoutPosition();

        RelativeLayout Layout_All = holder.getView(R.id.iFansListFansList_Layout_All);
        TextView Txt_Ranking = holder.getView(R.id.iFansListFansList_Txt_Ranking);
        TextView Txt_Name = holder.getView(R.id.iFansListFansList_Txt_Name);
        ImageView Img_Sex = holder.getView(R.id.iFansListFansList_Img_Sex);
        ImageView Img_HeadBox = holder.getView(R.id.iFansListFansList_Img_HeadBox);
        ImageView Img_Head = holder.getView(R.id.iFansListFansList_Img_Head);
        TextView Txt_Appellation = holder.getView(R.id.iFansListFansList_Txt_Appellation);

        TextView Txt_FansNumTxt = holder.getView(R.id.iFansListFansList_Txt_FansNumTxt);
        TextView Txt_FansNum = holder.getView(R.id.iFansListFansList_Txt_FansNum);
        TextView Txt_Level = holder.getView(R.id.iFansListFansList_Txt_Level);
        TextView Txt_Vip = holder.getView(R.id.iFansListFansList_Txt_Vip);

        // Sex "1" and "2" choose the man and woman icons. A null or any other value hides the
        // icon.
        if (item.getSex() != null) {
            if (item.getSex().equals("1")) {   //男的
                Img_Sex.setVisibility(View.VISIBLE);
                Img_Sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.man));
            } else if (item.getSex().equals("2")) {  //女的
                Img_Sex.setVisibility(View.VISIBLE);
                Img_Sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.woman));
            } else {
                Img_Sex.setVisibility(View.GONE);
            }
        } else {
            Img_Sex.setVisibility(View.GONE);
        }


        int colors = 0;
        // Rows 0, 1 and 2 get their own rank colour and head frame, and later rows get dark text
        // with no frame. These branches then override the sex check for position 1 and beyond: the
        // icon is forced visible at position 1 and hidden from position 2 on.
        if (position == 0) {
            colors = Color.parseColor("#FF7E28");
            Img_HeadBox.setVisibility(View.VISIBLE);
            Img_HeadBox.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_one));
        } else if (position == 1) {
            colors = Color.parseColor("#FFBA26");
            Img_HeadBox.setVisibility(View.VISIBLE);
            Img_HeadBox.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_two));
            Img_Sex.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            colors = Color.parseColor("#089FF7");
            Img_HeadBox.setVisibility(View.VISIBLE);
            Img_HeadBox.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_three));
            Img_Sex.setVisibility(View.GONE);
        } else {
            colors = Color.parseColor("#030303");
            Img_HeadBox.setVisibility(View.GONE);
            Img_Sex.setVisibility(View.GONE);
        }


        //加载图片
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei))
                .into(Img_Head);

        //设置数据
        Txt_Ranking.setTextColor(colors);
        // The rank text is position plus one, so the first row shows 1.
        Txt_Ranking.setText(String.valueOf(position + 1));

        // String.valueOf turns a null reference into the text "null", so a missing field shows as
        // that word rather than blank.
        Txt_Name.setText(String.valueOf(item.getNickName()));

        Txt_Appellation.setText(String.valueOf(item.getFansLevelName()));

        // This label's text comes from the item's name field, shown beside the fan value.
        Txt_FansNumTxt.setText(String.valueOf(item.getName()));

        Txt_FansNum.setText(String.valueOf(item.getFansValue()));

        Txt_Level.setText(String.valueOf(item.getReaderLevelName()));

        Txt_Vip.setText(String.valueOf(item.getVipLevelName()));



    }
}
