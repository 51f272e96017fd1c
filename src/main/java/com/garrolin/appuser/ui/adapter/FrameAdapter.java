/*
 * Binds avatar frames to grid cells. The owner marks a cell with setSelectedIndex, which redraws
 * every cell so the old mark clears, and convertItem compares each cell's layout position against
 * that index.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.UserFrame;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

import android.widget.ImageView;

/**
 * Avatar frames in a grid; the frame at the selected position is marked, frames not got are dimmed.
 * Frame id -1 is the "no frame" entry.
 */
public class FrameAdapter extends BaseAdapter<UserFrame, BaseViewHolder> {
    /**
     * Adapter position of the marked cell; it starts at 0, so the first cell is marked until the
     * owner sets another.
     */
    private int selectedIndex;

    public FrameAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_frame);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, UserFrame item) {
        holder.getView(R.id.ll_bg).setSelected(selectedIndex == holder.getLayoutPosition());
        if (item.getFrameId() == -1) {
            holder.setImageResource(R.id.iv_frame, R.drawable.user_card_none);
            holder.setText(R.id.tv_item, "无头像框");
            holder.setText(R.id.tv_desc, "  ");
        } else {
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                ImageLoaderFactory.with(context).load(item.getImgUrl(), 4).into((ImageView) holder.getView(R.id.iv_frame));
            }
            holder.setText(R.id.tv_item, item.getFrameName());
            // A frame not yet got says so whatever its duration; a got frame shows either forever
            // or the days left, such as 7.
            holder.setText(R.id.tv_desc, !item.isGot() ? "未获得" : item.isForever() ? "永久" : "剩余：" + item.getDays() + "天");
        }
        // The no-frame entry stays fully opaque whatever isGot returns; other frames drop to half
        // opacity until they are got.
        holder.getView(R.id.ll_item).setAlpha(item.isGot() || item.getFrameId() == -1 ? 1.0f : 0.5f);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
