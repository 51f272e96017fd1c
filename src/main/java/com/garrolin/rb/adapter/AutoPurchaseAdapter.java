/*
 * Binds each auto-purchase switch entry to a list row, showing a cover image loaded through Glide
 * with rounded corners and the resource name as text. The close control is registered as a child
 * click target. Taps on it therefore go to the child-click listener the owning screen sets on this
 * adapter, not to code in this class.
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
import com.garrolin.rb.service.bean.SwitchGetSwitchBean;

import java.util.List;

/**
 * 自动购买章节列表
 */

public class AutoPurchaseAdapter extends BaseQuickAdapter<SwitchGetSwitchBean.DataBean.SwitchListBean, BaseViewHolder> {
    {
        // This runs in the instance initializer, after the superclass constructor and before
        // either constructor body, so both constructors register the close button.
        addChildClickViewIds(R.id.iAutoPurchase_Layout_Close);
    }
    private Context mContext;
    /**
     * This constructor leaves mContext unset, so convert gives Glide the item view's context.
     */
    public AutoPurchaseAdapter(int layoutResId, List<SwitchGetSwitchBean.DataBean.SwitchListBean> data) {
        super(layoutResId, data);
    }

    /**
     * convert prefers mContext for Glide, and only this constructor sets it.
     */
    public AutoPurchaseAdapter(int layoutResId, List<SwitchGetSwitchBean.DataBean.SwitchListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SwitchGetSwitchBean.DataBean.SwitchListBean item) {
        int position=holder.getLayoutPosition();
        RelativeLayout Layout_All=(RelativeLayout) holder.getView(R.id.iAutoPurchase_Layout_All);
        ImageView ImgFont=(ImageView)holder.getView(R.id.iAutoPurchase_Img_Font);
        TextView TxtBookeName=(TextView)holder.getView(R.id.iAutoPurchase_Txt_BookName);
        RelativeLayout Layout_Close=(RelativeLayout) holder.getView(R.id.iAutoPurchase_Layout_Close);

        // A failed or missing cover URL shows the font_zhanwei placeholder, and the 10 is the
        // corner radius in pixels.
        Glide.with(mContext != null ? mContext : holder.itemView.getContext())
                .load(item.getBlurryImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).error(R.mipmap.font_zhanwei))
                .into(ImgFont);
        TxtBookeName.setText(item.getResourceName());
    }
}
