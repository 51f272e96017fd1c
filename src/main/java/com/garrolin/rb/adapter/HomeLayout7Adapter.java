/*
 * Fills a recommendation row from the book-shop response with a rounded cover, an optional tag
 * label, the content name, the notes and the author name. Each value goes to a view that convert
 * looks up by its iHomeLayout7_1 id in the layout passed as layoutResId. BaseQuickAdapter calls
 * convert once for each bound row. The container registered below turns taps on the row into
 * item-child click events for the caller's listener.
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

public class HomeLayout7Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {
    {
        // Runs after super(...) in both constructors, so child-click registration does not depend
        // on which constructor the caller uses.
        addChildClickViewIds(R.id.iHomeLayout7_1_Layout_All);
    }

    /**
     * Owner for the Glide request in convert; only the three-argument constructor assigns it.
     */
    private Context mContext;

    public HomeLayout7Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data) {
        super(layoutResId,data);
    }

    public HomeLayout7Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data, Context context) {
        super(layoutResId,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        int layoutPosition = helper.getLayoutPosition();

        RelativeLayout homeLayout5Layout_All1 = helper.getView(R.id.iHomeLayout7_1_Layout_All);
        ImageView homeLayout5Img_Font = helper.getView(R.id.iHomeLayout7_1_Img_Icon);
        RelativeLayout iHomeLayout5Layout_Lable = helper.getView(R.id.iHomeLayout7_1_Layout_Lable);
        TextView iHomeLayout5Txt_Lable = helper.getView(R.id.iHomeLayout7_1_Txt_Lable);
        TextView homeLayout5Txt_Tittle = helper.getView(R.id.iHomeLayout7_1_Txt_Tittle);
        TextView homeLayout5Txt_Context = helper.getView(R.id.iHomeLayout7_1_Txt_Context);
        TextView homeLayout5Txt_UserName = helper.getView(R.id.iHomeLayout7_1_Txt_UserName);

        // The label is shown only for a non-null, non-empty tag. For example, a tag of "" hides
        // the container and leaves the label text as it was. Each branch sets visibility so a
        // recycled row never keeps an earlier item's label.
        if(item.getShowTag() == null || item.getShowTag().equals("")){
            iHomeLayout5Layout_Lable.setVisibility(View.GONE);
        }else{
            iHomeLayout5Layout_Lable.setVisibility(View.VISIBLE);
            iHomeLayout5Txt_Lable.setText(item.getShowTag());
        }

        homeLayout5Txt_Tittle.setText(item.getContentName());
        homeLayout5Txt_Context.setText(item.getNotes());
        homeLayout5Txt_UserName.setText(item.getAuthorName());

        // The cover gets a 15-pixel corner radius, and the font_zhanwei mipmap replaces it if the
        // load fails.
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15)).error(R.mipmap.font_zhanwei)).into(homeLayout5Img_Font);

    }


}
