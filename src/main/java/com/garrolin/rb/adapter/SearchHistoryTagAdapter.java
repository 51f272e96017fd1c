/*
 * Shows each search-history string as a tag in a list row. The library adapter inflates the row
 * layout and calls convert for each string, and convert puts the string unchanged into the title
 * text view. Taps on the row's outer layout are reported through the adapter's child-click
 * listener.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;

import java.util.List;

public class SearchHistoryTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    {
        // This instance initializer runs before either constructor body, so every adapter reports
        // taps on the whole row layout as child clicks, whichever constructor built it.
        addChildClickViewIds(R.id.iNewSearchHistory_Layout_All);
    }
    private Context mContext;

    public SearchHistoryTagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public SearchHistoryTagAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout iNewSearchHistory_Layout_All = (RelativeLayout) helper.getView(R.id.iNewSearchHistory_Layout_All);
        TextView iNewSearchHistory_Txt_TagTittle = (TextView) helper.getView(R.id.iNewSearchHistory_Txt_TagTittle);

        iNewSearchHistory_Txt_TagTittle.setText(item);

    }
}
