/*
 * Shows a list of strings as options with one selected index, and every row shares a theme's
 * background drawable and text colour list. setSelectedIndex and setTheme update this shared state
 * and then redraw all rows. Each bind compares the row's position with the selected index.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class SpeakerAdapter extends BaseAdapter<String, SpeakerAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first row is selected until told otherwise. An index outside the list
     * selects no row.
     */
    private int selectedIndex = 0;
    private int themeType = 0;
    /**
     * The defaults match theme 0, so rows look right before setTheme is ever called.
     */
    private int backgroundRes = R.drawable.read_speaker_white;
    private int textColorRes = R.color.read_speaker_white;

    public SpeakerAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_speaker);
    }

    @Override
    protected void convertItem(ViewHolder holder, String item) {
        holder.tvContent.setText(item);
        // Compared with the layout position on every bind. Both branches set the state, so
        // recycled holders never carry an old selection.
        if (selectedIndex == holder.getLayoutPosition()) {
            holder.tvContent.setSelected(true);
            holder.rlItem.setSelected(true);
        } else {
            holder.tvContent.setSelected(false);
            holder.rlItem.setSelected(false);
        }
        // The background and colours are reapplied on every bind because setTheme can change them
        // for rows already on screen.
        holder.rlItem.setBackgroundResource(backgroundRes);
        // Uses a colour state list, so the text colour follows the selected state set above.
        holder.tvContent.setTextColor(ContextCompat.getColorStateList(getContext(), textColorRes));
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(6717)
        TextView tvContent;
        @BindView(6475)
        RelativeLayout rlItem;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * A full refresh is needed because both the old and the new selected rows change. The index is
     * not range-checked.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public void setTheme(int type) {
        this.themeType = type;
        // Types 0 to 3 map to the white, yellow, green and night resources. Any other value is
        // stored, but the previous resources stay in use.
        switch (type) {
            case 0:
                backgroundRes = R.drawable.read_speaker_white;
                textColorRes = R.color.read_speaker_white;
                break;
            case 1:
                backgroundRes = R.drawable.read_speaker_yellow;
                textColorRes = R.color.read_speaker_yellow;
                break;
            case 2:
                backgroundRes = R.drawable.read_speaker_green;
                textColorRes = R.color.read_speaker_green;
                break;
            case 3:
                backgroundRes = R.drawable.read_speaker_night;
                textColorRes = R.color.read_speaker_night;
                break;
        }
        // Rebinds every row so the new background and colours appear at once.
        notifyDataSetChanged();
    }
}
