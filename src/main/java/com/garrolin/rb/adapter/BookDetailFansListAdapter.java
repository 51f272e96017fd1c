/*
 * Draws a book's fan leaderboard. Each row gets a rank medal for the top three positions, a
 * fan-title badge, VIP and reader-level icons, a gender icon, the nickname, the fan value and the
 * avatar. Switches map the string codes on each entry to bundled drawables, and all drawables and
 * colours are read from mContext, which only the three-argument constructor sets. Because views
 * are recycled, a code that no switch case matches leaves that view as the previous item drew it.
 * Only the gender icon and the rank medal have a fallback that resets them. The whole row is the
 * one registered child click target.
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

/**
 * 书籍详情粉丝榜
 */

public class BookDetailFansListAdapter extends BaseQuickAdapter<FansRankListsBean.DataBean.FansRankListBean, BaseViewHolder> {
    {
        // Only the whole row is registered, so taps on badges or the avatar all report as this one
        // id.
        addChildClickViewIds(R.id.iBookDetailFansList_Layout_All);
    }
    private Context mContext;
    public BookDetailFansListAdapter(int layoutResId, List<FansRankListsBean.DataBean.FansRankListBean> data) {
        super(layoutResId, data);
    }

    public BookDetailFansListAdapter(int layoutResId, List<FansRankListsBean.DataBean.FansRankListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FansRankListsBean.DataBean.FansRankListBean item) {
        // This layout position drives the medal further down, so the rank shown is the entry's
        // place in the adapter rather than a value from the entry.
        int position=holder.getLayoutPosition();
        RelativeLayout Layout_All=(RelativeLayout) holder.getView(R.id.iBookDetailFansList_Layout_All);
        ImageView Img_Ranking=(ImageView)holder.getView(R.id.iBookDetailFansList_Img_Ranking);
        ImageView Img_Head=(ImageView)holder.getView(R.id.iBookDetailFansList_Img_Head);
        ImageView Img_Sex=(ImageView)holder.getView(R.id.iBookDetailFansList_Img_Sex);
        TextView Txt_Name=(TextView)holder.getView(R.id.iBookDetailFansList_Txt_Name);
        TextView Txt_FansNum=(TextView)holder.getView(R.id.iBookDetailFansList_Txt_FansNum);
        ImageView Img_Vip=(ImageView)holder.getView(R.id.iBookDetailFansList_Img_Vip);
        ImageView Img_Level=(ImageView)holder.getView(R.id.iBookDetailFansList_Img_Level);
        ImageView Img_Appellation=(ImageView)holder.getView(R.id.iBookDetailFansList_Img_Appellation);
        TextView Txt_Appellation=(TextView)holder.getView(R.id.iBookDetailFansList_Txt_Appellation);

        // String.valueOf keeps setText from reading the fan value as a resource id.
        Txt_FansNum.setText(String.valueOf(item.getFansValue()));
        // The badge text is the entry's level name. The switch below picks only its background and
        // text colour.
        Txt_Appellation.setText(item.getFansLevelName());
        // Codes "1" to "7" all share the first badge with the F51F56 colour. Codes "8", "9" and
        // "10" step through three higher badges with white text. Any other code sets neither, so
        // the recycled badge and colour remain.
        switch (item.getFansLevelCode()){
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                Img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel0));
                Txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_F51F56));
                break;
            case "8":
                Img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel1));
                Txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_white));
                break;
            case "9":
                Img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel2));
                Txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_white));
                break;
            case "10":
                Img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel3));
                Txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_white));
                break;
        }
        // VIP codes "0" to "4" map one-to-one onto viplevel0 to viplevel4, and other codes change
        // nothing.
        switch (item.getVipLevelCode()){
            case "0":
                Img_Vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel0));
                break;
            case "1":
                Img_Vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel1));
                break;
            case "2":
                Img_Vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel2));
                break;
            case "3":
                Img_Vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel3));
                break;
            case "4":
                Img_Vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel4));
                break;
        }
        // Reader codes "1" to "10" select readerlevel1 to readerlevel10. There is no case for "0",
        // so an entry with that code keeps the recycled icon.
        switch (item.getReaderLevelCode()){
            case "1":
                Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel1));
                break;
            case "2":
                Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel2));
                break;
            case "3":
                Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel3));
                break;
            case "4":
                Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel4));
                break;
            case "5":
                Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel5));
                break;
            case "6":
                Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel6));
                break;
            case "7":
                Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel7));
                break;
            case "8":
                Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel8));
                break;
            case "9":
                Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel9));
                break;
            case "10":
                Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel10));
                break;
        }
        // The gender icon shows only for "1" or "2". Null or any other value hides it, so every
        // path sets visibility explicitly.
        if (item.getSex()!=null){
            if (item.getSex().equals("1")){//男
                Img_Sex.setVisibility(View.VISIBLE);
                Img_Sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.man));
            }else if (item.getSex().equals("2")){//女
                Img_Sex.setVisibility(View.VISIBLE);
                Img_Sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.woman));
            }else {
                Img_Sex.setVisibility(View.GONE);
            }
        }else {
            Img_Sex.setVisibility(View.GONE);
        }
        // Positions 0, 1 and 2 get the first, second and third medals. Every later row clears the
        // drawable so that a view recycled from a top-three row loses its medal.
        switch (position){
            case 0:
                Img_Ranking.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_rank1));
                break;
            case 1:
                Img_Ranking.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_rank2));
                break;
            case 2:
                Img_Ranking.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_rank3));
                break;
            default:
                Img_Ranking.setImageDrawable(null);
                break;
        }
        Txt_Name.setText(String.valueOf(item.getNickName()));
        // A corner radius of 1 pixel leaves the avatar almost square, and failed loads show the
        // font_zhanwei placeholder.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei))
                .into(Img_Head);
    }
}
