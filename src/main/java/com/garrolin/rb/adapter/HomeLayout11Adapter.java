/*
 * Binds one recommended content item into a cell that shows only a cover image and an optional tag
 * label, with no title or author text. convert, called by BaseQuickAdapter for each bound cell,
 * shows or hides the label depending on whether the tag is non-empty. It then starts a Glide load
 * for the cover using the Context stored by the three-argument constructor. Taps on the root
 * layout arrive as child clicks.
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

public class HomeLayout11Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        // Runs with either constructor, right after the superclass constructor, and registers the
        // root layout id for child-click callbacks.
        addChildClickViewIds(R.id.iHomeLayout11_1_Layout_All);
    }

    private Context mContext;

    public HomeLayout11Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only this constructor stores the Context that convert hands to Glide.
     */
    public HomeLayout11Adapter(int iHomeLayout111_, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> list, Context mContext) {
        super(iHomeLayout111_, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int pos = helper.getLayoutPosition();
        RelativeLayout layout_All = helper.getView(R.id.iHomeLayout11_1_Layout_All);
        ImageView img_Icon = helper.getView(R.id.iHomeLayout11_1_Img_Icon);
        RelativeLayout layout_Lable = helper.getView(R.id.iHomeLayout11_1_Layout_Lable);
        TextView txt_Lable = helper.getView(R.id.iHomeLayout11_1_Txt_Lable);

        // A tag that is null or empty hides the label with GONE. Otherwise the label is made
        // visible and filled, undoing any hiding left over on a recycled cell.
        if (item.getShowTag() != null && !item.getShowTag().equals("")) {
            layout_Lable.setVisibility(View.VISIBLE);
            txt_Lable.setText(item.getShowTag());
        } else {
            layout_Lable.setVisibility(View.GONE);
        }

        // Uses a 1-pixel corner radius, unlike the 15-pixel radius in the cells that also show
        // text. font_zhanwei appears if the load fails.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(1))
                        .error(R.mipmap.font_zhanwei))
                .into(img_Icon);

    }
}
