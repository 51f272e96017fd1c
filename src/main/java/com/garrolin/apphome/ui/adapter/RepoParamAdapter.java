package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.RepoParam;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Single-choice list of classify parameters. The chosen item is tracked by position, not by item.
 */
public class RepoParamAdapter extends BaseAdapter<RepoParam, RepoParamAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first item shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;
    public RepoParamAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_repo_param);

    }

    @Override
    protected void convert(ViewHolder holder, RepoParam item) {
        holder.tvItem.setText(item.getClassifyName());
        // Compares against the layout position, so the highlight stays on the index and does not
        // follow an item if the list is reordered.
        holder.tvItem.setSelected(selectedIndex == holder.getLayoutPosition());
        // The background selector is re-applied on every bind so the row follows the current
        // night-mode flag.
        holder.tvItem.setBackgroundResource(isNight ? R.drawable.home_repo_param_selector_night : R.drawable.home_repo_param_selector);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row, because both the old and the new selected rows need their state
        // changed.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_item)
        TextView tvItem;
        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
