/*
 * Lists SortParams categories and highlights a row when its classifyId is in either of two id
 * lists. toggleSelected and toggleExcluded each flip membership in their own list and redraw every
 * row. The getters and has-checks expose both lists to callers.
 */
package com.garrolin.libservice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.server.entity.home.SortParams;

import java.util.ArrayList;
import java.util.List;

public class PreferAdapter extends BaseAdapter<SortParams, PreferAdapter.ViewHolder> {
    /**
     * Neither toggle touches the other list, so an id can be in both at once; the contains checks
     * keep each list free of duplicates.
     */
    private List<String> selectedIds = new ArrayList<>();
    private List<String> excludedIds = new ArrayList<>();

    public PreferAdapter(@NonNull Context context) {
        super(context, R.layout.item_prefer);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortParams item) {
        holder.tvPrefer.setText(item.getClassifyName());
        // The container and the text get the same selected state, which is true when the id is in
        // either list.
        holder.rlItem.setSelected(selectedIds.contains(item.getClassifyId()) || excludedIds.contains(item.getClassifyId()));
        holder.tvPrefer.setSelected(selectedIds.contains(item.getClassifyId()) || excludedIds.contains(item.getClassifyId()));
    }

    public void toggleSelected(String id) {
        if (this.selectedIds.contains(id)) {
            this.selectedIds.remove(id);
        } else {
            this.selectedIds.add(id);
        }
        // Redraws every row, so whichever row shows this id picks up the change.
        notifyDataSetChanged();
    }

    public void toggleExcluded(String id) {
        if (this.excludedIds.contains(id)) {
            this.excludedIds.remove(id);
        } else {
            this.excludedIds.add(id);
        }
        notifyDataSetChanged();
    }

    /**
     * The live lists are returned, so changes made by callers affect later binds.
     */
    public List<String> getExcludedIds() {
        return excludedIds;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public boolean hasExcluded() {
        return excludedIds.size() > 0;
    }

    public boolean hasSelected() {
        return selectedIds.size() > 0;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_prefer)
        TextView tvPrefer;
        @BindView(R2.id.rl_item)
        RelativeLayout rlItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
