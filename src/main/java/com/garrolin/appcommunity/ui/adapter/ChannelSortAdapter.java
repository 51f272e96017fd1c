/*
 * Shows channel sort options as a list of text chips, with one index marked as selected.
 * selectedIndex is the only state. convertItem compares it with each row's layout position on
 * every bind. setSelectedIndex and refresh both force a full rebind, so the old and the new
 * selected rows both redraw. The night theme is read from ThemeManager during each bind rather
 * than cached.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.server.entity.ChannelSort;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import app.state.ThemeManager;

public class ChannelSortAdapter extends BaseAdapter<ChannelSort, ChannelSortAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first row is selected before any call to setSelectedIndex.
     */
    private int selectedIndex;

    public ChannelSortAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_channel_sort);
    }

    @Override
    protected void convertItem(ViewHolder holder, ChannelSort item) {
        holder.tvSort.setText(item.getText());
        // Compared with the layout position, which counts any header rows, so callers must pass an
        // index on that same scale.
        holder.tvSort.setSelected(selectedIndex == holder.getLayoutPosition());
        // This is read on every bind, so refresh after a theme switch is enough to restyle the
        // rows. The colour state list reacts to the selected state set above.
        if (ThemeManager.getInstance().isNightMode()) {
            holder.tvSort.setBackgroundResource(R.drawable.community_channel_sort_default_night);
            holder.tvSort.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.community_channel_sort_selector_night));
        } else {
            holder.tvSort.setBackgroundResource(R.drawable.community_channel_sort_selector);
            holder.tvSort.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.community_channel_sort_selector));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_sort)
        TextView tvSort;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
