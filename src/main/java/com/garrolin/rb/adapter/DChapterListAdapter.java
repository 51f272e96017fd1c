/*
 * Builds a chapter list grouped by volume: each row shows a volume title that can fold or unfold a
 * nested RecyclerView of that volume's chapters, tinted by a reading-background tag. A chapter tap
 * flows from the child adapter through childSelect into ChapterListDialog.clickItems as a (volume
 * position, chapter position) pair. setRecyclerview must be called with the outer list before
 * getChildY can find rows, and getTitleHeight reports the title of the last bound row.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.child.DChapterChildAdapter;
import com.garrolin.rb.read.model.standard.BookMenuItemInfo;
import com.garrolin.rb.service.bean.BookMenuVolumeItemBean;
import com.garrolin.rb.ui.pop.ChapterListDialog;

import java.util.ArrayList;
import java.util.List;

public class DChapterListAdapter extends BaseQuickAdapter<BookMenuVolumeItemBean, BaseViewHolder> {
    private Context mContext;
    /**
     * The title view of the most recently bound row, kept only so getTitleHeight can measure it.
     */
    private View mTitleView;
    ChapterListDialog dialog;
    /**
     * The child adapter created most recently; each row keeps its own adapter on its nested
     * RecyclerView.
     */
    DChapterChildAdapter chapterChildAdapter;
    /**
     * The current chapter id, handed unchanged to every child adapter.
     */
    long ChapterNowIDs;
    /**
     * The chapters of the most recently bound volume; each bind makes a new list for it.
     */
    List<BookMenuItemInfo> listChild;
public RecyclerView mParentRv;      //关联外层Recyclerview
    int colorTag;// 阅读背景颜色

    public DChapterListAdapter(int layoutResId, @Nullable List<BookMenuVolumeItemBean> data) {
        super(layoutResId, data);
    }

    /**
     * The dialog, current chapter id and colour tag given here are stored once and shared by every
     * row.
     */
    public DChapterListAdapter(int layoutResId, @Nullable List<BookMenuVolumeItemBean> data, Context context, ChapterListDialog chapterListDialog, long ChapterNowID, int tags) {
        super(layoutResId, data);
        mContext = context;
        dialog=chapterListDialog;
        ChapterNowIDs=ChapterNowID;
        colorTag=tags;
        listChild=new ArrayList<>();


    }

    @Override
    protected void convert(BaseViewHolder holder, BookMenuVolumeItemBean item) {

        // The position is captured by the chapter-click callback below. Because every position is
        // its own view type, the row view it is created for stays tied to this volume.
        int offset = holder.getLayoutPosition();
        Log.e("offset",offset+".....");
        LinearLayout layout_Layout = holder.getView(R.id.iChapetrListFather_Layout_Layout);
        RecyclerView mRecycle = holder.getView(R.id.iChapetrListFather_Recycle);
        TextView mTxt_Tittle = holder.getView(R.id.iChapetrListFather_Txt_Tittle);
        RelativeLayout Layout_Recycle = holder.getView(R.id.iChapetrListFather_Layout_Recycle);
        TextView Txt_Show = holder.getView(R.id.iChapetrListFather_Txt_Show);
        ImageView Img_Show = holder.getView(R.id.iChapetrListFather_Img_Show);
        RelativeLayout Layout_Tittle = holder.getView(R.id.iChapetrListFather_Layout_Tittle);
        View View_Link1=holder.getView(R.id.iChapetrListFather_View_Link1);

        mTitleView = Layout_Tittle;
// The divider is hidden on every bind, including the case below that colours it.
View_Link1.setVisibility(View.GONE);

        //设置父数据
        mTxt_Tittle.setText(item.getVolumeName());

        //改变背景颜色
        switch (colorTag) {
            case -1:
                Layout_Tittle.setBackgroundColor(mContext.getResources().getColor(R.color.color_F5F5F5));
                mTxt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_030303));
                break;

            case -2872:
                Layout_Tittle.setBackgroundColor(mContext.getResources().getColor(R.color.color_FDEAE7));
                mTxt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_030303));
                break;

            case -3416592:
                Layout_Tittle.setBackgroundColor(mContext.getResources().getColor(R.color.color_BDDBFA));
                View_Link1.setBackgroundColor(mContext.getResources().getColor(R.color.color_C6D6E8));
                mTxt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_030303));
                break;

            case -2034970:
                Layout_Tittle.setBackgroundColor(mContext.getResources().getColor(R.color.color_D1EDDA));
                mTxt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_030303));
                break;

            case -15263719:
                Layout_Tittle.setBackgroundColor(mContext.getResources().getColor(R.color.color_323335));
                mTxt_Tittle.setTextColor(mContext.getResources().getColor(R.color.color_A9ABAC));
                break;
        }


        //点击事件
        Layout_Tittle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle state is read back from the label itself. While it reads "收起" a tap
                // hides the chapters and shows "展开", and any other label shows them. The row's
                // starting state therefore comes from the layout's initial label.
                if (Txt_Show.getText().equals("收起")){
                    Layout_Recycle.setVisibility(View.GONE);
                    Txt_Show.setText("展开");
                    Img_Show.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.chapyer_up));
                }else {
                    Layout_Recycle.setVisibility(View.VISIBLE);
                    Txt_Show.setText("收起");
                    Img_Show.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.chapyer_down));
                }

            }
        });

        //设置子数据
        if(listChild!=null){
            // A new list per bind, so child adapters built earlier keep their own volume's chapters.
            listChild = new ArrayList<>(item.getListChapter());
        }

        // The child adapter is made once per row view; later binds refresh its own data.
        if(mRecycle.getAdapter()==null){
            mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
            chapterChildAdapter = new DChapterChildAdapter(R.layout.item_dchapterlist_layout, listChild, mContext, new childSelect() {
                @Override
                public void selectChild(int offset1) {
                    // offset is the volume position captured when this row's adapter was made, and
                    // offset1 is the chapter position from the child list, so the dialog receives
                    // both. For example, the third chapter of the second volume arrives as (1, 2).
                    dialog.clickItems(offset,offset1);
                }
            },ChapterNowIDs,colorTag);
            mRecycle.setAdapter(chapterChildAdapter);
        }else{
            // On rebind the existing child adapter's own list is refilled in place from this
            // volume's chapters and then refreshed, instead of building a new adapter.
            List<BookMenuItemInfo> rowChild = ((DChapterChildAdapter) mRecycle.getAdapter()).getData();
            rowChild.clear();
            rowChild.addAll(item.getListChapter());
            mRecycle.getAdapter().notifyDataSetChanged();
        }

        Log.e("convert","...........convert走到最后一行 ");

    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row a separate view type, so RecyclerView only reuses
        // a row view for the same volume position.
        return position;
    }

    /**
     * Callback from a chapter row to this adapter, carrying the chapter's position within its
     * volume.
     */
    public interface childSelect {
        void selectChild(int offset);
    }


    public void setRecyclerview(RecyclerView recyclerView) {
        mParentRv = recyclerView;
    }
    /**
     * Finds the nested list of the row at parentPos in mParentRv and returns the Y of its
     * childPos-th laid-out child within that list. It returns 0 when the row is not found or the
     * index has no child, which the catch turns into 0.
     */
    public float getChildY(int parentPos, int childPos) {
        RecyclerView rvChild = getViewByPosition(mParentRv, parentPos, R.id.iChapetrListFather_Recycle);
        if (rvChild != null) {
            try {
                return rvChild.getChildAt(childPos).getY();
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Returns 0 before any row has been bound, and otherwise the measured height of the title of
     * the last bound row.
     */
    public int getTitleHeight() {
        if (mTitleView != null) {
            return mTitleView.getMeasuredHeight();
        }
        return 0;
    }

}
