/*
 * Shows each recommended book of a category's more list as a row. A row holds a cover loaded by
 * Glide with rounded corners and a fallback image, the title, the author, notes, and a line
 * joining the category name with a word count. Counts of 10000 and up are shown in units of 10000
 * with one decimal, smaller ones as the raw count. The row root is registered for the library's
 * child-click callback so the owning screen handles taps.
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
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 描述：书城分类更多适配器
 */
public class BookShopMoreAdapter extends BaseQuickAdapter<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iBookShopMore_Layout_All);
    }

    /**
     * Context
     */
    private Context mContext;
    /**
     * Scratch value shared by all binds; it only carries the scaled count from one line to the
     * next inside convert.
     */
    double wordNum;

    public BookShopMoreAdapter(int layoutResId, List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> data) {
        super(layoutResId, data);
    }

    public BookShopMoreAdapter(int layoutResId, List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> data,Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean item) {

        int position = helper.getLayoutPosition();

        //布局、图片、Txt
        RelativeLayout IBookShopMore_Layout_All = helper.getView(R.id.iBookShopMore_Layout_All);
        ImageView IBookShopMore_Img_Font = helper.getView(R.id.iBookShopMore_Img_Font);
        TextView IBookShopMore_Txt_Tittle = helper.getView(R.id.iBookShopMore_Txt_Tittle);
        TextView IBookShopMore_Txt_AuthorName = helper.getView(R.id.iBookShopMore_Txt_AuthorName);
        TextView IBookShopMore_Txt_Context = helper.getView(R.id.iBookShopMore_Txt_Context);
        TextView IBookShopMore_Txt_Type = helper.getView(R.id.iBookShopMore_Txt_Type);

        //封面
        Glide.with(mContext).load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)).error(R.mipmap.font_zhanwei))
                .into(IBookShopMore_Img_Font);
        //标题
        IBookShopMore_Txt_Tittle.setText(String.valueOf(item.getContentName()));
        //作者
        IBookShopMore_Txt_AuthorName.setText(String.valueOf(item.getAuthorName()));
        //内容
        IBookShopMore_Txt_Context.setText(String.valueOf(item.getNotes()));

        //类型
        if(item.getWordCount() >= 10000){
            // Divides by 10000 and truncates to one decimal. For example, 123456 gives 12.3456,
            // kept as 12.3 and shown as 12.3w字, and exactly 10000 shows 1.0w字.
            wordNum = BigDecimal.valueOf(Double.valueOf(item.getWordCount()) / (double) 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            // Both branches start with a separator, so the text reads " · category · count", and a
            // null category name shows as "null".
            IBookShopMore_Txt_Type.setText(String.valueOf(" · "+ item.getClassifyName()) +" · " + String.valueOf(wordNum + "w字"));
        }else {
            // Below 10000 the raw count is shown, e.g. 9999字.
            IBookShopMore_Txt_Type.setText(String.valueOf(" · "+ item.getClassifyName()) +" · " + String.valueOf(item.getWordCount() + "字"));
        }

        //布局点击监听
    }

}
