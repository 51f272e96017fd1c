/*
 * Shows collection lists as rows in one of two layouts, chosen for the whole list at once.
 * getDefItemViewType gives every position the single layoutType, and onCreateDefViewHolder turns
 * that type into a vertical or grid holder. convertItem then fills either holder with the list
 * name, up to three covers, the book count and day or night colors. setLayoutType and setNight
 * change that shared state and rebind every row.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.HeightImageView;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.MyRelativeLayout;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import app.state.ThemeManager;

import java.util.List;

/**
 * @Description 藏单
 */
public class ShelfCollectionAdapter extends BaseMultiAdapter<CollectionList, BaseViewHolder> implements LoadMoreModule {

    public static final int TYPE_VERTICAL = 1; // 竖线
    public static final int TYPE_GRID = 2; // 平铺

    /**
     * Starts as TYPE_VERTICAL and applies to every row; only setLayoutType changes it.
     */
    private int layoutType = TYPE_VERTICAL;

    public ShelfCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_VERTICAL gets the vertical layout; TYPE_GRID and any other value fall through
        // to the grid layout.
        if (viewType == TYPE_VERTICAL) {
            return new VerticalViewHolder(inflateView(R.layout.user_collection_vertical, parent));
        } else {
            return new GridViewHolder(inflateView(R.layout.user_collection_grid, parent));
        }
    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, CollectionList item) {
        if (baseViewHolder instanceof VerticalViewHolder) {
            VerticalViewHolder holder = (VerticalViewHolder) baseViewHolder;
            holder.tvName.setText(item.getListName());
            // All three covers are hidden first because holders are reused: a row that showed
            // three covers and is rebound to a list with one book would otherwise keep two stale
            // images.
            holder.iv1.setVisibility(View.GONE);
            holder.iv2.setVisibility(View.GONE);
            holder.iv3.setVisibility(View.GONE);
            List<NovelFrame> list = item.getBookList();
            // Each cover appears only if the book list is long enough. For two books, iv1 and iv2
            // show the first two cover URLs and iv3 stays hidden; a null or empty list leaves all
            // three hidden.
            if (list != null && list.size() > 0) {
                holder.iv1.setVisibility(View.VISIBLE);
                ImageLoaderFactory.with(getContext()).loadRounded(list.get(0).getImgUrl(), 8).into(holder.iv1);
            }
            if (list != null && list.size() > 1) {
                holder.iv2.setVisibility(View.VISIBLE);
                ImageLoaderFactory.with(getContext()).loadRounded(list.get(1).getImgUrl(), 8).into(holder.iv2);
            }
            if (list != null && list.size() > 2) {
                holder.iv3.setVisibility(View.VISIBLE);
                ImageLoaderFactory.with(getContext()).loadRounded(list.get(2).getImgUrl(), 8).into(holder.iv3);
            }
            // The count is followed by the suffix 本, so a count of 12 reads 12本.
            holder.tvCount.setText(item.getBookCount() + "本");
            // Colors and the frame background are reset from isNight on every bind, so a theme
            // change only shows once rows are rebound.
            holder.tvName.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder.tvCount.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder.rlFrame.setBackgroundResource(isNight ? R.drawable.bg_f3_8_night : R.drawable.bg_f3_8);
        } else {
            GridViewHolder holder = (GridViewHolder) baseViewHolder;
            holder.tvName.setText(item.getListName());
            holder.iv1.setVisibility(View.GONE);
            holder.iv2.setVisibility(View.GONE);
            holder.iv3.setVisibility(View.GONE);
            List<NovelFrame> list = item.getBookList();
            if (list != null && list.size() > 0) {
                holder.iv1.setVisibility(View.VISIBLE);
                ImageLoaderFactory.with(getContext()).loadRounded(list.get(0).getImgUrl(), 8).into(holder.iv1);
            }
            if (list != null && list.size() > 1) {
                holder.iv2.setVisibility(View.VISIBLE);
                ImageLoaderFactory.with(getContext()).loadRounded(list.get(1).getImgUrl(), 8).into(holder.iv2);
            }
            if (list != null && list.size() > 2) {
                holder.iv3.setVisibility(View.VISIBLE);
                ImageLoaderFactory.with(getContext()).loadRounded(list.get(2).getImgUrl(), 8).into(holder.iv3);
            }
            holder.tvCount.setText(item.getBookCount() + "本");
            holder.tvName.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder.tvCount.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder.rlFrame.setBackgroundResource(isNight ? R.drawable.bg_f3_8_night : R.drawable.bg_f3_8);
        }
    }

    /**
     * Stores the flag read by convertItem and rebinds every row so that colors and frame
     * backgrounds switch at once.
     */
    public void setNight(boolean night) {
        isNight = night;
        notifyDataSetChanged();
    }

    /**
     * Besides storing the type, this re-reads the night flag from ThemeManager, so a layout switch
     * also picks up the current theme even if setNight was not called. Refreshing the whole list
     * makes every row report the new type and get a holder from the other layout.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        isNight = ThemeManager.getInstance().isNight();
        notifyDataSetChanged();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return layoutType;
    }

    /**
     * Holder for the vertical row layout. Its six fields are filled by ButterKnife.bind in the
     * constructor and must stay non-private so the binding class can assign them.
     */
    public static class VerticalViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_3)
        ImageView iv3;
        @BindView(R2.id.iv_2)
        ImageView iv2;
        @BindView(R2.id.iv_1)
        ImageView iv1;
        @BindView(R2.id.rl_frame)
        RelativeLayout rlFrame;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_count)
        TextView tvCount;

        public VerticalViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the grid row layout. It uses the same ids as the vertical holder but with the
     * HeightImageView, MyImageView and MyRelativeLayout types that its binding class casts to.
     */
    public static class GridViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_3)
        MyImageView iv3;
        @BindView(R2.id.iv_2)
        MyImageView iv2;
        @BindView(R2.id.iv_1)
        HeightImageView iv1;
        @BindView(R2.id.rl_frame)
        MyRelativeLayout rlFrame;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_count)
        TextView tvCount;

        public GridViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
