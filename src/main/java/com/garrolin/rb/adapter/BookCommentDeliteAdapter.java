/*
 * Renders the replies under a book comment, one per row, each with avatar, name, text, time and
 * like state. When an entry carries a second nickname, the name line shows both names. The reply
 * count, the like icon and the more area are the child click targets for the owning screen.
 * Like-state drawables and colours come from mContext, which only the three-argument constructor
 * sets.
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
 * 书评评论回复
 */

public class BookCommentDeliteAdapter  extends BaseQuickAdapter<AppCommentListBean.DataBean.BookCommentListBean, BaseViewHolder> {
    {
        // Only these three views are registered, so a tap elsewhere in the row raises no child
        // click.
        addChildClickViewIds(R.id.iBookCommentDetail_Txt_CommentNum, R.id.iBookCommentDetail_Img_CommentLikeIcon, R.id.iBookCommentDetail_Layout_More);
    }
    private Context mContext;

    public BookCommentDeliteAdapter(int layoutResId, List<AppCommentListBean.DataBean.BookCommentListBean> data) {
        super(layoutResId, data);
    }

    public BookCommentDeliteAdapter(int layoutResId, List<AppCommentListBean.DataBean.BookCommentListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppCommentListBean.DataBean.BookCommentListBean item) {
        int position=holder.getLayoutPosition();
        RelativeLayout Layout_All=(RelativeLayout) holder.getView(R.id.iBookCommentDetail_Layout_All);
        RelativeLayout Layout_More=(RelativeLayout) holder.getView(R.id.iBookCommentDetail_Layout_More);
        ImageView ImgCommentLikeIcon=(ImageView)holder.getView(R.id.iBookCommentDetail_Img_CommentLikeIcon);
        ImageView ImgUserHead=(ImageView)holder.getView(R.id.iBookCommentDetail_Img_UserHead);
        TextView TxtUserName=(TextView)holder.getView(R.id.iBookCommentDetail_Txt_UserName);
        TextView TxtCommentContext=(TextView)holder.getView(R.id.iBookCommentDetail_Txt_CommentContext);
        TextView TxtCommentTime=(TextView)holder.getView(R.id.iBookCommentDetail_Txt_CommentTime);
        TextView TxtCommentLikeNum=(TextView)holder.getView(R.id.iBookCommentDetail_Txt_CommentLikeNum);
        TextView TxtCommentNum=(TextView)holder.getView(R.id.iBookCommentDetail_Txt_CommentNum);
        Glide.with(mContext)
                .load(item.getUserImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei))
                .into(ImgUserHead);
        // A non-null lastNickName is appended after "@ ": nickname x with lastNickName y gives "x@
        // y", and null shows only the nickname. An empty string is still non-null and gives "x@ ".
        if (item.getLastNickName()!=null){
            TxtUserName.setText(item.getNickName()+"@ "+item.getLastNickName());
        }else {
            TxtUserName.setText(item.getNickName());
        }
        TxtCommentContext.setText(item.getCommentContent());
        TxtCommentTime.setText(item.getCreateTime());
        // The like count is shown raw, with no abbreviation for large values.
        TxtCommentLikeNum.setText(String.valueOf(item.getThumbNum()));
        // "1" gets the filled icon and the pink count, and every other value gets the grey,
        // unliked look. Both branches set icon and colour, so a recycled row is fully reset.
        if (item.getIsThumb().equals("1")){
            ImgCommentLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like2));
            TxtCommentLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_EB6EA5));
        }else {
            ImgCommentLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like1));
            TxtCommentLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
        }
    }
}
