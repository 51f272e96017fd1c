/*
 * Binds one recommended content item into a cell that displays a title, the author name, a
 * conditional tag label and a cover image. Each time BaseQuickAdapter binds a cell it calls
 * convert, which fills both text views, shows the label box only for a non-empty tag, and hands
 * the cover URL to Glide. Glide runs with the Context passed to the three-argument constructor,
 * and a tap on the cell's root layout is reported as a child click.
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

public class HomeLayout4Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        // Runs with whichever constructor is used, after the superclass constructor, so the root
        // layout id is always registered for child clicks.
        addChildClickViewIds(R.id.iHomeLayout4_1_Layout_All);
    }

    private Context mContext;

    public HomeLayout4Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Assigns the Context that convert later passes to Glide. The two-argument constructor does
     * not.
     */
    public HomeLayout4Adapter(int iHomeLayout4_1, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> list, Context mContext) {
        super(iHomeLayout4_1, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int pos = helper.getLayoutPosition();
        RelativeLayout layout_All = helper.getView(R.id.iHomeLayout4_1_Layout_All);
        ImageView img_Icon = helper.getView(R.id.iHomeLayout4_1_Img_Icon);

        RelativeLayout layout_Lable = helper.getView(R.id.iHomeLayout4_1_Layout_Lable);
        TextView txt_Lable = helper.getView(R.id.iHomeLayout4_1_Txt_Lable);
        TextView txt_Tittle = helper.getView(R.id.iHomeLayout4_1_Txt_Tittle);
        TextView txt_Name = helper.getView(R.id.iHomeLayout4_1_Txt_Name);
        txt_Tittle.setText(item.getContentName());
        // txt_Name is filled with the author name.
        txt_Name.setText(item.getAuthorName());
        // When the tag is null or empty the label layout is set to GONE. When a tag is present it
        // is set back to VISIBLE before the text is written, because recycled cells can arrive
        // with the label hidden.
        if (item.getShowTag() != null && !item.getShowTag().equals("")) {
            layout_Lable.setVisibility(View.VISIBLE);
            txt_Lable.setText(item.getShowTag());
        } else {
            layout_Lable.setVisibility(View.GONE);
        }

        // Loads the cover with a 15-pixel corner radius and falls back to font_zhanwei when the
        // request fails.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15))
                        .error(R.mipmap.font_zhanwei))
                .into(img_Icon);

    }
}
