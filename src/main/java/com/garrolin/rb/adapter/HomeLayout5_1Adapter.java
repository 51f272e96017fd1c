/*
 * Binds the same recommendation entries as a list row with a rounded cover, an optional tag label,
 * the content name, the notes text and the author name. BaseQuickAdapter invokes convert for each
 * row it binds, and convert finds every view by id in the layout passed as layoutResId. The row
 * container is registered so taps on it reach the caller's item-child click listener.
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

public class HomeLayout5_1Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        // Instance initializer; it runs for both constructors, right after super(...) returns.
        addChildClickViewIds(R.id.homeLayout5_Layout_All1);
    }

    /**
     * Used only as the Glide request owner in convert, and set only by the three-argument
     * constructor.
     */
    private Context mContext;

    public HomeLayout5_1Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId,data);
    }

    public HomeLayout5_1Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data, Context context) {
        super(layoutResId,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int layoutPosition = helper.getLayoutPosition();

        RelativeLayout homeLayout5Layout_All1 = helper.getView(R.id.homeLayout5_Layout_All1);
        ImageView homeLayout5Img_Font = helper.getView(R.id.homeLayout5_Img_Font);
        RelativeLayout iHomeLayout5Layout_Lable = helper.getView(R.id.iHomeLayout5_Layout_Lable);
        TextView iHomeLayout5Txt_Lable = helper.getView(R.id.iHomeLayout5_Txt_Lable);
        TextView homeLayout5Txt_Tittle = helper.getView(R.id.homeLayout5_Txt_Tittle);
        TextView homeLayout5Txt_Context = helper.getView(R.id.homeLayout5_Txt_Context);
        TextView homeLayout5Txt_UserName = helper.getView(R.id.homeLayout5_Txt_UserName);

        // A null or empty tag hides the whole label container; any other value shows it with the
        // tag text. Setting visibility in both branches keeps a recycled row from carrying over
        // the previous item's label.
        if(item.getShowTag() == null || item.getShowTag().equals("")){
            iHomeLayout5Layout_Lable.setVisibility(View.GONE);
        }else{
            iHomeLayout5Layout_Lable.setVisibility(View.VISIBLE);
            iHomeLayout5Txt_Lable.setText(item.getShowTag());
        }

        homeLayout5Txt_Tittle.setText(item.getContentName());
        homeLayout5Txt_Context.setText(item.getNotes());
        homeLayout5Txt_UserName.setText(item.getAuthorName());

        // Rounds the cover with a 15-pixel corner radius and falls back to the font_zhanwei mipmap
        // if loading fails.
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15)).error(R.mipmap.font_zhanwei)).into(homeLayout5Img_Font);

    }


}
