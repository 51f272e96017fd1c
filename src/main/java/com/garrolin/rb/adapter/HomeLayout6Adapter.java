/*
 * Binds each recommendation entry to a row that shows only its image. Glide loads the image with
 * rounded corners into the ImageView that convert finds in the layout passed as layoutResId. The
 * row container is registered for child clicks, so taps on it reach the caller's item-child click
 * listener.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.BookShopBean;

import java.util.List;

public class HomeLayout6Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iHomeLayout6_1_Layout_All);
    }


    /**
     * Only the three-argument constructor sets this; convert passes it to Glide.with.
     */
    private Context mContext;
    public HomeLayout6Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId,data);
    }

    public HomeLayout6Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data, Context context) {
        super(layoutResId,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int layoutPosition = helper.getLayoutPosition();

        RelativeLayout iHomeLayout6_1_Layout_All = helper.getView(R.id.iHomeLayout6_1_Layout_All);
        ImageView iHomeLayout6_1_Img_Icon = helper.getView(R.id.iHomeLayout6_1_Img_Icon);

        // 15 is the corner radius in pixels; if the image cannot be loaded, the font_zhanwei
        // mipmap is displayed instead.
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15)).error(R.mipmap.font_zhanwei)).into(iHomeLayout6_1_Img_Icon);

    }


}
