/*
 * Draws the search page's recommendation tabs, each showing its name. The tab whose bean reports
 * isClick gets a coloured indicator and title; the others get a transparent indicator and dark
 * text. Taps on a tab reach the item-child click listener, and the highlight follows whatever
 * isClick flags the beans hold when rows are rebound.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

import java.util.List;

/**
 * @Description 标签--适配器
 */
public class SearchEndRecomondTabTabAdapter extends BaseQuickAdapter<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iSearchTab_Layout_All);
    }
    /**
     * Set only by the three-argument constructor; convert's colour lookups use it.
     */
    private Context mContext;

    public SearchEndRecomondTabTabAdapter(int layoutResId, List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> data) {
        super(layoutResId, data);
    }

    public SearchEndRecomondTabTabAdapter(int layoutResId, List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean bean) {
        int position = helper.getLayoutPosition();
        RelativeLayout layoutAll = helper.getView(R.id.iSearchTab_Layout_All);
        TextView txtTabTittle = helper.getView(R.id.iSearchTab_Txt_TabTittle);
        View viewTabLink = helper.getView(R.id.iSearchTab_View_TabLink);
        // Both branches set the indicator background and the text colour, so a recycled tab never
        // keeps another tab's highlight. A transparent background hides the indicator while it
        // keeps its space in the layout.
        if (bean.isClick()){
            viewTabLink.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF2E5A));
            txtTabTittle.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
        }else {
            viewTabLink.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            txtTabTittle.setTextColor(mContext.getResources().getColor(R.color.color_111111));
        }

        // The name is passed straight to setText, so it is shown as the bean returns it.
        txtTabTittle.setText(bean.getName());

    }
}
