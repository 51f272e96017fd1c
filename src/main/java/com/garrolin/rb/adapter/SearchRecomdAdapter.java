/*
 * Renders the ranked recommendation list on the search page. Each row shows a cover, a title, a
 * rank number of position plus one, and a summary line. The first three rows get their own rank
 * colors and later rows a default color. The summary is built by appending the classify name, the
 * serialization state and the word count to one text view in turn. Rank colors and image loading
 * read mContext, which only the three-argument constructor sets.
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
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class SearchRecomdAdapter extends BaseQuickAdapter<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iSearch_Layout_All);
    }
    private Context mContext;

    public SearchRecomdAdapter(int layoutResId, List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> data) {
        super(layoutResId, data);
    }

    public SearchRecomdAdapter(int layoutResId, List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean item) {
        int layoutPosition = helper.getLayoutPosition();
        RelativeLayout iSearch_Layout_All = (RelativeLayout) helper.getView(R.id.iSearch_Layout_All);
        ImageView iSearch_Img_Font = (ImageView) helper.getView(R.id.iSearch_Img_Font);
        TextView iSearch_Txt_Ranking = (TextView) helper.getView(R.id.iSearch_Txt_Ranking);
        TextView iSearch_Txt_Tittle = (TextView) helper.getView(R.id.iSearch_Txt_Tittle);
        TextView iSearch_Txt_Context = (TextView) helper.getView(R.id.iSearch_Txt_Context);

        iSearch_Txt_Tittle.setText(item.getContentName());
        // Colors follow getLayoutPosition, so rows 0, 1 and 2 each get a distinct color and every
        // later row shares the default color.
        switch (layoutPosition) {
            case 0:
                iSearch_Txt_Ranking.setTextColor(mContext.getResources().getColor(R.color.color_E800FF));
                break;
            case 1:
                iSearch_Txt_Ranking.setTextColor(mContext.getResources().getColor(R.color.color_4850FF));
                break;
            case 2:
                iSearch_Txt_Ranking.setTextColor(mContext.getResources().getColor(R.color.color_FF5600));
                break;
            default:
                iSearch_Txt_Ranking.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
        }
        iSearch_Txt_Context.setText(String.valueOf(item.getClassifyName()));
        // Each segment is appended by reading back the current text, so this order fixes the
        // layout as "classify · state · count". An endState of "1" shows 完结, and any other value
        // shows 连载.
        if (item.getEndState().equals("1")) {
            iSearch_Txt_Context.setText(iSearch_Txt_Context.getText() + " · 完结");
        } else {
            iSearch_Txt_Context.setText(iSearch_Txt_Context.getText() + " · 连载");
        }

        double wordNum;

        // The "#.0" pattern with RoundingMode.DOWN cuts to one decimal, so 15999 gives 1.5999 and
        // then "1.5w字". This branch only handles counts of at least 10000, so the integer part is
        // at least 1 and the "#" never leaves a bare leading dot.
        DecimalFormat format = new DecimalFormat("#.0");
        format.setRoundingMode(RoundingMode.DOWN);

        if (item.getWordCount() >= 10000) {
            try {
                wordNum = Double.valueOf(item.getWordCount()) / 10000;
                iSearch_Txt_Context.setText(iSearch_Txt_Context.getText() + " · " + format.format(wordNum) + "w字");
            } catch (Exception e) {
                iSearch_Txt_Context.setText(iSearch_Txt_Context.getText() + " · " + String.valueOf(item.getWordCount()) + "字");
            }
        } else {
            iSearch_Txt_Context.setText(iSearch_Txt_Context.getText() + " · " + String.valueOf(item.getWordCount()) + "字");
        }


        // Rank is one-based, so the first row shows "1".
        iSearch_Txt_Ranking.setText(String.valueOf(layoutPosition + 1));
        // Covers get 10-pixel rounded corners, and the placeholder is shown when loading fails.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).error(R.mipmap.font_zhanwei))
                .into(iSearch_Img_Font);
    }
}
