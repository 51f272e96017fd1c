/*
 * Binds the classify tabs shown above the classified book list, drawing an underline and a
 * highlight color on every item whose clickState is set. Selection lives in the items themselves:
 * the handler of the row's child click must change the flags and refresh the adapter for the
 * marker to move. Text colors are read through mContext, so only the three-argument constructor
 * gives a usable adapter.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;

import java.util.List;

/**
 * （类型+状态+付费+时间）的顶部筛选条件（自定义控件）
 */
public class ClassificationRightTabAdapter extends BaseQuickAdapter<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean, BaseViewHolder> {
    {
        // Taps anywhere on the tab's root layout go to the adapter's child-click listener.
        addChildClickViewIds(R.id.iClassificationRightTab_Layout_All);
    }

    private Context mContext;

    public ClassificationRightTabAdapter(int layoutResId, @Nullable List<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean> data) {
        super(layoutResId, data);
    }

    public ClassificationRightTabAdapter(int layoutResId, @Nullable List<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean> data, Context context) {

        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean
                                   item) {

        int offset = helper.getLayoutPosition();
        RelativeLayout iClassificationRightTabLayoutAll = helper.getView(R.id.iClassificationRightTab_Layout_All);
        TextView iClassificationRightTabTxtTittle = helper.getView(R.id.iClassificationRightTab_Txt_Tittle);
        View iClassificationRightTabViewLink = helper.getView(R.id.iClassificationRightTab_View_Link);

        // Selected tabs show the underline view and color_FF2E5A text; the rest hide it with GONE
        // and use color_111111. Setting both in each branch keeps a recycled holder from carrying
        // over the previous tab's state.
        if (item.isClickState()) {
            iClassificationRightTabViewLink.setVisibility(View.VISIBLE);
            iClassificationRightTabTxtTittle.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
        } else {
            iClassificationRightTabViewLink.setVisibility(View.GONE);
            iClassificationRightTabTxtTittle.setTextColor(mContext.getResources().getColor(R.color.color_111111));
        }

        // The tab text is the classify name of the item.
        iClassificationRightTabTxtTittle.setText(item.getClassifyName());

        //设置点击监听 (注意：这里可以用点击，可以用触摸，但是不要两个都用)
    }
}
