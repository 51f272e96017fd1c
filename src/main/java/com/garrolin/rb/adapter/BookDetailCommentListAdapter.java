/*
 * Shows book comments as a preview list on a book's detail page. Each row gets avatar, nickname,
 * text and time, plus a divider that is hidden on the first row. The like and reply counts become
 * a word label at zero and a one-decimal "w" form at ten thousand or more. The like area, the
 * content area and the whole row are registered for child clicks. mContext, assigned only by the
 * three-argument constructor, supplies Glide's context and the like-state resources.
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
import com.garrolin.rb.service.bean.AppCommentListBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 书籍详情评论
 */

public class BookDetailCommentListAdapter extends BaseQuickAdapter<AppCommentListBean.DataBean.BookCommentListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iBookDetailBookCircle_Layout_Like, R.id.iBookDetailBookCircle_Layout_Context, R.id.iBookDetailBookCircle_Layout_All);
    }
    private Context mContext;
    public BookDetailCommentListAdapter(int layoutResId, List<AppCommentListBean.DataBean.BookCommentListBean> data) {
        super(layoutResId, data);
    }

    public BookDetailCommentListAdapter(int layoutResId, List<AppCommentListBean.DataBean.BookCommentListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppCommentListBean.DataBean.BookCommentListBean item) {
        int position=holder.getLayoutPosition();
        RelativeLayout Layout_All=(RelativeLayout) holder.getView(R.id.iBookDetailBookCircle_Layout_All);
        View View_Link=(View) holder.getView(R.id.iBookDetailBookCircle_View_Link);
        ImageView Img_Icon=(ImageView)holder.getView(R.id.iBookDetailBookCircle_Img_Icon);
        TextView TxtName=(TextView)holder.getView(R.id.iBookDetailBookCircle_Txt_Name);
        TextView TxtContext=(TextView)holder.getView(R.id.iBookDetailBookCircle_Txt_Context);
        TextView TxtTime=(TextView)holder.getView(R.id.iBookDetailBookCircle_Txt_Time);
        TextView TxtLikeNum=(TextView)holder.getView(R.id.iBookDetailBookCircle_Txt_LikeNum);
        TextView Txt_WriteNum=(TextView)holder.getView(R.id.iBookDetailBookCircle_Txt_WriteNum);
        ImageView Img_Like=(ImageView)holder.getView(R.id.iBookDetailBookCircle_Img_Like);
        // Row 0 has nothing above it, so its divider is removed. Every later row shows the divider
        // again, which also restores a view recycled from position 0.
        if (position==0){
            View_Link.setVisibility(View.GONE);
        }else {
            View_Link.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext)
                .load(item.getUserImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei))
                .into(Img_Icon);
        if (item.getIsThumb().equals("1")){//点赞
            Img_Like.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like2));
            TxtLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
        }else {//未点赞
            Img_Like.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like1));
            TxtLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
        }
        TxtName.setText(item.getNickName());
        TxtContext.setText(item.getCommentContent());
        TxtTime.setText(item.getCreateTime());
        // One pattern formats both counts with exactly one decimal digit.
        DecimalFormat df = new DecimalFormat("0.0");
        // A count of zero shows the 赞 label instead of a number.
        if (item.getThumbNum()==0){
            TxtLikeNum.setText("赞");
        }else {
            // From 10000 up, the count is divided by 10000.0 and shown with a trailing w. For
            // example, 12345 gives 1.2345, which formats as "1.2w", and exactly 10000 gives
            // "1.0w". A count of 9999 stays "9999".
            if (item.getThumbNum()>=10000){
                TxtLikeNum.setText(df.format(item.getThumbNum()/10000.0)+"w");
            }else {
                TxtLikeNum.setText(String.valueOf(item.getThumbNum()));
            }
        }
        // The reply count uses the same three bands as the like count, with 回复 as the zero label.
        if (item.getReplyNum()==0){
            Txt_WriteNum.setText("回复");
        }else {
            if (item.getReplyNum()>=10000){
                Txt_WriteNum.setText(df.format(item.getReplyNum()/10000.0)+"w");
            }else {
                Txt_WriteNum.setText(String.valueOf(item.getReplyNum()));
            }
        }
    }
}
