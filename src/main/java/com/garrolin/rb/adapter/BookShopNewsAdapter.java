/*
 * Writes each TestBean's text into the single text view of its row. No child-click ids are
 * registered here, so any click handling must come from listeners the owner sets on the adapter.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.TestBean;

import java.util.List;

/**
 * 描述：书城资讯适配器
 */
public class BookShopNewsAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    /**
     * Context
     */
    private Context mContext;

    public BookShopNewsAdapter(int layoutResId, List<TestBean> data) {
        super(layoutResId, data);
    }

    public BookShopNewsAdapter(int layoutResId, List<TestBean> data,Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

        int position = helper.getLayoutPosition();
        //文本
        TextView IBookShopNews_Txt_Contxt = helper.getView(R.id.iBookShopNews_Txt_Contxt);
        IBookShopNews_Txt_Contxt.setText(item.getTxt());
    }

}
