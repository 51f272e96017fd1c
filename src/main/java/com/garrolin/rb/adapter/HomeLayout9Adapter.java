/*
 * Shows each recommendation entry as an image-only row. Convert looks up the ImageView in the
 * layout passed as layoutResId and lets Glide load the entry's image URL into it with rounded
 * corners. The row container is registered so that taps on it reach the caller's item-child click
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

public class HomeLayout9Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iHomeLayout9_1_Layout_All);
    }

    /**
     * Only the three-argument constructor sets this, and convert uses it as the Glide request
     * owner.
     */
    private Context mContext;

    public HomeLayout9Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId,data);
    }

    public HomeLayout9Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data, Context context) {
        super(layoutResId,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int layoutPosition = helper.getLayoutPosition();

        RelativeLayout iHomeLayout9_1_Layout_All = helper.getView(R.id.iHomeLayout9_1_Layout_All);
        ImageView iHomeLayout9_1_Img_Icon = helper.getView(R.id.iHomeLayout9_1_Img_Icon);

        // The corner radius is 15 pixels; the font_zhanwei mipmap is shown when loading fails.
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15)).error(R.mipmap.font_zhanwei)).into(iHomeLayout9_1_Img_Icon);

    }


}
