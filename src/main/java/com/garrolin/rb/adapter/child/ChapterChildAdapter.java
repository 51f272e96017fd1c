/*
 * Renders one chapter row of a chapter list. Chapters that are neither bought nor free show a lock
 * icon and a grey title, the others a dark title, and the current chapter gets a highlight colour.
 * Clicking a row reports its layout position back through the childSelect callback supplied by the
 * parent list adapter.
 */
package com.garrolin.rb.adapter.child;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ChapterList2Adapter;
import com.garrolin.rb.read.model.standard.BookMenuItemInfo;

import java.util.List;

/**
 * 章节列表子项适配器
 */
public class ChapterChildAdapter extends BaseQuickAdapter<BookMenuItemInfo, BaseViewHolder> {

    private Context mContext;
    ChapterList2Adapter.childSelect childSelect;
    long ChapterNowID;

    public ChapterChildAdapter(int layoutResId, List<BookMenuItemInfo> data) {
        super(layoutResId, data);
    }

    public ChapterChildAdapter(int layoutResId, List<BookMenuItemInfo> data, Context mContext, ChapterList2Adapter.childSelect childSelect, long chapterNowID) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.childSelect = childSelect;
        ChapterNowID = chapterNowID;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookMenuItemInfo bean) {

        // Captured at bind time, so the click reports the position the row had when it was last
        // bound.
        final int offset = helper.getLayoutPosition();
        RelativeLayout iDChapterList_Layout_Layout = helper.getView(R.id.iDChapterList_Layout_Layout);
        TextView iDChapterList_Txt_Tittle = helper.getView(R.id.iDChapterList_Txt_Tittle);
        ImageView iDChapterList_Img_Lock = helper.getView(R.id.iDChapterList_Img_Lock);
        // A chapter is unlocked when isBuy is exactly "1" or price parses to zero; a null isBuy,
        // or a price that is null or not a number, throws here.
        if (bean.isBuy.equals("1") || Double.valueOf(bean.price) == 0) {
            iDChapterList_Img_Lock.setVisibility(View.GONE);
            iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_030303));

        } else {
            iDChapterList_Img_Lock.setVisibility(View.VISIBLE);
            iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
        }
        // Zero disables highlighting; otherwise the highlight replaces the colour set above,
        // because it is applied after it.
        if (ChapterNowID != 0) {
            if (bean.id == ChapterNowID) {
                iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_EB6EA5));
            }
        }

        iDChapterList_Txt_Tittle.setText(bean.name);
        iDChapterList_Layout_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                childSelect.selectChild(offset);
            }
        });
    }
}
