/*
 * Binds one row of a weekly fan ranking list, turning each FansRankListBean into a rank number,
 * nickname, avatar, fan value and a set of badge icons. BaseQuickAdapter calls convert for every
 * row it binds. convert looks up the row's views by id, fills the text fields, maps the fan, VIP
 * and reader level code strings to drawables, shows or hides the sex icon, and starts an
 * asynchronous Glide load for the avatar. The Context stored by the three-argument constructor is
 * used by every row for resources and for Glide, and taps on a row's root layout are reported as
 * child clicks.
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
import com.garrolin.rb.service.bean.FansRankListsBean;

import java.util.List;

public class FansListWeekAdapter extends BaseQuickAdapter<FansRankListsBean.DataBean.FansRankListBean, BaseViewHolder> {
    {
        // Instance initializer that runs for both constructors, right after the superclass
        // constructor, so every instance registers the row's root layout for the adapter's
        // child-click callbacks.
        addChildClickViewIds(R.id.iFansList_Layout_All);
    }

    /**
     * Read by convert for every drawable, color and Glide call; only the three-argument
     * constructor assigns it.
     */
    private Context mContext;

    public FansListWeekAdapter(int layoutResId, List<FansRankListsBean.DataBean.FansRankListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The constructor convert relies on, because it stores the Context used for resources and
     * image loading in every row.
     */
    public FansListWeekAdapter(int iFansList, List<FansRankListsBean.DataBean.FansRankListBean> list, Context mContext) {
        super(iFansList, list);
        this.mContext = mContext;
    }



    @Override
    protected void convert(BaseViewHolder helper,  FansRankListsBean.DataBean.FansRankListBean item) {
        // The row's layout position inside the adapter, used further down to work out the rank
        // number shown.
        int pos = helper.getLayoutPosition();
        RelativeLayout layout_All = helper.getView(R.id.iFansList_Layout_All);
        TextView txt_ranking = helper.getView(R.id.iFansList_Txt_Ranking);
        ImageView img_head = helper.getView(R.id.iFansList_Img_Head);
        ImageView img_sex = helper.getView(R.id.iFansList_Img_Sex);
        TextView txt_name = helper.getView(R.id.iFansList_Txt_Name);
        TextView txt_fansNum = helper.getView(R.id.iFansList_Txt_FansNum);
        ImageView img_vip = helper.getView(R.id.iFansList_Img_Vip);
        ImageView img_level = helper.getView(R.id.iFansList_Img_Level);
        ImageView img_Appellation = helper.getView(R.id.iFansList_Img_Appellation);
        TextView txt_Appellation = helper.getView(R.id.iFansList_Txt_Appellation);

        txt_fansNum.setText(String.valueOf(item.getFansValue()));
        txt_Appellation.setText(item.getFansLevelName());


        // Fan level codes "1" through "7" all share the fanslevel0 badge with color_F51F56 text,
        // while "8", "9" and "10" each get their own badge, fanslevel1 to fanslevel3, with white
        // text. For example, "9" gives fanslevel2 with white text. Any other code matches no case,
        // so the badge and the text color keep whatever the recycled view last held.
        switch (item.getFansLevelCode()) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel0));
                txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_F51F56));
                break;
            case "8":
                img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel1));
                txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_white));
                break;
            case "9":
                img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel2));
                txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_white));
                break;
            case "10":
                img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel3));
                txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_white));
                break;
        }

        // VIP codes "0" to "4" map one to one onto viplevel0 to viplevel4, so "3" shows viplevel3.
        // A code outside that range leaves img_vip as it was.
        switch (item.getVipLevelCode()) {
            case "0":
                img_vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel0));
                break;
            case "1":
                img_vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel1));
                break;
            case "2":
                img_vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel2));
                break;
            case "3":
                img_vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel3));
                break;
            case "4":
                img_vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel4));
                break;
        }

        // Reader level codes "1" to "10" map onto readerlevel1 to readerlevel10, so "7" shows
        // readerlevel7. There is no case for "0" or for anything above "10", and img_level then
        // keeps its previous drawable.
        switch (item.getReaderLevelCode()) {
            case "1":
                img_level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel1));
                break;
            case "2":
                img_level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel2));
                break;
            case "3":
                img_level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel3));
                break;
            case "4":
                img_level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel4));
                break;
            case "5":
                img_level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel5));
                break;
            case "6":
                img_level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel6));
                break;
            case "7":
                img_level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel7));
                break;
            case "8":
                img_level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel8));
                break;
            case "9":
                img_level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel9));
                break;
            case "10":
                img_level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel10));
                break;
        }
        if (item.getSex() != null) {
            //1男2女/1，2
            if (item.getSex().equals("1")) {
                // Visibility is set again in each known case because the same view may have been
                // hidden while bound to an earlier row.
                img_sex.setVisibility(View.VISIBLE);
                img_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.man));
            } else if (item.getSex().equals("2")) {
                img_sex.setVisibility(View.VISIBLE);
                img_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.woman));
            } else {
                img_sex.setVisibility(View.GONE);
            }
        } else {
            // A null sex and any value other than "1" or "2" both hide the icon with GONE, so it
            // takes no space.
            img_sex.setVisibility(View.GONE);
        }
        // The rank shown is the layout position plus 4, so the row at position 0 reads "4" and the
        // row at position 6 reads "10".
        txt_ranking.setText(String.valueOf(pos+4));
        txt_name.setText(String.valueOf(item.getNickName()));

        // Loads the avatar asynchronously with a 1-pixel corner radius and shows font_zhanwei if
        // the load fails. into() cancels any request still pending on the same ImageView, so a
        // recycled row does not end up showing the previous row's avatar.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(1))
                        .error(R.mipmap.font_zhanwei))
                .into(img_head);


    }
}
