/*
 * Shows recommended books as one cover and one title per row, both taken from each bean in
 * convert. Taps on the whole item go to the item-child click listener registered here, so the code
 * that owns the list decides what opening a book does.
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
public class RecommendBookAdapter extends BaseQuickAdapter<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iBookDetailHotRecomand_Layout_All);
    }
    /**
     * Set only by the three-argument constructor and used by Glide in convert.
     */
    private Context mContext;

    public RecommendBookAdapter(int layoutResId, List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> data) {
        super(layoutResId, data);
    }

    public RecommendBookAdapter(int layoutResId, List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBookListByBookIdBean.DataBean.RecommendBookListBean bean) {
        int position = helper.getLayoutPosition();
        RelativeLayout layoutAll = helper.getView(R.id.iBookDetailHotRecomand_Layout_All);
        ImageView imgIcon = helper.getView(R.id.iBookDetailHotRecomand_Img_Icon);
        TextView txtTittle = helper.getView(R.id.iBookDetailHotRecomand_Txt_Tittle);

        // Cover gets 10px rounded corners, and the placeholder mipmap shows if loading fails.
        Glide.with(mContext).load(bean.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                        .error(R.mipmap.font_zhanwei))
                .into(imgIcon);
        // String.valueOf shows a null book name as the text "null".
        txtTittle.setText(String.valueOf(bean.getBookName()));

        //点击事件
    }
}
