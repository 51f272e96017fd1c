/*
 * Renders rank-type tabs, highlighting each one whose item has clickState set. The adapter holds
 * no selection of its own: the handler of the row's child click must update the items' flags and
 * refresh the list for the highlight to move. Colors are read through mContext, so the
 * three-argument constructor is required.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;

import java.util.List;

public class ClassificationLeftTabAdapter extends BaseQuickAdapter<ConfigRankConfigListBean.DataBean.RankConfigListBean, BaseViewHolder> {
    {
        // Routes taps on the whole tab row to the adapter's child-click listener.
        addChildClickViewIds(R.id.iClassification_Layout_All);
    }
    private Context mContext;

    public ClassificationLeftTabAdapter(int layoutResId, @Nullable List<ConfigRankConfigListBean.DataBean.RankConfigListBean> data) {
        super(layoutResId, data);
    }

    public ClassificationLeftTabAdapter(int layoutResId, @Nullable List<ConfigRankConfigListBean.DataBean.RankConfigListBean> data, Context context) {

        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConfigRankConfigListBean.DataBean.RankConfigListBean
                                   item) {

        int offset = helper.getLayoutPosition();
        RelativeLayout iClassificationLayoutAll = helper.getView(R.id.iClassification_Layout_All);
        TextView iClassificationTxtTittle = helper.getView(R.id.iClassification_Txt_Tittle);
        ImageView iClassificationImgBg = helper.getView(R.id.iClassification_Img_Bg);

        // Selected tabs show the background image with white text; others hide the image and use
        // color_333333. Both branches set both properties because a reused holder would otherwise
        // keep the previous row's look.
        if (item.isClickState()) {
            iClassificationImgBg.setVisibility(View.VISIBLE);
            iClassificationTxtTittle.setTextColor(mContext.getResources().getColor(R.color.color_white));
        } else {
            iClassificationImgBg.setVisibility(View.GONE);
            iClassificationTxtTittle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        iClassificationTxtTittle.setText(item.getRankName());

        //设置点击监听 (注意：这里可以用点击，可以用触摸，但是不要两个都用)
    }
}
