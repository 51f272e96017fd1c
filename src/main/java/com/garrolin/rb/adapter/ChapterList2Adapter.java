/*
 * Shows a book's table of contents as collapsible volume groups: each row holds a volume title
 * with a show/hide toggle and a nested RecyclerView of that volume's chapters. convert refills a
 * chapter list kept on each row's child RecyclerView, builds the ChapterChildAdapter only on that
 * row's first bind, and passes a chapter tap to ChapterListActivity.clickItem with the volume
 * position and the chapter index. getChildY and getTitleHeight give the caller row geometry. Rows
 * must be bound through the five-argument constructor, because convert reads context and activity.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.child.ChapterChildAdapter;
import com.garrolin.rb.read.model.standard.BookMenuItemInfo;
import com.garrolin.rb.service.bean.BookMenuVolumeItemBean;
import com.garrolin.rb.ui.activity.ChapterListActivity;

import java.util.ArrayList;
import java.util.List;

public class ChapterList2Adapter extends BaseQuickAdapter<BookMenuVolumeItemBean , BaseViewHolder> {
    private Context context;
    /**
     * Handed unchanged to every ChapterChildAdapter this adapter creates.
     */
    long ChapterNowIDs;
    /**
     * Refers to the chapter list of whichever row was bound last; each row's own list lives as a
     * tag on its child RecyclerView.
     */
    List<BookMenuItemInfo> listChild;
    ChapterListActivity activity;
    /**
     * Title TextView of the most recently bound row; getTitleHeight reads it.
     */
    private View mTitleView;//标题栏
    public RecyclerView mParentRv;
    /**
     * Replaced each time another row gets its first bind, so it refers to the child adapter
     * created last and to that one row only.
     */
    ChapterChildAdapter chapterChildAdapter;
    public ChapterList2Adapter(int layoutResId, @Nullable List<BookMenuVolumeItemBean> data) {
        super(layoutResId, data);
    }
    /**
     * listChild starts as an empty list and is swapped for a row's tagged list on that row's first
     * bind.
     */
    public ChapterList2Adapter(int layoutResId, @Nullable List<BookMenuVolumeItemBean> data ,Context context, ChapterListActivity activity , long Nowbookid ) {
        super(layoutResId, data);
        this.context=context;
        this.activity=activity;
        ChapterNowIDs=Nowbookid;
        listChild =new ArrayList();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BookMenuVolumeItemBean item) {

        int offset=helper.getLayoutPosition();
        Log.e("offset",offset+".....");
        Log.e("item.............",item.getVolumeName());
        RelativeLayout iChapetrListFather_Layout_Tittle =  helper.getView(R.id.iChapetrListFather_Layout_Tittle);
        TextView iChapetrListFather_Txt_Tittle =  helper.getView(R.id.iChapetrListFather_Txt_Tittle);
        TextView iChapetrListFather_Txt_Show =  helper.getView(R.id.iChapetrListFather_Txt_Show);
        ImageView iChapetrListFather_Img_Show =  helper.getView(R.id.iChapetrListFather_Img_Show);
        RelativeLayout iChapetrListFather_Layout_Recycle =  helper.getView(R.id.iChapetrListFather_Layout_Recycle);
        RecyclerView iChapetrListFather_Recycle =  helper.getView(R.id.iChapetrListFather_Recycle);
        this.mTitleView = iChapetrListFather_Txt_Tittle;

        // Every bind resets the group to its open state (label 收起, down arrow, chapter list
        // visible), so a hidden group opens again once its row is rebound.
        iChapetrListFather_Txt_Tittle.setText(item.getVolumeName());
        iChapetrListFather_Txt_Show.setText("收起");
        iChapetrListFather_Img_Show.setImageDrawable(context.getResources().getDrawable(R.mipmap.chapyer_down));
        iChapetrListFather_Layout_Recycle.setVisibility(View.VISIBLE);
        iChapetrListFather_Layout_Tittle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the state: 收起 means the list is showing, so a tap hides it and
                // switches to 展开 with the up arrow; any other text shows the list again.
                if (iChapetrListFather_Txt_Show.getText().equals("收起"))
                {
                    iChapetrListFather_Layout_Recycle.setVisibility(View.GONE);
                    iChapetrListFather_Txt_Show.setText("展开");
                    iChapetrListFather_Img_Show.setImageDrawable(context.getResources().getDrawable(R.mipmap.chapyer_up));
                }else
                {
                    iChapetrListFather_Layout_Recycle.setVisibility(View.VISIBLE);
                    iChapetrListFather_Txt_Show.setText("收起");
                    iChapetrListFather_Img_Show.setImageDrawable(context.getResources().getDrawable(R.mipmap.chapyer_down));
                }
            }
        });
        // Each holder keeps its own chapter list on its child RecyclerView, and listChild points at
        // the list of the group being bound; each bind replaces its contents with the current
        // volume's chapters.
        @SuppressWarnings("unchecked")
        List<BookMenuItemInfo> groupChild = (List<BookMenuItemInfo>) iChapetrListFather_Recycle.getTag(R.id.iChapetrListFather_Recycle);
        if (groupChild == null) {
            groupChild = new ArrayList<>();
            iChapetrListFather_Recycle.setTag(R.id.iChapetrListFather_Recycle, groupChild);
        }
        listChild = groupChild;
        if (listChild !=null)
        {
            // Clearing and refilling the same list object, rather than assigning a new one, keeps
            // the list the child adapter was built with current, so the notify below shows this
            // volume's chapters.
            listChild.clear();
            listChild.addAll(item.getListChapter());
        }
        // The child list and its adapter are built only on first bind of this holder; later binds
        // refill this holder's list and just notify the existing adapter.
        if (iChapetrListFather_Recycle.getAdapter()==null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            iChapetrListFather_Recycle.setLayoutManager(manager);
                // The callback captures offset from this first bind, so a chapter tap reports this
                // row's layout position together with the index ChapterChildAdapter passes in.
                chapterChildAdapter = new ChapterChildAdapter(R.layout.item_dchapterlist_layout, listChild, context, new childSelect() {
                @Override
                public void selectChild(int index) {
                    activity.clickItem(offset, index);
                }
            } ,ChapterNowIDs);
            iChapetrListFather_Recycle.setAdapter(chapterChildAdapter);
        }else {
            iChapetrListFather_Recycle.getAdapter().notifyDataSetChanged();
        }
        Log.e("convert", "...........convert走到最后一行 ");
    }
    /**
     * Notifies only the child adapter held in chapterChildAdapter, the one created last; at least
     * one row must have been bound first, since that field is set only in convert.
     */
    public  void setnotifyDataSetChanged(){
        Log.e("刷新", "..........");
        chapterChildAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position, and the chapter list and child adapter cached on that holder stay with
        // one volume.
        return position;
    }

    public void setRecyclerview(RecyclerView mRecyclerEffectFather) {
        this.mParentRv = mRecyclerEffectFather;
    }

    /**
     * 获取某个父节点下某个子节点的位置
     *
     * @param groupPosition 父节点位置
     * @param childPosition 子节点位置
     */
    public float getChildY(int groupPosition, int childPosition) {
        // getViewByPosition finds the child RecyclerView only while that group's row is attached,
        // otherwise 0 comes back; getChildAt counts the views the child list has laid out, and the
        // Y is relative to that child RecyclerView.
        RecyclerView recycle = (RecyclerView) getViewByPosition(groupPosition, R.id.iChapetrListFather_Recycle);
        if (recycle != null) {
            try {
                return recycle.getChildAt(childPosition).getY();
            } catch (Exception e) {
                /**
                 * 子节点不存在时返回0
                 */
            }
        }
        return 0;
    }

    public int getTitleHeight() {
        // Measured height stays 0 until the title has been laid out; 0 is also returned before any
        // row has been bound.
        if (mTitleView != null) {
            return mTitleView.getMeasuredHeight();
        }
        return 0;
    }
    public interface childSelect{
        void selectChild(int index);
    }
}
