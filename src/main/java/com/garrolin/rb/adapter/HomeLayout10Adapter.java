/*
 * Binds one recommended content item into a cell that shows a title, an author name, an optional
 * tag label and a cover image. BaseQuickAdapter calls convert for each cell it binds. convert
 * fills the two text fields, shows the tag box only when the tag is non-empty, and starts a Glide
 * load for the cover. The Context from the three-argument constructor drives every image load, and
 * taps on the cell's root layout are reported as child clicks.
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

public class HomeLayout10Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        // Instance initializer that runs with both constructors, after the superclass constructor,
        // registering the cell's root layout for child-click callbacks.
        addChildClickViewIds(R.id.iHomeLayout10_1_Layout_All);
    }

    private Context mContext;

    public HomeLayout10Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the Context that convert passes to Glide. The two-argument constructor does not set
     * it.
     */
    public HomeLayout10Adapter(int iHomeLayout101_, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> list, Context mContext) {
        super(iHomeLayout101_, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int pos = helper.getLayoutPosition();
        RelativeLayout layout_All = helper.getView(R.id.iHomeLayout10_1_Layout_All);
        ImageView img_Icon = helper.getView(R.id.iHomeLayout10_1_Img_Icon);

        RelativeLayout layout_Lable = helper.getView(R.id.iHomeLayout10_1_Layout_Lable);
        TextView txt_Lable = helper.getView(R.id.iHomeLayout10_1_Txt_Lable);
        TextView txt_Tittle = helper.getView(R.id.iHomeLayout10_1_Txt_Tittle);
        TextView txt_HotNum = helper.getView(R.id.iHomeLayout10_1_Txt_HotNum);
        txt_Tittle.setText(item.getContentName());
        // The author name goes into the view named txt_HotNum, so in this cell that field holds
        // the author and not a count.
        txt_HotNum.setText(item.getAuthorName());
        // A null or empty tag hides the whole label layout with GONE so it takes no space. A
        // non-empty tag makes the layout visible again, which matters when a recycled cell had it
        // hidden.
        if (item.getShowTag() != null && !item.getShowTag().equals("")) {
            layout_Lable.setVisibility(View.VISIBLE);
            txt_Lable.setText(item.getShowTag());
        } else {
            layout_Lable.setVisibility(View.GONE);
        }

        // The cover is drawn with a 15-pixel corner radius and falls back to font_zhanwei if
        // loading fails.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15))
                        .error(R.mipmap.font_zhanwei))
                .into(img_Icon);

    }
}
