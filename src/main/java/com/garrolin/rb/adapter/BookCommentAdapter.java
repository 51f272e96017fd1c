/*
 * Renders one book comment per row: avatar, nickname, content, timestamp, like count and reply
 * count. The like icon and the colour of the like count reflect whether the entry is marked as
 * liked. Four views are registered for child clicks: the row, the reply icon, the like icon and
 * the more area. Taps on them all go to the owning screen's child-click listener. convert reads
 * drawables and colours from mContext, which only the three-argument constructor assigns.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.AppCommentListBean;

import java.util.List;

/**
 * 书籍评论列表
 */

public class BookCommentAdapter  extends BaseQuickAdapter<AppCommentListBean.DataBean.BookCommentListBean, BaseViewHolder> {
    {
        // Declaring the ids in an initializer block gives both constructors the same clickable
        // ids. BaseQuickAdapter forwards clicks only for ids listed here.
        addChildClickViewIds(R.id.iBookComment_Layout_All, R.id.iBookComment_Img_CommentNumIcon, R.id.iBookComment_Img_CommentLikeIcon, R.id.iBookComment_Layout_More);
    }
    private Context mContext;


    public BookCommentAdapter(int layoutResId, List<AppCommentListBean.DataBean.BookCommentListBean> data) {
        super(layoutResId, data);
    }

    public BookCommentAdapter(int layoutResId, List<AppCommentListBean.DataBean.BookCommentListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppCommentListBean.DataBean.BookCommentListBean item) {
        int position=holder.getLayoutPosition();
        RelativeLayout Layout_All=(RelativeLayout) holder.getView(R.id.iBookComment_Layout_All);
        ImageView ImgUserHead=(ImageView)holder.getView(R.id.iBookComment_Img_UserHead);
        TextView TxtUserName=(TextView)holder.getView(R.id.iBookComment_Txt_UserName);
        TextView TxtCommentContext=(TextView)holder.getView(R.id.iBookComment_Txt_CommentContext);
        TextView TxtCommentTime=(TextView)holder.getView(R.id.iBookComment_Txt_CommentTime);
        TextView TxtCommentLikeNum=(TextView)holder.getView(R.id.iBookComment_Txt_CommentLikeNum);
        TextView TxtCommentNum=(TextView)holder.getView(R.id.iBookComment_Txt_CommentNum);
        ImageView ImgCommentLikeIcon=(ImageView)holder.getView(R.id.iBookComment_Img_CommentLikeIcon);
        Glide.with(mContext)
                .load(item.getUserImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei))
                .into(ImgUserHead);
        // A null isThumb leaves both icon and colour untouched, so a recycled row keeps the like
        // state it showed for its previous item.
        if (item.getIsThumb()!=null){
            // Only the exact string "1" counts as liked. Any other value, such as "0", gets the
            // unliked icon and the grey count.
            if (item.getIsThumb().equals("1")){
                ImgCommentLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like2));
                TxtCommentLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_EB6EA5));
            }else {
                ImgCommentLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like1));
                TxtCommentLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
            }
        }
        TxtUserName.setText(item.getNickName());
        TxtCommentContext.setText(item.getCommentContent());
        TxtCommentTime.setText(item.getCreateTime());
        // setText with a bare int would be treated as a string resource id, so both counts go
        // through String.valueOf first.
        TxtCommentLikeNum.setText(String.valueOf(item.getThumbNum()));
        TxtCommentNum.setText(String.valueOf(item.getReplyNum()));
    }
}
