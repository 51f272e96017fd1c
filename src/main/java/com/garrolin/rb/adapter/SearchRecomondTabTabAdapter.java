/*
 * Renders the tab strip of recommendation regions. Each tab shows its name, and the item's isClick
 * flag alone sets its look: accent-colored text and underline when set, dark text and a
 * transparent underline otherwise. The adapter keeps no selection of its own, so changing the
 * selected tab means changing the flags in the data and refreshing the adapter.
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

public class SearchRecomondTabTabAdapter extends BaseQuickAdapter<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iSearchTab_Layout_All);
    }
    private Context mContext;

    public SearchRecomondTabTabAdapter(int layoutResId, List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> data) {
        super(layoutResId, data);
    }

    public SearchRecomondTabTabAdapter(int layoutResId, List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean item) {
        int layoutPosition = helper.getLayoutPosition();
        RelativeLayout iSearchTab_Layout_All = (RelativeLayout) helper.getView(R.id.iSearchTab_Layout_All);
        TextView iSearchTab_Txt_TabTittle = (TextView) helper.getView(R.id.iSearchTab_Txt_TabTittle);
        View iSearchTab_View_TabLink = (View) helper.getView(R.id.iSearchTab_View_TabLink);

        // Both branches set both the underline and the text color, so a recycled row never keeps
        // the previous tab's highlight.
        if (item.isClick()) {
            iSearchTab_View_TabLink.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF2E5A));
            iSearchTab_Txt_TabTittle.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
        } else {
            iSearchTab_View_TabLink.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            iSearchTab_Txt_TabTittle.setTextColor(mContext.getResources().getColor(R.color.color_111111));
        }
        iSearchTab_Txt_TabTittle.setText(item.getName());
    }
}
