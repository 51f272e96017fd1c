/*
 * Binds recommendation entries to a row with a rounded cover, the content name, an optional tag
 * label and a second text view that receives the author name. Views are found by their
 * iHomeLayout8_1 ids inside the layout passed as layoutResId, and BaseQuickAdapter calls convert
 * each time it binds a row. The row container is registered for child clicks, which routes taps to
 * the caller's item-child click listener.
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

public class HomeLayout8Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iHomeLayout8_1_Layout_All);
    }

    /**
     * Passed to Glide.with in convert; only the three-argument constructor sets it.
     */
    private Context mContext;

    public HomeLayout8Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId,data);
    }

    public HomeLayout8Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data, Context context) {
        super(layoutResId,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int layoutPosition = helper.getLayoutPosition();

        RelativeLayout homeLayout5Layout_All1 = helper.getView(R.id.iHomeLayout8_1_Layout_All);
        ImageView iHomeLayout8Img_Icon = helper.getView(R.id.iHomeLayout8_1_Img_Icon);
        RelativeLayout iHomeLayout5Layout_Lable = helper.getView(R.id.iHomeLayout8_1_Layout_Lable);
        TextView iHomeLayout5Txt_Lable = helper.getView(R.id.iHomeLayout8_1_Txt_Lable);
        TextView iHomeLayout8Txt_Tittle = helper.getView(R.id.iHomeLayout8_1_Txt_Tittle);
        TextView iHomeLayout8Txt_HotNum = helper.getView(R.id.iHomeLayout8_1_Txt_HotNum);

        iHomeLayout8Txt_Tittle.setText(item.getContentName());
        // The HotNum view is given the author name, not a count.
        iHomeLayout8Txt_HotNum.setText(item.getAuthorName());

        // Null or "" hides the label container; any other value shows it with the tag. Both paths
        // set visibility because the holder may still show the label of the item it was last bound
        // to.
        if(item.getShowTag() == null || item.getShowTag().equals("")){
            iHomeLayout5Layout_Lable.setVisibility(View.GONE);
        }else{
            iHomeLayout5Layout_Lable.setVisibility(View.VISIBLE);
            iHomeLayout5Txt_Lable.setText(item.getShowTag());
        }

        // Applies a 15-pixel corner radius to the cover and shows the font_zhanwei mipmap if the
        // load fails.
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15)).error(R.mipmap.font_zhanwei)).into(iHomeLayout8Img_Icon);

    }


}
