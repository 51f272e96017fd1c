/*
 * Renders one chapter row tinted for the reader's current background. colorTag selects one of five
 * palettes for the title, lock icon and divider, and the current chapter gets a highlight colour
 * that depends on the palette. Clicks report the row's layout position through the childSelect
 * callback from the parent list adapter.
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
import com.garrolin.rb.adapter.DChapterListAdapter;
import com.garrolin.rb.read.model.standard.BookMenuItemInfo;

import java.util.List;

/**
 * 章节列表子项适配器（按阅读背景色着色）
 */
public class DChapterChildAdapter extends BaseQuickAdapter<BookMenuItemInfo, BaseViewHolder> {

    private Context mContext;
    DChapterListAdapter.childSelect childSelect;
    long ChapterNowID;
    /**
     * Matched against five fixed int values below; any other value skips all colouring, so the row
     * keeps whatever colours and lock visibility its layout or a previous bind left.
     */
    int colorTag;

    public DChapterChildAdapter(int layoutResId, List<BookMenuItemInfo> data) {
        super(layoutResId, data);
    }

    public DChapterChildAdapter(int layoutResId, List<BookMenuItemInfo> data, Context mContext, DChapterListAdapter.childSelect childSelect, long chapterNowID, int colorTag) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.childSelect = childSelect;
        ChapterNowID = chapterNowID;
        this.colorTag = colorTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookMenuItemInfo bean) {

        // Read at bind time; the click listener reports this captured position.
        final int offset = helper.getLayoutPosition();
        RelativeLayout iDChapterList_Layout_Layout = helper.getView(R.id.iDChapterList_Layout_Layout);
        TextView iDChapterList_Txt_Tittle = helper.getView(R.id.iDChapterList_Txt_Tittle);
        ImageView iDChapterList_Img_Lock = helper.getView(R.id.iDChapterList_Img_Lock);
        View iDChapterList_View_Link = helper.getView(R.id.iDChapterList_View_Link);
        // Each case applies the same unlock rule: isBuy equal to "1" or a price parsing to zero
        // hides the lock, and a null isBuy or a null or non-numeric price throws. The cases differ
        // only in the unlocked title colour and the divider colour.
        switch (colorTag) {
            // Only this palette uses the light unlocked title colour C7C7C7 and a dark divider;
            // the other four share the 030303 title.
            case -15263719:
                if (bean.isBuy.equals("1") || Double.valueOf(bean.price) == 0) {
                    iDChapterList_Img_Lock.setVisibility(View.GONE);
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_C7C7C7));
                } else {
                    iDChapterList_Img_Lock.setVisibility(View.VISIBLE);
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
                }
                iDChapterList_View_Link.setBackgroundColor(mContext.getResources().getColor(R.color.color_323335));
                break;
            // Example: colorTag -1, isBuy "0" and price "0.5" give a visible lock, a 7B7B7B title
            // and an F5F5F5 divider; if the row's id also equals ChapterNowID, the title turns
            // EB6EA5 below.
            case -1:
                if (bean.isBuy.equals("1") || Double.valueOf(bean.price) == 0) {
                    iDChapterList_Img_Lock.setVisibility(View.GONE);
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_030303));

                } else {
                    iDChapterList_Img_Lock.setVisibility(View.VISIBLE);
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
                }
                iDChapterList_View_Link.setBackgroundColor(mContext.getResources().getColor(R.color.color_F5F5F5));
                break;
            case -3416592:
                if (bean.isBuy.equals("1") || Double.valueOf(bean.price) == 0) {
                    iDChapterList_Img_Lock.setVisibility(View.GONE);
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_030303));

                } else {
                    iDChapterList_Img_Lock.setVisibility(View.VISIBLE);
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
                }
                iDChapterList_View_Link.setBackgroundColor(mContext.getResources().getColor(R.color.color_C6D6E8));
                break;
            case -2872:
                if (bean.isBuy.equals("1") || Double.valueOf(bean.price) == 0) {
                    iDChapterList_Img_Lock.setVisibility(View.GONE);
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_030303));

                } else {
                    iDChapterList_Img_Lock.setVisibility(View.VISIBLE);
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
                }
                iDChapterList_View_Link.setBackgroundColor(mContext.getResources().getColor(R.color.color_FDEAE7));
                break;
            case -2034970:
                if (bean.isBuy.equals("1") || Double.valueOf(bean.price) == 0) {
                    iDChapterList_Img_Lock.setVisibility(View.GONE);
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_030303));

                } else {
                    iDChapterList_Img_Lock.setVisibility(View.VISIBLE);
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
                }
                iDChapterList_View_Link.setBackgroundColor(mContext.getResources().getColor(R.color.color_D1EDDA));
                break;
            default:
                break;
        }
        // Runs after the palette switch, so the highlight overrides the locked or unlocked title
        // colour. Unlike ChapterChildAdapter, a ChapterNowID of 0 is not treated as none here and
        // matches a chapter whose id is 0.
        if (bean.id == ChapterNowID) {
            // The first two palettes share the EB6EA5 highlight and the other three each use their
            // own; an unmatched colorTag leaves the title colour unchanged.
            switch (colorTag) {
                case -15263719:
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_EB6EA5));
                    break;
                case -1:
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_EB6EA5));
                    break;
                case -3416592:
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_5399E3));
                    break;
                case -2872:
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_B7880D));
                    break;
                case -2034970:
                    iDChapterList_Txt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_248056));
                    break;
                default:
                    break;
            }

        }

        // The title text is set in every case, including an unmatched colorTag.
        iDChapterList_Txt_Tittle.setText(bean.name);
        // The listener is replaced on each bind, so a recycled row reports the position captured
        // in its latest bind.
        iDChapterList_Layout_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                childSelect.selectChild(offset);
            }
        });
    }
}
