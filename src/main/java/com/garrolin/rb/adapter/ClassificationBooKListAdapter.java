/*
 * Binds one ranked book per row: cover, name, author, rank number, a count and its classify name,
 * with the rank number's color picked by list position. Taps on the row's root layout reach the
 * adapter's child-click listener, registered in the instance initializer. Only the three-argument
 * constructor sets mContext, which convert needs for colors and for Glide.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.GetRankListBean;

import java.util.List;

public class ClassificationBooKListAdapter extends BaseQuickAdapter<GetRankListBean.DataBean.RankListBean, BaseViewHolder> {
    {
        // Registering the root layout id sends taps anywhere on the row to whatever
        // setOnItemChildClickListener installs.
        addChildClickViewIds(R.id.iClassificationRight_Layout_All);
    }

    private Context mContext;

    public ClassificationBooKListAdapter(int layoutResId, @Nullable List<GetRankListBean.DataBean.RankListBean> data) {
        super(layoutResId, data);
    }

    public ClassificationBooKListAdapter(int layoutResId, @Nullable List<GetRankListBean.DataBean.RankListBean> data, Context context) {

        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetRankListBean.DataBean.RankListBean item) {

        int offset = helper.getLayoutPosition();
        RelativeLayout iClassificationRightLayoutAll = helper.getView(R.id.iClassificationRight_Layout_All);
        ImageView iClassificationRightImgHead = helper.getView(R.id.iClassificationRight_Img_Head);
        TextView iClassificationRightTxtBookName = helper.getView(R.id.iClassificationRight_Txt_BookName);
        TextView iClassificationRightTxtUserName = helper.getView(R.id.iClassificationRight_Txt_UserName);
        TextView iClassificationRightTxtRanking = helper.getView(R.id.iClassificationRight_Txt_Ranking);
        TextView iClassificationRightTxtBookMonthlyTicket = helper.getView(R.id.iClassificationRight_Txt_BookMonthlyTicket);
        TextView iClassificationRightTxtBookType = helper.getView(R.id.iClassificationRight_Txt_BookType);

        // The first three layout positions get their own rank colors and every later row shares
        // color_A35353; both the color and the rank text follow layout position, so any row placed
        // above the list shifts them.
        if (offset == 0) {
            iClassificationRightTxtRanking.setTextColor(mContext.getResources().getColor(R.color.color_E800FF));
        } else if (offset == 1) {
            iClassificationRightTxtRanking.setTextColor(mContext.getResources().getColor(R.color.color_4850FF));
        } else if (offset == 2) {
            iClassificationRightTxtRanking.setTextColor(mContext.getResources().getColor(R.color.color_FF5600));
        } else {
            iClassificationRightTxtRanking.setTextColor(mContext.getResources().getColor(R.color.color_A35353));
        }
        // Names longer than 10 characters are cut to their first 10 plus "...": a 12-character
        // name shows characters 0 to 9 and then "...", while a 10-character name is shown whole.
        if (item.getBookName().length()<=10)
        {
            iClassificationRightTxtBookName.setText(item.getBookName());
        }else {
            iClassificationRightTxtBookName.setText(item.getBookName().substring(0, 10)+"...");
        }
        iClassificationRightTxtUserName.setText(item.getAuthorName());
        // Rank text is position plus one followed by a dot, so position 0 shows "1." and position
        // 3 shows "4.".
        iClassificationRightTxtRanking.setText(offset + 1 + ".");
        // Glide rounds the cover's corners with radius 10 and shows font_zhanwei when the load
        // fails.
        Glide.with(mContext).

                load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).error(R.mipmap.font_zhanwei)).into(iClassificationRightImgHead);



        iClassificationRightTxtBookMonthlyTicket.setText(item.getCount());
        iClassificationRightTxtBookType.setText(" · " + item.getClassifyName());


    }
}
