/*
 * Shows each tag of a book's detail as one list row by writing the tag name into the title view.
 * The row uses the R.id.iSearchHistory layout ids.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.BookDetailBean;

import java.util.List;

/**
 * 描述：书籍标签适配器
 */
public class BookDetailTagAdapter extends BaseQuickAdapter<BookDetailBean.DataBean.BookBean.TagListBean, BaseViewHolder> {
    {
        // Registers the row's root layout with the library's child-click callback. Taps are then
        // handled by the item-child-click listener that the owning screen sets, not inside this
        // adapter.
        addChildClickViewIds(R.id.iSearchHistory_Layout_All);
    }

    /**
     * Context
     */
    private Context mContext;

    public BookDetailTagAdapter(int layoutResId, List<BookDetailBean.DataBean.BookBean.TagListBean> data) {
        super(layoutResId, data);
    }

    public BookDetailTagAdapter(int layoutResId, List<BookDetailBean.DataBean.BookBean.TagListBean> data,Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, BookDetailBean.DataBean.BookBean.TagListBean item) {

        //布局、Txt
        RelativeLayout IBookDetailTag_Layout_All = helper.getView(R.id.iSearchHistory_Layout_All);
        TextView IBookDetailTag_Txt_TagTittle = helper.getView(R.id.iSearchHistory_Txt_TagTittle);

        IBookDetailTag_Txt_TagTittle.setText(item.getTagName());
        //布局点击监听
    }

}
