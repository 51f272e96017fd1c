/*
 * Draws the home page's channel tabs. Each tab has its channel name and an underline view, and the
 * tab whose item reports isClick is drawn larger and bold with a colored underline. tabColorTag
 * chooses between two palettes: 0 gives white text with a white underline, and any other value
 * gives dark text with an underline in the color_FF2E5A resource. The row root is registered for
 * the library's child-click callback, so the owning screen handles tab taps.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;

import java.util.List;

/**
 * 描述：APP首页Tab适配器
 */
public class BookShopTabAdapter extends BaseQuickAdapter<ChannelGetChannelListByLevelIdBean.DataBean.ChannelListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iBookShopTab_Layout_All);
    }

    /**
     * Context
     */
    private Context mContext;
    /**
     * 0 selects the white palette; any other value selects the dark one.
     */
    private int tabColorTag = 0;

    public BookShopTabAdapter(int layoutResId, List<ChannelGetChannelListByLevelIdBean.DataBean.ChannelListBean> data) {
        super(layoutResId, data);
    }

    public BookShopTabAdapter(int layoutResId, List<ChannelGetChannelListByLevelIdBean.DataBean.ChannelListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;

    }
    public void setTabColorTag(int tabColorTag){
        // Only stores the value; tabs already drawn keep their old palette until the adapter
        // rebinds them, for example after notifyDataSetChanged.
        this.tabColorTag = tabColorTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelGetChannelListByLevelIdBean.DataBean.ChannelListBean item) {

        int position = helper.getLayoutPosition();

        //布局、TabTxt、TabView
        RelativeLayout IBookShopTab_Layout_All = helper.getView(R.id.iBookShopTab_Layout_All);
        TextView IBookShopTab_Txt_TabTittle = helper.getView(R.id.iBookShopTab_Txt_TabTittle);
        View IBookShopTab_View_TabLink = helper.getView(R.id.iBookShopTab_View_TabLink);

        // Resets the title to normal weight before the branches apply the selected or unselected
        // style to this recycled view.
        IBookShopTab_Txt_TabTittle.setTypeface(null,Typeface.NORMAL);
        if (tabColorTag == 0) {

            if (item.isClick()) {
                IBookShopTab_View_TabLink.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
                // The selected tab is drawn at size 22 and bold, unselected tabs at 17 and normal;
                // the one-argument setTextSize reads these as scaled pixels.
                IBookShopTab_Txt_TabTittle.setTextSize(22);
                IBookShopTab_Txt_TabTittle.setTypeface(IBookShopTab_Txt_TabTittle.getTypeface(), Typeface.BOLD);
                IBookShopTab_Txt_TabTittle.setTextColor(mContext.getResources().getColor(R.color.color_white));
                IBookShopTab_Txt_TabTittle.setTypeface(null, Typeface.BOLD);
            } else {
                IBookShopTab_View_TabLink.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                IBookShopTab_Txt_TabTittle.setTextSize(17);
                IBookShopTab_Txt_TabTittle.setTextColor(mContext.getResources().getColor(R.color.color_white));
                IBookShopTab_Txt_TabTittle.setTypeface(null, Typeface.NORMAL);
            }
        } else {

            if (item.isClick()) {
                // In this palette only the selected tab uses color_FF2E5A for its text and
                // underline; the rest get color_111111 text and a transparent underline.
                IBookShopTab_View_TabLink.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF2E5A));
                IBookShopTab_Txt_TabTittle.setTextSize(22);
                IBookShopTab_Txt_TabTittle.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
                IBookShopTab_Txt_TabTittle.setTypeface(null, Typeface.BOLD);
            } else {
                IBookShopTab_View_TabLink.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                IBookShopTab_Txt_TabTittle.setTextSize(17);
                IBookShopTab_Txt_TabTittle.setTextColor(mContext.getResources().getColor(R.color.color_111111));
                IBookShopTab_Txt_TabTittle.setTypeface(null, Typeface.NORMAL);
            }
        }

        IBookShopTab_Txt_TabTittle.setText(item.getChannelName());
        //布局点击监听
    }

}
