/*
 * Shows a row of style buttons, each item a Drawable used as that button's background. The button
 * at selectedIndex is marked with a stroke, whose drawable also depends on selectedIndex.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class ReadButtonAdapter extends BaseAdapter<Drawable, ReadButtonAdapter.ViewHolder> {

    /**
     * Position of the selected button; it is 0 until setSelectedIndex is called.
     */
    private int selectedIndex = 0;

    public ReadButtonAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_sytle_button);
    }

    @Override
    protected void convertItem(ViewHolder holder, Drawable item) {
        holder.ivNight.setVisibility(View.GONE);
        // The stroke drawable is chosen by the selected index, not by the row, so all rows share
        // one stroke style. An index outside 0 to 3 leaves the background from the previous bind.
        switch (selectedIndex) {
            case 0:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_white);
                break;
            case 1:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_yellow);
                break;
            case 2:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_green);
                break;
            case 3:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_night);
                break;
            default:
                break;
        }
        // Only the row at the selected position shows its stroke.
        if (holder.getLayoutPosition() == selectedIndex) {
            holder.ivStroke.setVisibility(View.VISIBLE);
        } else {
            holder.ivStroke.setVisibility(View.GONE);
        }
        // The night icon depends only on position: it shows on the fourth row whatever is
        // selected.
        holder.ivNight.setVisibility(holder.getLayoutPosition() == 3 ? View.VISIBLE : View.GONE);
        holder.rlBg.setBackground(item);
    }

    /**
     * Rebinds all rows because both the stroke style and which row shows it depend on the new
     * index.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_stroke)
        ImageView ivStroke;
        @BindView(R2.id.iv_night)
        ImageView ivNight;
        @BindView(R2.id.rl_bg)
        RelativeLayout rlBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
