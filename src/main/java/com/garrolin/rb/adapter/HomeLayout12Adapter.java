/*
 * Binds one recommended content item into a cell holding a title, the author's name, an optional
 * tag label and a rounded cover image. For each bound cell, BaseQuickAdapter calls convert, which
 * writes the two text fields, decides the label's visibility from the tag, and then asks Glide to
 * load the cover. Image loading depends on the Context given to the three-argument constructor,
 * and taps on the cell's root layout come through as child clicks.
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

public class HomeLayout12Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        // Instance initializer executed by both constructors, after the superclass constructor, so
        // each instance reports taps on the root layout via child-click callbacks.
        addChildClickViewIds(R.id.iHomeLayout12_1_Layout_All);
    }

    private Context mContext;

    public HomeLayout12Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Keeps the Context that convert needs for Glide. The other constructor leaves the field
     * unset.
     */
    public HomeLayout12Adapter(int iHomeLayout12_1_, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> list, Context mContext) {
        super(iHomeLayout12_1_, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int pos = helper.getLayoutPosition();
        RelativeLayout layout_All = helper.getView(R.id.iHomeLayout12_1_Layout_All);
        ImageView img_Icon = helper.getView(R.id.iHomeLayout12_1_Img_Icon);
        RelativeLayout layout_Lable = helper.getView(R.id.iHomeLayout12_1_Layout_Lable);
        TextView txt_Lable = helper.getView(R.id.iHomeLayout12_1_Txt_Lable);
        TextView txt_Tittle = helper.getView(R.id.iHomeLayout12_1_Txt_Tittle);
        TextView txt_UserName = helper.getView(R.id.iHomeLayout12_1_Txt_UserName);
        txt_Tittle.setText(item.getContentName());
        // The view named txt_UserName is filled from getAuthorName, not from any user field.
        txt_UserName.setText(item.getAuthorName());
        // An empty or null tag collapses the label layout with GONE. A real tag sets it back to
        // VISIBLE, since a recycled cell may still carry the hidden state.
        if (item.getShowTag() != null && !item.getShowTag().equals("")) {
            layout_Lable.setVisibility(View.VISIBLE);
            txt_Lable.setText(item.getShowTag());
        } else {
            layout_Lable.setVisibility(View.GONE);
        }

        // The cover gets 15-pixel rounded corners, and font_zhanwei is shown when the load fails.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15))
                        .error(R.mipmap.font_zhanwei))
                .into(img_Icon);


    }
}
