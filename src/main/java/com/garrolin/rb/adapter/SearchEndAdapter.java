/*
 * Binds search-result rows from a list of plain strings. convert looks up the row, icon, title and
 * user-name views by id. A tap anywhere on the row reaches the item-child click listener.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;

import java.util.List;

/**
 * @Description 书籍搜索区--适配器
 */
public class SearchEndAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iSearchEnd_Layout_All);
    }
    /**
     * Only the three-argument constructor sets this context.
     */
    private Context mContext;

    public SearchEndAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public SearchEndAdapter(int layoutResId, List<String> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        int position = helper.getLayoutPosition();
        RelativeLayout layoutAll = helper.getView(R.id.iSearchEnd_Layout_All);
        ImageView imgIcon = helper.getView(R.id.iSearchEnd_Img_Icon);
        TextView txtTittle = helper.getView(R.id.iSearchEnd_Txt_Tittle);
        TextView txtUserName = helper.getView(R.id.iSearchEnd_Txt_UserName);


    }
}
