/*
 * Binds one recommended content item into a cell holding just a title and a cover image. convert,
 * called by BaseQuickAdapter for each bound cell, sets the title and starts a Glide load with
 * 5-pixel rounded corners. The Context set by the three-argument constructor drives that load, and
 * taps on the root layout are reported as child clicks.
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
import com.garrolin.rb.service.bean.BookShopBean;

import java.util.List;

public class HomeLayout3Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        // Instance initializer, run by both constructors after the superclass constructor, that
        // registers the root layout for child-click callbacks.
        addChildClickViewIds(R.id.iHomeLayout3_1_Layout_All);
    }
    private Context mContext;

    public HomeLayout3Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the Context used by Glide in convert. The two-argument constructor leaves it unset.
     */
    public HomeLayout3Adapter(int iHomeLayout3, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> list, Context mContext) {
        super(iHomeLayout3, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int pos = helper.getLayoutPosition();
        RelativeLayout layout_All = helper.getView(R.id.iHomeLayout3_1_Layout_All);
        ImageView img_Icon = helper.getView(R.id.iHomeLayout3_1_Img_Icon);
        TextView txt_Tittle = helper.getView(R.id.iHomeLayout3_1_Txt_Tittle);
        txt_Tittle.setText(item.getContentName());

        // This cell uses a 5-pixel corner radius, between the 1 and 15 used by the other cells. If
        // the load fails, font_zhanwei is shown.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))
                        .error(R.mipmap.font_zhanwei))
                .into(img_Icon);
    }
}
