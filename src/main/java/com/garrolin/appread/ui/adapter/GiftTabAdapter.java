/*
 * Shows a list of string labels as tabs. The row at selectedPosition gets a visible underline, an
 * emphasised color and fake-bold text, and every other row gets a hidden underline and a muted
 * color. Callers move the highlight with setSelectedIndex, which stores the index and redraws all
 * rows. convertItem then chooses each row's look by comparing the row's layout position with that
 * index. Night-mode colors are chosen once, in the constructor.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import app.state.ThemeManager;

public class GiftTabAdapter extends BaseAdapter<String, GiftTabAdapter.ViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first label is highlighted before any
     * call to setSelectedIndex, and a value outside the list highlights no row.
     */
    private int selectedPosition = 0;
    private final boolean nightMode;

    public GiftTabAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_gift_tab);
        // Read only once, so a theme change after construction does not alter the colors this
        // adapter picks.
        nightMode = ThemeManager.getInstance().isNightMode();
    }

    @Override
    protected void convertItem(ViewHolder viewHolder, String item) {
        // Compares against the holder's layout position rather than the item, so two equal strings
        // can still show different states.
        if (selectedPosition == viewHolder.getLayoutPosition()) {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
            viewHolder.tvText.setTextColor(ContextCompat.getColor(getContext(), nightMode ? R.color.text_style_night : R.color.text_style));
            viewHolder.tvText.getPaint().setFakeBoldText(true);
        } else {
            // INVISIBLE rather than GONE keeps the space the underline takes in the layout.
            viewHolder.viewLine.setVisibility(View.INVISIBLE);
            viewHolder.tvText.setTextColor(ContextCompat.getColor(getContext(), nightMode ? R.color.text_888 : R.color.text_666));
            viewHolder.tvText.getPaint().setFakeBoldText(false);
        }
        viewHolder.tvText.setText(item);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedPosition = selectedIndex;
        // Rebinds every row because both the old and the new highlighted rows must change. For
        // example, moving from 0 to 2 makes row 0 lose its underline and row 2 gain one.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_text)
        TextView tvText;
        @BindView(R2.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvText and viewLine from itemView; convertItem reads them without null checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
