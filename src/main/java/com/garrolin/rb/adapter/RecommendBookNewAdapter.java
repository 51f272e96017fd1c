/*
 * Shows recommended books with cover, title and author name per row, all read from each bean in
 * convert. The whole item is registered for item-child clicks, so taps go to the listener the
 * owning screen sets and are not handled in this adapter. It binds the same bean type as
 * RecommendBookAdapter but to a different item layout.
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
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;

import java.util.List;

/**
 * @Description 热门推荐—适配器
 */
public class RecommendBookNewAdapter extends BaseQuickAdapter<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iBookDetailHotRecomandNew_Layout_All);
    }
    /**
     * Set only by the three-argument constructor; Glide in convert loads the cover with it.
     */
    private Context mContext;


    public RecommendBookNewAdapter(int layoutResId, List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> data) {
        super(layoutResId, data);
    }

    public RecommendBookNewAdapter(int layoutResId, List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBookListByBookIdBean.DataBean.RecommendBookListBean bean) {
        int position = helper.getLayoutPosition();
        RelativeLayout layoutAll = helper.getView(R.id.iBookDetailHotRecomandNew_Layout_All);
        ImageView imgIcon = helper.getView(R.id.iBookDetailHotRecomandNew_Img_Icon);
        TextView txtTittle = helper.getView(R.id.iBookDetailHotRecomandNew_Txt_Tittle);
        TextView txtAuthorName = helper.getView(R.id.iBookDetailHotRecomandNew_Txt_AuthorName);

        // Cover gets 10px rounded corners, and the placeholder mipmap shows if loading fails.
        Glide.with(mContext).load(bean.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                        .error(R.mipmap.font_zhanwei))
                .into(imgIcon);
        // String.valueOf shows a null title or author as "null" instead of throwing.
        txtTittle.setText(String.valueOf(bean.getBookName()));
        txtAuthorName.setText(String.valueOf(bean.getAuthorName()));

        //点击事件
    }
}
