/*
 * Binds one recommended content item into a cell with a cover image, a title, an author name and a
 * tag label that appears only when there is a tag. BaseQuickAdapter invokes convert once per bound
 * cell. convert sets the title and author text, toggles the label layout, and finally starts an
 * asynchronous Glide load into the cover view. That load uses the Context kept by the
 * three-argument constructor, and taps on the cell's root layout are delivered as child clicks.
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

public class HomeLayout1Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        // Runs for both constructors immediately after the superclass constructor, registering the
        // root layout so taps on it reach the child-click listener.
        addChildClickViewIds(R.id.iHomeLayout1_1_Layout_All);
    }

    private Context mContext;

    public HomeLayout1Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Saves the Context that convert uses for the Glide request. Only this constructor sets it.
     */
    public HomeLayout1Adapter(int iHomeLayout1, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> list, Context mContext) {
        super(iHomeLayout1, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int pos = helper.getLayoutPosition();
        RelativeLayout layout_All = helper.getView(R.id.iHomeLayout1_1_Layout_All);
        ImageView img_Icon = helper.getView(R.id.iHomeLayout1_1_Img_Icon);

        RelativeLayout layout_Lable = helper.getView(R.id.iHomeLayout1_1_Layout_Lable);
        TextView txt_Lable = helper.getView(R.id.iHomeLayout1_1_Txt_Lable);
        TextView txt_Tittle = helper.getView(R.id.iHomeLayout1_1_Txt_Tittle);
        TextView txt_Name = helper.getView(R.id.iHomeLayout1_1_Txt_Name);
        txt_Tittle.setText(item.getContentName());
        // txt_Name receives the author's name from the item.
        txt_Name.setText(item.getAuthorName());
        // Both null and empty tags remove the label from the layout with GONE. Any other tag
        // restores VISIBLE and its text, so a reused cell never keeps a stale hidden state when a
        // tag is present.
        if (item.getShowTag() != null && !item.getShowTag().equals("")) {
            layout_Lable.setVisibility(View.VISIBLE);
            txt_Lable.setText(item.getShowTag());
        } else {
            layout_Lable.setVisibility(View.GONE);
        }

        // Cover corners are rounded to 15 pixels, and the font_zhanwei drawable replaces the image
        // if loading fails.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15))
                        .error(R.mipmap.font_zhanwei))
                .into(img_Icon);

    }
}
