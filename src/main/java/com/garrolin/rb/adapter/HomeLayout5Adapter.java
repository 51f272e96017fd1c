/*
 * Binds recommendation entries from the book-shop response into a list row showing a rounded cover
 * image, the content name, the author name and an optional tag label. BaseQuickAdapter calls
 * convert once for each row it binds, and convert finds every view by id inside the layout passed
 * as layoutResId, so that layout must contain each of these ids. The row container is registered
 * for child clicks, so taps on it reach whichever item-child click listener the caller attaches.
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
import com.garrolin.rb.service.bean.BookShopBean;

import java.util.List;

public class HomeLayout5Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        // Runs in the instance initializer, after the superclass constructor and before either
        // constructor body, so the container is registered whichever constructor is used.
        addChildClickViewIds(R.id.iHomeLayout5_1_Layout_All);
    }

    /**
     * Passed to Glide.with in convert; only the three-argument constructor assigns it.
     */
    private Context mContext;

    public HomeLayout5Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId,data);
    }

    public HomeLayout5Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data, Context context) {
        super(layoutResId,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int layoutPosition = helper.getLayoutPosition();

        RelativeLayout homeLayout5Layout_All1 = helper.getView(R.id.iHomeLayout5_1_Layout_All);
        ImageView homeLayout5Img_Font = helper.getView(R.id.iHomeLayout5_1_Img_Icon);
        RelativeLayout iHomeLayout5Layout_Lable = helper.getView(R.id.iHomeLayout5_1_Layout_Lable);
        TextView iHomeLayout5Txt_Lable = helper.getView(R.id.iHomeLayout5_1_Txt_Lable);
        TextView homeLayout5Txt_Tittle = helper.getView(R.id.iHomeLayout5_1_Txt_Tittle);
        TextView homeLayout5Txt_Context = helper.getView(R.id.iHomeLayout5_1_Txt_Name);

        homeLayout5Txt_Tittle.setText(item.getContentName());
        homeLayout5Txt_Context.setText(item.getAuthorName());

        // Both branches set visibility because holders are recycled: a row that showed a tag and
        // is rebound to an item with a null or "" tag must hide the label again.
        if(item.getShowTag() == null || item.getShowTag().equals("")){
            iHomeLayout5Layout_Lable.setVisibility(View.GONE);
        }else{
            iHomeLayout5Layout_Lable.setVisibility(View.VISIBLE);
            iHomeLayout5Txt_Lable.setText(item.getShowTag());
        }

        // Loads the cover with a 15-pixel corner radius; if loading fails, the font_zhanwei mipmap
        // is shown instead.
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15)).error(R.mipmap.font_zhanwei)).into(homeLayout5Img_Font);

    }



}
